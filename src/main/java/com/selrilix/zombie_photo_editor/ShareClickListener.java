/*
 * Opens Zombie_Act_Share from the delete/share screen after setting the shared AppConfig.adCounter
 * to 1, then calls finishShare on the activity. Any exception in these steps is ignored and the
 * remaining steps are skipped.
 */
package com.selrilix.zombie_photo_editor;

import android.content.Intent;
import android.view.View;

import com.torriria.lib.creation.AppConfig;

class ShareClickListener implements View.OnClickListener {
    final Zombie_Act_Delete_Share activity;

    ShareClickListener(Zombie_Act_Delete_Share deleteShareActivity) {
        activity = deleteShareActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppConfig.adCounter = 1;
            Intent intent = new Intent(activity, Zombie_Act_Share.class);
            activity.startActivity(intent);
            activity.finishShare();
        } catch (Exception ex) { }
    }
}
