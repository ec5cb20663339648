/*
 * Click handler for a MixedItemAdapter cell; it sends the cell view's id, the int from the
 * adapter's array at that position, to onIdClicked.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.ImageView;

class MixedItemClickListener implements View.OnClickListener {
    final MixedItemAdapter adapter;

    private final ImageView imageView;

    MixedItemClickListener(MixedItemAdapter adapter, ImageView imageItem) {
        this.adapter = adapter;
        this.imageView = imageItem;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onIdClicked(imageView.getId());
    }
}
