/*
 * Click handler that opens the creations screen and then shows an interstitial ad, but only after
 * the activity's storage check passes; any exception in this path is ignored.
 */
package com.selrilix.zombie_photo_editor;

import android.content.Intent;
import android.view.View;

import com.torriria.lib.creation.Zombie_Act_Creation;

class CreationClickListener implements View.OnClickListener {
    final Zombie_Act_Slash activity;

    CreationClickListener(Zombie_Act_Slash activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // A false result does nothing, so the click is simply dropped.
            if(activity.checkStoragePermission())
            {
                Intent myCreationIntent = new Intent(activity, Zombie_Act_Creation.class);
                this.activity.startActivity(myCreationIntent);
                activity.showInterstitialAd();
            }
        } catch (Exception e) {
        }
    }
}
