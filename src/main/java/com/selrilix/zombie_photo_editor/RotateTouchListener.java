/*
 * Rotates a sticker around its centre while its handle is dragged, unless the sticker is editable.
 * Touches are converted to the parent's coordinates. ACTION_DOWN saves the current rotation, the
 * centre and the start vector on the StickerView. Each ACTION_MOVE then sets the rotation to the
 * saved value plus the angle swept since the touch began.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RotateTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    RotateTouchListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    @SuppressLint("NewApi")
	public boolean onTouch(View view, MotionEvent event) {
        if (!sticker.editable) {
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.rootLayout.getLayoutParams();
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            int[] location = new int[2];
            sticker.parentLayout.getLocationOnScreen(location);
            final int x = (int) event.getRawX() - location[0];
            final int y = (int) event.getRawY() - location[1];
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.rootLayout.invalidate();
                    sticker.startRotation = sticker.rootLayout.getRotation();
                    sticker.centerX = sticker.layoutParams.leftMargin + sticker.getWidth() / 2;
                    sticker.centerY = sticker.layoutParams.topMargin + sticker.getHeight() / 2;
                    sticker.startX = (x - sticker.centerX);
                    // y is flipped so the vector has upward-positive axes, matching atan2's
                    // convention.
                    sticker.startY = (sticker.centerY - y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int centerX = sticker.centerX;
                    int centerY = sticker.centerY;
                    // Angle between the starting touch and the current touch around the sticker's center
                    float angle = (int) (Math.toDegrees(Math.atan2(sticker.startY, sticker.startX)) - Math.toDegrees(Math.atan2(centerY - y, x - centerX)));
                    // Example: starting straight right of the centre (0 degrees) and moving
                    // straight below it (-90 degrees) gives 90, so rootLayout turns 90 degrees
                    // clockwise from startRotation. The int cast keeps whole degrees only.
                    if (angle < 0.0D) {
                        angle += 360.0D;
                    }
                    // % 360 wraps the sum; e.g. startRotation 300 plus 90 gives 30.
                    sticker.rootLayout.setRotation((angle + sticker.startRotation) % 360.0F);
                    break;
                default:
                    break;
            }
            return true;
        }
        return sticker.editable;
    }
}
