/*
 * Click handler that passes the clicked view to the activity's getImages, only when the storage
 * check returns true; any exception is ignored.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final Zombie_Act_Slash activity;

    GalleryClickListener(Zombie_Act_Slash activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            if(activity.checkStoragePermission()){
                activity.getImages(v);
            }
        } catch (Exception e) {
        }
    }
}
