/*
 * Each time an ad using this listener is closed, asks the owning activity to load a fresh
 * interstitial.
 */
package com.selrilix.zombie_photo_editor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Zombie_Act_Slash activity;

    AdClosedListener(Zombie_Act_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
