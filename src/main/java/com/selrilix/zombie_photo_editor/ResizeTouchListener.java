/*
 * Resizes a sticker from a drag on its resize handle while it is not editable. ACTION_DOWN stores
 * the raw touch point, the current width and height and the current margins on the StickerView.
 * Each ACTION_MOVE projects the drag since that point onto the sticker's rotated axes and applies
 * the new size and margins in one setLayoutParams call. Both paths return true, because the final
 * return is reached only when editable is true.
 */
package com.selrilix.zombie_photo_editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    ResizeTouchListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    @SuppressLint("NewApi")
	public boolean onTouch(View view, MotionEvent event) {
        if (!sticker.editable) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            // The params are read fresh on every event, so changes made by the other listeners
            // sharing sticker.layoutParams are seen.
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.rootLayout.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.rootLayout.invalidate();
                    sticker.startX = x;
                    sticker.startY = y;
                    sticker.startWidth = sticker.rootLayout.getWidth();
                    sticker.startHeight = sticker.rootLayout.getHeight();

                    int location[] = new int[2];
                    sticker.rootLayout.getLocationOnScreen(location);
                    sticker.startLeftMargin = sticker.layoutParams.leftMargin;
                    sticker.startTopMargin = sticker.layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Mapping the angle into 0 to 360 does not change the cosine and sine taken
                    // below.
                    float angle = (float) Math.toDegrees(Math.atan2(y - sticker.startY, x - sticker.startX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    // Project the drag onto the sticker's rotated axes
                    int widthDelta = (int) ((Math.sqrt((x - sticker.startX) * (x - sticker.startX)
                            + (y - sticker.startY) * (y - sticker.startY)) * Math.cos(Math.toRadians(angle - sticker.rootLayout.getRotation()))));
                    // Worked example: at rotation 0, a drag of (30, 40) gives distance 50,
                    // widthDelta 30 and heightDelta 40. At rotation 90 the same drag gives
                    // widthDelta 40 and heightDelta -30. The int casts truncate toward zero.
                    int heightDelta = (int) ((Math.sqrt((x - sticker.startX) * (x - sticker.startX)
                            + (y - sticker.startY) * (y - sticker.startY)) * Math.sin(Math.toRadians(angle - sticker.rootLayout.getRotation()))));
                    // The size grows by twice the projected drag while the margin moves back by
                    // one, so the sticker grows about its centre. Example: width 200, widthDelta 30
                    // gives width 260 and leftMargin startLeftMargin - 30.
                    int newWidth = (2 * widthDelta + sticker.startWidth);
                    int newHeight = (2 * heightDelta + sticker.startHeight);
                    // Each axis is limited separately: a width of 150 or less keeps the previous
                    // width and leftMargin, while the height may still change.
                    if (newWidth > 150) {
                        sticker.layoutParams.width = newWidth;
                        sticker.layoutParams.leftMargin = (sticker.startLeftMargin - widthDelta);
                    }
                    if (newHeight > 150) {
                        sticker.layoutParams.height = newHeight;
                        sticker.layoutParams.topMargin = (sticker.startTopMargin - heightDelta);
                    }
                    sticker.rootLayout.setLayoutParams(sticker.layoutParams);
                    // performLongClick fires on every move event, so a long-click listener on
                    // rootLayout runs again and again during a resize.
                    sticker.rootLayout.performLongClick();
                    break;
                default:
                    break;
            }
            return true;
        }
        return sticker.editable;
    }
}
