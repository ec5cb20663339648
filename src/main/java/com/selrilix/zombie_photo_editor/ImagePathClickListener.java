package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.ImageView;

/**
 * Sends the resource id stored in the view id and the adapter's source type to onPathSelected.
 */
class ImagePathClickListener implements View.OnClickListener {
    final ImagePathAdapter adapter;

    private final ImageView imageView;

    ImagePathClickListener(ImagePathAdapter adapter, ImageView image_item) {
        this.adapter = adapter;
        this.imageView = image_item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPathSelected(imageView.getId(), adapter.sourceType);
    }
}
