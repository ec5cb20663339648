/*
 * Interaction states of a TouchImageViews1, switched by the touch, fling and zoom handlers.
 */
package com.torriria.lib.gallery;

enum ImageState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
