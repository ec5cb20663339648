package com.selrilix.zombie_photo_editor;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.torriria.lib.creation.AppConfig;

import java.io.File;

class ShareClickListener2 implements View.OnClickListener {
    final Zombie_Act_Share activity;

    ShareClickListener2(Zombie_Act_Share layout) {
        this.activity = layout;
    }

    public void onClick(View v) {
        try {
            String imageToUpload = AppConfig.selectedImagePath;
            String packageName = this.activity.getPackageName();
            String str = ".fileprovider";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(packageName);
            stringBuilder.append(str);
            // The authority is the package name plus ".fileprovider". getUriForFile throws if no
            // provider has this authority or the file is outside its paths.
            final String PROVIDER = stringBuilder.toString();
            File file = new File(imageToUpload);
            String realPath = file.getAbsolutePath();
            Uri contentUri = FileProvider.getUriForFile(this.activity, PROVIDER, file);

            Intent picMessageIntent = new Intent("android.intent.action.SEND");
            picMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            picMessageIntent.setType("image/*");
            if (realPath != null) {
                picMessageIntent.putExtra("android.intent.extra.STREAM", contentUri);
                this.activity.startActivity(picMessageIntent);
            }
        } catch (Exception e2) {
            Toast t = Toast.makeText(this.activity, "Please try again...", Toast.LENGTH_LONG);
            // 17 is Gravity.CENTER.
            t.setGravity(17, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();
        }
    }
}
