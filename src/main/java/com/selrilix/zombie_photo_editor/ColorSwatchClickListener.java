/*
 * Click handler for one swatch built by ColorSwatchBuilder; it passes the swatch view's id, which
 * is its drawable resource id, to the listener's onItemClicked.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.ImageView;

class ColorSwatchClickListener implements View.OnClickListener {
    private final ItemSelectListener listener;
    private final ImageView imageView;

    ColorSwatchClickListener(ItemSelectListener listener, ImageView image_item) {
        this.listener = listener;
        this.imageView = image_item;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClicked(imageView.getId());
    }
}
