package com.torriria.lib.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selrilix.zombie_photo_editor.R;
import com.torriria.lib.creation.AppConfig;

/**
 * Lists the camera folder's photos; a tap opens the frame dialog with that photo, whose confirm
 * returns its path as the result "path".
 */
public class Zombie_Act_Album extends Activity implements AdapterView.OnItemClickListener {
    String imagePath;
    Dialog dialog;
    TouchImageViews1 imageView;
    View cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_album);
        GridView grid = (GridView) findViewById(R.id.gridGallery);
        grid.setAdapter(new ImageGallery(this, BitmapLoader.cameraDirectory));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imagePath = (String) parent.getItemAtPosition(position);
        // onPreExecute builds the dialog before execute returns; the photo is set once loaded.
        new CropLoadTask(this).execute();
        imageView = (TouchImageViews1) dialog.findViewById(R.id.cropImageView);
        cropView = dialog.findViewById(R.id.cropFrame);
        dialog.findViewById(R.id.cropRotate).setOnClickListener(new RotateClickListener(this));
        dialog.findViewById(R.id.cropConfirm).setOnClickListener(new ConfirmClickListener(this));
        dialog.show();
    }

    /**
     * Decodes the photo at path for the screen size into AppConfig.sharedBitmap.
     */
    void loadBitmap(boolean isMediaUri, String path) {
        AppConfig.sharedBitmap = BitmapLoader.loadBitmap(this, AppConfig.screenWidth,
                AppConfig.screenHeight, isMediaUri, null, path);
    }

    /**
     * Draws the view as it shows now into a new bitmap; null when it can't, as before its layout.
     */
    static Bitmap cropBitmap(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
