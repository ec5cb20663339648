/*
 * Shows the saved picture whose path AppConfig.selectedImagePath holds, decoded at full size, and
 * offers one Share button; the path must be set before this screen starts.
 */
package com.selrilix.zombie_photo_editor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.torriria.lib.creation.AppConfig;

/**
 * Shows the picture at AppConfig.selectedImagePath with a button that shares it.
 */
public class Zombie_Act_Share extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_share);
        ((ImageView) findViewById(R.id.imgCreation))
                .setImageBitmap(BitmapFactory.decodeFile(AppConfig.selectedImagePath));
        // CreationsTest shows the tap sending ACTION_SEND with a content URI from the app's file
        // provider, or toasting when the path can't be shared.
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener2(this));
    }
}
