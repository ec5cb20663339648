/*
 * Click handler for an ImageIdAdapter cell; it sends the cell view's id, the int taken from the
 * adapter's array, to the callback's onIdSelected.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.ImageView;

class ImageIdClickListener implements View.OnClickListener {
    final ImageIdAdapter adapter;

    ImageIdClickListener(ImageIdAdapter adapter, ImageView image_item) {
        this.adapter = adapter;
        this.imageView = image_item;
    }

    private final ImageView imageView;

    @Override
    public void onClick(View v) {
        adapter.callback.onIdSelected(imageView.getId());
    }
}
