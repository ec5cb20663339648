package com.torriria.lib.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView whose bitmap is fitted whole into it, then zoomed by a pinch or a double tap, dragged
 * and flung. While the image is larger than the view, its edges never move inside the view.
 */
public class TouchImageViews1 extends ImageView {
    Context context;
    Matrix matrix;
    float[] matrixValues;
    int viewWidth, viewHeight;
    ImageState state;
    /**
     * Zoom relative to the fitted size. A pinch may take it a quarter beyond minScale..maxScale
     * until the fingers lift.
     */
    float normalizedScale = 1f, minScale = 1f, maxScale = 3f;
    FlingAnimation fling;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    OnMatrixChangedListener matrixChangedListener;
    View.OnTouchListener userTouchListener;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    /** Size of the image fitted at minScale. */
    private float fitWidth, fitHeight;

    public TouchImageViews1(Context context) {
        super(context);
        init(context);
    }

    public TouchImageViews1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        matrix = new Matrix();
        matrixValues = new float[9];
        scaleDetector = new ScaleGestureDetector(context, new ScaleHandler(this));
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
        setScaleType(ScaleType.MATRIX);
        setState(ImageState.NONE);
        setOnTouchListener(new TouchHandler(this));
    }

    void setState(ImageState state) {
        this.state = state;
    }

    float getImageWidth() {
        return fitWidth * normalizedScale;
    }

    float getImageHeight() {
        return fitHeight * normalizedScale;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /**
     * Shows the whole image centred in the view at minScale; waits for both a bitmap and a size.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        fitWidth = scale * drawable.getIntrinsicWidth();
        fitHeight = scale * drawable.getIntrinsicHeight();
        normalizedScale = minScale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * The part of a drag to apply along one axis: none where the image fits inside the view.
     */
    float fixDragTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    /**
     * Moves the image back so that no edge of it shows inside the view, or, along an axis where it
     * is smaller than the view, so that it lies wholly inside.
     */
    void fixTranslation() {
        matrix.getValues(matrixValues);
        matrix.postTranslate(
                fixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth()),
                fixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight()));
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        return trans < min ? min - trans : trans > max ? max - trans : 0;
    }

    /**
     * As fixTranslation, then centres the image along each axis where it is smaller than the view.
     */
    void fixScaleTranslation() {
        fixTranslation();
        matrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    /**
     * Scales by deltaScale about the focus, keeping normalizedScale within minScale..maxScale, or
     * within a quarter beyond them when stretchImageToSuper is set.
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? minScale * 0.75f : minScale;
        float upperScale = stretchImageToSuper ? maxScale * 1.25f : maxScale;
        float origScale = normalizedScale;
        normalizedScale = (float) Math.max(lowerScale, Math.min(upperScale, origScale * deltaScale));
        float factor = normalizedScale / origScale;
        matrix.postScale(factor, factor, focusX, focusY);
        fixScaleTranslation();
    }

    /**
     * The drawable's point under the view's point (x, y), clipped to the drawable when asked.
     */
    PointF viewToImageCoord(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        float origWidth = getDrawable().getIntrinsicWidth();
        float origHeight = getDrawable().getIntrinsicHeight();
        float imageX = (x - matrixValues[Matrix.MTRANS_X]) * origWidth / getImageWidth();
        float imageY = (y - matrixValues[Matrix.MTRANS_Y]) * origHeight / getImageHeight();
        if (clipToBitmap) {
            imageX = Math.min(Math.max(imageX, 0), origWidth);
            imageY = Math.min(Math.max(imageY, 0), origHeight);
        }
        return new PointF(imageX, imageY);
    }

    /**
     * The view's point that shows the drawable's point (x, y).
     */
    PointF imageToViewCoord(float x, float y) {
        matrix.getValues(matrixValues);
        return new PointF(
                matrixValues[Matrix.MTRANS_X] + getImageWidth() * x / getDrawable().getIntrinsicWidth(),
                matrixValues[Matrix.MTRANS_Y] + getImageHeight() * y / getDrawable().getIntrinsicHeight());
    }

    /**
     * Runs the runnable at the view's next animation frame (about 60 a second before API 16).
     */
    static void compatPostOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(runnable);
        } else {
            view.postDelayed(runnable, 1000 / 60);
        }
    }
}
