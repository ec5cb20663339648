/*
 * Animates a TouchImageViews1 over 500 ms, with an accelerate-decelerate curve, from its current
 * normalized scale to endZoom. At the same time, the chosen focus point slides toward the view
 * centre. Each run scales by the ratio needed for this frame and translates so the focus sits on
 * the interpolated point. It then fixes the translation and re-posts itself until the curve
 * reaches 1, when the state returns to NONE.
 */
package com.torriria.lib.gallery;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable {
    final TouchImageViews1 view;
    private float startZoom;
    private float endZoom;
    private float focusX;
    private float focusY;
    private PointF startPoint;
    private PointF endPoint;
    private long startTime;
    private AccelerateDecelerateInterpolator interpolator
            = new AccelerateDecelerateInterpolator();
    private boolean centerOnFinish;

    ZoomAnimation(TouchImageViews1 view, float endZoom, float focusX, float focusY, boolean centerOnFinish) {
        this.view = view;
        view.setState(ImageState.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startZoom = view.normalizedScale;
        this.endZoom = endZoom;
        this.centerOnFinish = centerOnFinish;
        // The focus is kept in image coordinates so that it tracks the same pixel while the matrix
        // changes; startPoint is where that pixel is on screen now.
        PointF pt = view.viewToImageCoord(focusX, focusY, false);
        this.focusX = pt.x;
        this.focusY = pt.y;
        startPoint = view.imageToViewCoord(this.focusX, this.focusY);
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    private float elapsedFraction() {
        // Clamped to 1 so that the last frame lands exactly on endZoom.
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / 500.0F);
        return interpolator.getInterpolation(t);
    }

    private void applyFrame(float t) {
        float x = startPoint.x + (endPoint.x - startPoint.x) * t;
        float y = startPoint.y + (endPoint.y - startPoint.y) * t;
        // This is where the focus pixel sits after this frame's scaling. Translating by the
        // difference puts it on the interpolated point.
        PointF pt = view.imageToViewCoord(focusX, focusY);
        view.matrix.postTranslate(x - pt.x, y - pt.y);
    }

    private double interpolatedZoom(float t) {
        // Zoom for this frame relative to the current zoom
        double targetZoom = startZoom + t * (endZoom - startZoom);
        // scaleImage multiplies the scale, so the absolute target is divided by the current scale.
        // Example: start 1, end 3 and t 0.5 give a target of 2; if the scale is already 1.5, the
        // factor is 2/1.5, about 1.33.
        targetZoom /= view.normalizedScale;
        return targetZoom;
    }

    public void run() {
        float t = elapsedFraction();
        double deltaScale = interpolatedZoom(t);
        view.scaleImage(deltaScale, focusX, focusY, centerOnFinish);
        applyFrame(t);
        view.fixScaleTranslation();
        view.setImageMatrix(view.matrix);
        if (view.matrixChangedListener != null)
            view.matrixChangedListener.onMatrixChanged();

        // Re-posted until the interpolated fraction reaches 1. Only the final frame releases the
        // ANIMATE_ZOOM state.
        if (t < 1f)
            TouchImageViews1.compatPostOnAnimation(view, this);
        else
            view.setState(ImageState.NONE);
    }
}
