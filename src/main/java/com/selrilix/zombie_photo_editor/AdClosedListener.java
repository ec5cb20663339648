package com.selrilix.zombie_photo_editor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Zombie_Act_Slash activity;

    AdClosedListener(Zombie_Act_Slash zombie_act_Slash) {
        this.activity = zombie_act_Slash;
    }

    /**
     * Starts loading a new interstitial each time the shown one is closed.
     */
    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
