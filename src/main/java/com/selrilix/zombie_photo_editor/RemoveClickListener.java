/*
 * Removes a sticker from its parent layout when the remove control is tapped, unless the sticker
 * is editable.
 */
package com.selrilix.zombie_photo_editor;

import android.view.View;
import android.widget.RelativeLayout;

class RemoveClickListener implements View.OnClickListener {
    final StickerView sticker;

    RemoveClickListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (!sticker.editable) {
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            // The parent's click is performed first, while the sticker is still attached.
            sticker.parentLayout.performClick();
            sticker.parentLayout.removeView(sticker.rootLayout);
        }
    }
}
