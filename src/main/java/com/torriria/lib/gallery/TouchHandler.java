/*
 * Touch listener for a TouchImageViews1. Each event goes first to the scale and gesture detectors.
 * Then, outside a pinch or zoom animation, down, move and up events drive the DRAG state and pan
 * the matrix. On every event the matrix is set on the view, the user and matrix listeners are
 * notified, and true is returned.
 */
package com.torriria.lib.gallery;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchHandler implements View.OnTouchListener {
    TouchHandler(TouchImageViews1 view) {
        this.view = view;
        lastTouch = new PointF();
    }

    private PointF lastTouch;
    final TouchImageViews1 view;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        view.gestureDetector.onTouchEvent(event);
        PointF cur = new PointF(event.getX(), event.getY());

        // ZOOM and ANIMATE_ZOOM are left out, so panning does not fight a pinch or a zoom
        // animation.
        if (view.state == ImageState.NONE
                || view.state == ImageState.DRAG
                || view.state == ImageState.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching down stops a running fling, so the finger takes over from it.
                    lastTouch.set(cur);
                    if (view.fling != null)
                        view.fling.cancel();
                    view.setState(ImageState.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (view.state == ImageState.DRAG) {
                        // Each axis's movement since the last point is passed through
                        // fixDragTranslation with that axis's view and image sizes, then the
                        // result is clamped by fixTranslation.
                        float deltaX = cur.x - lastTouch.x;
                        float deltaY = cur.y - lastTouch.y;
                        float fixTransX = view.fixDragTranslation(deltaX, view.viewWidth, view.getImageWidth());
                        float fixTransY = view.fixDragTranslation(deltaY, view.viewHeight,
                                view.getImageHeight());
                        view.matrix.postTranslate(fixTransX, fixTransY);
                        view.fixTranslation();
                        // Stored after the move, so the next event gives only the new movement.
                        lastTouch.set(cur.x, cur.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                // Lifting any pointer ends the drag.
                case MotionEvent.ACTION_POINTER_UP:
                    view.setState(ImageState.NONE);
                    break;
            }
        }
        // Applied on every event, including ones skipped above, because the detectors may already
        // have changed the matrix.
        view.setImageMatrix(view.matrix);

        // User-defined OnTouchListener
        if (view.userTouchListener != null)
            view.userTouchListener.onTouch(v, event);
        // Notify the matrix listener
        if (view.matrixChangedListener != null)
            view.matrixChangedListener.onMatrixChanged();

        // indicate event was handled
        return true;
    }
}
