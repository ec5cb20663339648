/*
 * Animates a fling on a TouchImageViews1 by running a ScrollerCompat over the allowed translation
 * range and applying each step to the view's matrix. The constructor sets the FLING state,
 * computes bounds from the current translation and starts the scroller. run applies one frame and
 * re-posts itself until the scroller stops. cancel resets the state to NONE and stops the
 * scroller.
 */
package com.torriria.lib.gallery;

import android.graphics.Matrix;

class FlingAnimation implements Runnable {
    final TouchImageViews1 view;

    FlingAnimation(TouchImageViews1 view, int velocityX, int velocityY) {
        this.view = view;
        view.setState(ImageState.FLING);
        scroller = new ScrollerCompat(view, view.context);
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        // When the image is wider than the view, x may range from view width minus image width up
        // to 0, so neither edge comes inside the view. Example: an image 1500 wide in a 1000 view
        // gives minX -500 and maxX 0. A narrower image is pinned at its current x.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;
        } else {
            maxX = minX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            maxY = minY = startY;
        }

        scroller.fling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);

        // Scroller positions are absolute, so the last one is kept to turn each frame into a
        // delta.
        lastX = startX;
        lastY = startY;
    }

    int lastX;
    int lastY;
    ScrollerCompat scroller;

    public void cancel() {
        if (scroller != null) {
            view.setState(ImageState.NONE);
            scroller.forceFinished(true);
        }
    }

    public void run() {
        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }
        // Setting scroller to null makes later cancel calls do nothing.
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }

        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            int dx = newX - lastX;
            int dy = newY - lastY;
            lastX = newX;
            lastY = newY;
            // The delta is applied, then fixTranslation runs on the matrix before it is set on the
            // view.
            view.matrix.postTranslate(dx, dy);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            TouchImageViews1.compatPostOnAnimation(view, this);
        }
    }
}
