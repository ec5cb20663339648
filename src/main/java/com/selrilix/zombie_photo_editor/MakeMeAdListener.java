/*
 * Calls loadInterstitial on Zombie_Act_Make_Me each time an ad using this listener is closed.
 */
package com.selrilix.zombie_photo_editor;

import com.google.android.gms.ads.AdListener;

class MakeMeAdListener extends AdListener {
    final Zombie_Act_Make_Me activity;

    MakeMeAdListener(Zombie_Act_Make_Me makeMeActivity) {
        activity = makeMeActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
