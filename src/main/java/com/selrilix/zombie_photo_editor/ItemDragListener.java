/*
 * Moves a sticker under the finger and reports it as selected. Every touch first calls
 * resetStickers, shows this sticker's controls and notifies sticker.listener. Then, unless the
 * sticker is editable, ACTION_DOWN records the finger's offset from the sticker's margins and
 * ACTION_MOVE turns the raw finger position back into margins. TapGestureListener sees only the
 * ACTION_DOWN events fed to gestureDetector.
 */
package com.selrilix.zombie_photo_editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ItemDragListener implements View.OnTouchListener {
    final StickerView sticker;
    final GestureDetector gestureDetector;

    ItemDragListener(StickerView stickerView) {
        sticker = stickerView;
        gestureDetector = new GestureDetector(stickerView.context, new TapGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // resetStickers runs before showControls, so any controls it hides on this sticker are
        // shown again.
        Zombie_Act_Make_Me.resetStickers();
        sticker.showControls();
        // The flag is false for a stickerType of "text" in any letter case and true for every
        // other type.
        if (sticker.stickerType.equalsIgnoreCase("text")) {
            sticker.listener.onPathSelectedFlagged(sticker.stickerImage.getId(), false, sticker.sourceType);
        } else {
            sticker.listener.onPathSelectedFlagged(sticker.stickerImage.getId(), true, sticker.sourceType);
        }
        if(!sticker.editable){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.rootLayout.invalidate();
                    gestureDetector.onTouchEvent(event);
                    sticker.rootLayout.bringToFront();
                    sticker.rootLayout.performClick();
                    // The offset keeps the grab point under the finger: with leftMargin 100 and a
                    // touch at raw x 250, startX is 150, and a move to raw x 300 gives leftMargin
                    // 150.
                    sticker.startX = (int) (event.getRawX() - sticker.layoutParams.leftMargin);
                    sticker.startY = (int) (event.getRawY() - sticker.layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    sticker.parentLayout = (RelativeLayout) sticker.getParent();
                    // Keep at least a third of the sticker inside the parent
                    if (x - sticker.startX > -(sticker.rootLayout.getWidth()*2/3) && x - sticker.startX < sticker.parentLayout.getWidth() - (sticker.rootLayout.getWidth()/3 )) {
                        sticker.layoutParams.leftMargin = x - sticker.startX;
                    }
                    if (y - sticker.startY > -(sticker.rootLayout.getHeight()*2/3)  && y - sticker.startY < sticker.parentLayout.getHeight() - (sticker.rootLayout.getHeight()/3)) {
                        sticker.layoutParams.topMargin = y - sticker.startY;
                    }
                    // Large negative right and bottom margins keep the RelativeLayout from
                    // shrinking the sticker when it reaches the parent's right or bottom edge.
                    sticker.layoutParams.rightMargin = -9999999;
                    sticker.layoutParams.bottomMargin = -9999999;
                    sticker.rootLayout.setLayoutParams(sticker.layoutParams);
                    break;
                default:
                    break;
            }
        }
        // The touch is always consumed, even while the sticker is editable, so the view's own
        // touch handling does not run.
        return true;
    }
}
