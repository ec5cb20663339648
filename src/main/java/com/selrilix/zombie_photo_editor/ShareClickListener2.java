/*
 * Share button handler that sends the image at AppConfig.selectedImagePath to another app as a
 * FileProvider content URI; any failure shows a centred retry toast.
 */
package com.selrilix.zombie_photo_editor;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

import java.io.File;

class ShareClickListener2 implements View.OnClickListener {
    final Zombie_Act_Share activity;

    ShareClickListener2(Zombie_Act_Share activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Must match the authority of a FileProvider declared for this package, or
            // getUriForFile throws and the toast is shown instead.
            final String authority = activity.getPackageName() + ".fileprovider";
            File file = new File(AppConfig.selectedImagePath);
            String realPath = file.getAbsolutePath();
            // The receiving app reads the file through this content URI rather than through a raw
            // file path.
            Uri contentUri = FileProvider.getUriForFile(this.activity, authority, file);

            Intent picMessageIntent = new Intent(Intent.ACTION_SEND);
            picMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            picMessageIntent.setType("image/*");
            if (realPath != null) {
                picMessageIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                this.activity.startActivity(picMessageIntent);
            }
        } catch (Exception e) {
            Toast t = Toast.makeText(this.activity, "Please try again...", Toast.LENGTH_LONG);
            // Centres the toast and halves its default offsets.
            t.setGravity(Gravity.CENTER, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();
        }
    }
}
