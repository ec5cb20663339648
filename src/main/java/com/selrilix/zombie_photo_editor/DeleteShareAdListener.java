/*
 * Continues the delete/share screen's flow once an ad is closed by calling proceedAfterAd on
 * Zombie_Act_Delete_Share.
 */
package com.selrilix.zombie_photo_editor;

import com.google.android.gms.ads.AdListener;

class DeleteShareAdListener extends AdListener {
    final Zombie_Act_Delete_Share activity;

    DeleteShareAdListener(Zombie_Act_Delete_Share deleteShareActivity) {
        activity = deleteShareActivity;
    }

    @Override
    public void onAdClosed() {
        activity.proceedAfterAd();
    }
}
