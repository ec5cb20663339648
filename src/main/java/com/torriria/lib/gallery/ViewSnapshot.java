/*
 * Holder for a zoom value, an x/y pair and a scale type, tied to a TouchImageViews1. The
 * constructor stores each argument as given.
 */
package com.torriria.lib.gallery;

import android.widget.ImageView;

class ViewSnapshot {
    final TouchImageViews1 view;

    public ViewSnapshot(TouchImageViews1 view, float zoom, float x, float y, ImageView.ScaleType type) {
        this.view = view;
        this.zoom = zoom;
        this.m_x = x;
        this.m_y = y;
        this.scaleType = type;
    }

    public float zoom;
    public float m_x;
    public float m_y;
    public ImageView.ScaleType scaleType;
}
