/*
 * Turns double taps, flings, long presses and confirmed single taps on a TouchImageViews1 into
 * zoom or fling animations or the view's click callbacks. A registered doubleTapListener is called
 * first.
 */
package com.torriria.lib.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    final TouchImageViews1 view;

    GestureHandler(TouchImageViews1 view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if (view.doubleTapListener != null)
            consumed = view.doubleTapListener.onDoubleTap(e);
        // The zoom toggle runs only when the view is idle, even if the listener already consumed
        // the tap. At minScale it animates to maxScale; at any other scale it animates back to
        // minScale, focused on the tap point.
        if (view.state == ImageState.NONE) {
            float targetZoom = (view.normalizedScale == view.minScale) ? view.maxScale : view.minScale;
            ZoomAnimation anim = new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false);
            TouchImageViews1.compatPostOnAnimation(view, anim);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (view.doubleTapListener != null)
            return view.doubleTapListener.onDoubleTapEvent(e);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Only one fling runs at a time: the old one is stopped before its replacement is stored
        // and posted.
        if (view.fling != null)
            view.fling.cancel();
        view.fling = new FlingAnimation(view, (int) velocityX, (int) velocityY);
        TouchImageViews1.compatPostOnAnimation(view, view.fling);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press is passed to the view's standard long-click handling.
        view.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Without a listener, a confirmed single tap becomes an ordinary click on the view.
        return view.doubleTapListener != null ? view.doubleTapListener.onSingleTapConfirmed(e)
                : view.performClick();
    }
}
