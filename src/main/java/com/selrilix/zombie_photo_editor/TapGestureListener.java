/*
 * Receives the touches ItemDragListener feeds its GestureDetector, which are only ACTION_DOWN
 * events; the double-tap callback returns false, so the event counts as not handled.
 */
package com.selrilix.zombie_photo_editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ItemDragListener dragListener;

    TapGestureListener(ItemDragListener itemDragListener) {
        dragListener = itemDragListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
