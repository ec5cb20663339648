package com.selrilix.zombie_photo_editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Touch handler for the sticker body: selects the sticker, reports it to the listener and, unless
 * editable, drags it. It returns true for every event, so it keeps receiving the MOVE events after
 * a DOWN.
 */
class ItemDragListener implements View.OnTouchListener {
    final StickerView sticker;
    final GestureDetector gestureDetector;

    ItemDragListener(StickerView stickerView) {
        sticker = stickerView;
        gestureDetector = new GestureDetector(stickerView.context, new TapGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The reset runs before showControls, so this sticker's controls are shown after it.
        Zombie_Act_Make_Me.resetStickers();
        sticker.showControls();
        // Text stickers are reported with false and every other type with true.
        if (sticker.stickerType.equalsIgnoreCase("text")) {
            sticker.listener.onPathSelectedFlagged(sticker.stickerImage.getId(), false, sticker.stickerName);
        } else {
            sticker.listener.onPathSelectedFlagged(sticker.stickerImage.getId(), true, sticker.stickerName);
        }
        if(!sticker.editable){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.rootLayout.invalidate();
                    // Only ACTION_DOWN reaches the gesture detector.
                    gestureDetector.onTouchEvent(event);
                    sticker.rootLayout.bringToFront();
                    sticker.rootLayout.performClick();
                    // These hold the touch's offset from the sticker's margins, for example rawX
                    // 500 with leftMargin 420 gives 80. Each MOVE subtracts the offset, so the
                    // sticker keeps its grip point instead of jumping to the finger.
                    sticker.initialWidth = (int) (event.getRawX() - sticker.layoutParams.leftMargin);
                    sticker.initialHeight = (int) (event.getRawY() - sticker.layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();
                    sticker.controlsLayout = (RelativeLayout) sticker.getParent();
                    // Keep at least a third of the sticker inside the parent
                    if (x_cord - sticker.initialWidth > -(sticker.rootLayout.getWidth()*2/3) && x_cord - sticker.initialWidth < sticker.controlsLayout.getWidth() - (sticker.rootLayout.getWidth()/3 )) {
                        sticker.layoutParams.leftMargin = x_cord - sticker.initialWidth;
                    }
                    if (y_cord - sticker.initialHeight > -(sticker.rootLayout.getHeight()*2/3)  && y_cord - sticker.initialHeight < sticker.controlsLayout.getHeight() - (sticker.rootLayout.getHeight()/3)) {
                        sticker.layoutParams.topMargin = y_cord - sticker.initialHeight;
                    }
                    // Large negative right and bottom margins stop the layout from squeezing the
                    // sticker when it is pushed past the parent's right or bottom edge.
                    sticker.layoutParams.rightMargin = -9999999;
                    sticker.layoutParams.bottomMargin = -9999999;
                    sticker.rootLayout.setLayoutParams(sticker.layoutParams);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
