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
            // The margins are read again at each event, so a resize continues from the current
            // placement.
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.rootLayout.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.rootLayout.invalidate();
                    // The raw DOWN position is the origin of every later MOVE in this gesture.
                    sticker.initialWidth = x;
                    sticker.initialHeight = y;
                    // offsetY holds the starting width and offsetX the starting height, and the
                    // MOVE code adds them in that order.
                    sticker.offsetY = sticker.rootLayout.getWidth();
                    sticker.offsetX = sticker.rootLayout.getHeight();

                    int arrayOfInt[] = new int[2];
                    sticker.rootLayout.getLocationOnScreen(arrayOfInt);
                    // These are the starting margins, so each MOVE sets an absolute size rather
                    // than adding to the last one.
                    sticker.lastTouchX = sticker.layoutParams.leftMargin;
                    sticker.lastTouchY = sticker.layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float f1 = (float) Math.toDegrees(Math.atan2(y - sticker.initialHeight, x - sticker.initialWidth));
                    // Normalises the drag angle to [0, 360).
                    if (f1 < 0.0f) {
                        f1 += 360.0f;
                    }
                    // Project the drag onto the sticker's rotated axes
                    int h = (int) ((Math.sqrt((x - sticker.initialWidth) * (x - sticker.initialWidth)
                            + (y - sticker.initialHeight) * (y - sticker.initialHeight)) * Math.cos(Math.toRadians(f1 - sticker.rootLayout.getRotation()))));
                    int height = (int) ((Math.sqrt((x - sticker.initialWidth) * (x - sticker.initialWidth)
                            + (y - sticker.initialHeight) * (y - sticker.initialHeight)) * Math.sin(Math.toRadians(f1 - sticker.rootLayout.getRotation()))));
                    // The size grows by twice the projected drag while the margin moves back by
                    // one, so the sticker grows about its centre. Example: width 200, h 30 gives
                    // width 260 and leftMargin lastTouchX - 30.
                    int i3 = (2 * h + sticker.offsetY);
                    int i4 = (2 * height + sticker.offsetX);
                    // An axis whose new size would be 150 or less is left unchanged, margin
                    // included.
                    if (i3 > 150) {
                        sticker.layoutParams.width = i3;
                        sticker.layoutParams.leftMargin = (sticker.lastTouchX - h);
                    }
                    if (i4 > 150) {
                        sticker.layoutParams.height = i4;
                        sticker.layoutParams.topMargin = (sticker.lastTouchY - height);
                    }
                    sticker.rootLayout.setLayoutParams(sticker.layoutParams);
                    sticker.rootLayout.performLongClick();
                    break;
                default:
                    break;
            }
            return true;
        }
        // This is reached only when editable is true, so it also returns true.
        return sticker.editable;
    }
}
