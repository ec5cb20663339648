/*
 * Mirrors a sticker's image on tap by toggling its Y rotation between -180 and 0 degrees; taps are
 * ignored while the sticker is editable.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

class FlipClickListener implements View.OnClickListener {
    final StickerView sticker;

    FlipClickListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    @SuppressLint("NewApi")
	public void onClick(View view) {
        if (!sticker.editable) {
            ImageView imageView = (ImageView) sticker.findViewById(sticker.stickerImage.getId());
            float rotationY = -180.0F;
            // Only an exact -180 goes back to 0; any other value is set to -180. For example, 0
            // becomes -180, -180 becomes 0 and 90 becomes -180.
            if (imageView.getRotationY() == -180.0F) {
                rotationY = 0.0F;
            }
            imageView.setRotationY(rotationY);
            imageView.invalidate();
            sticker.requestLayout();
        }
    }
}
