/*
 * Feeds pinch gestures into a TouchImageViews1. The view is in ZOOM state during the pinch and is
 * scaled live around the focal point. On release, if the pinch ended past minScale or maxScale,
 * the zoom animates back to the nearest limit.
 */
package com.torriria.lib.gallery;

import android.view.ScaleGestureDetector;

class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    ScaleHandler(TouchImageViews1 view) {
        this.view = view;
    }

    final TouchImageViews1 view;

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The matrix listener is told about each pinch step, as other handlers do after changing
        // the matrix.
        view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (view.matrixChangedListener != null)
            view.matrixChangedListener.onMatrixChanged();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(ImageState.ZOOM);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        view.setState(ImageState.NONE);
        boolean animateToZoomBoundary = false;
        // Example: with minScale 1 and maxScale 3, a pinch ending at 3.4 animates to 3 around the
        // view centre over ZoomAnimation's 500 ms. A pinch ending at 2 leaves the scale as it is.
        float targetZoom = view.normalizedScale;
        if (view.normalizedScale > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoomBoundary = true;

        } else if (view.normalizedScale < view.minScale) {
            targetZoom = view.minScale;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            ZoomAnimation anim = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
            TouchImageViews1.compatPostOnAnimation(view, anim);
        }
    }
}
