package com.torriria.lib.gallery;

/**
 * Callback for when the Matrix displaying the Drawable has changed.
 */
public interface OnMatrixChangedListener {
    /**
     * Fired after touch events and after each scale, zoom or fling frame.
     */
    public void onMatrixChanged();
}
