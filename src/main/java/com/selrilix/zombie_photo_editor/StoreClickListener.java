/*
 * Click handler that opens AppConfig.moreAppsUrl with an ACTION_VIEW intent. When no app can
 * handle it, a long toast is shown; any other exception is ignored.
 */
package com.selrilix.zombie_photo_editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

class StoreClickListener implements View.OnClickListener {
    final Zombie_Act_Slash activity;

    StoreClickListener(Zombie_Act_Slash activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppsUrl));
            try {
                activity.startActivity(playStoreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }
}
