/*
 * Handles the Yes button of the delete prompt. It deletes the file at AppConfig.selectedImagePath
 * if that is a regular file, tells the media system, shows a toast and finishes the delete/share
 * activity.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteClick;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        deleteClick = deleteClickListener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception thrown in this block skips every later step, including finish and cancel.
        try {
            // A missing path or a directory skips deletion and the toast, but the activity is
            // still finished.
            if (new File(AppConfig.selectedImagePath).isFile()) {
                new File(AppConfig.selectedImagePath).delete();

                // The two version checks are complementary: above JELLY_BEAN_MR2 means KITKAT or
                // later, so exactly one broadcast goes out. Newer versions get a scan request for
                // the deleted file, and older ones a media-mounted broadcast for the external
                // storage root.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    deleteClick.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppConfig.selectedImagePath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    deleteClick.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(deleteClick.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            deleteClick.activity.finish();
            dialog.cancel();
        } catch (Exception ex) { }
    }
}
