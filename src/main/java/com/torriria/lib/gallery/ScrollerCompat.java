/*
 * Wraps Scroller before Gingerbread and OverScroller from Gingerbread on, so FlingAnimation can
 * use one API for both. The legacy flag, fixed in the constructor, chooses which of the two fields
 * is created; every method then goes to that one.
 */
package com.torriria.lib.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerCompat {
    public ScrollerCompat(final TouchImageViews1 view, Context context) {
        this.view = view;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            legacy = true;
            scroller = new Scroller(context);
        } else {
            legacy = false;
            overScroller = new OverScroller(context);
        }
    }

    final TouchImageViews1 view;
    boolean legacy;
    Scroller scroller;
    OverScroller overScroller;

    /**
     * minX to maxX and minY to maxY bound where the fling can stop. Positions are absolute values
     * in the caller's coordinates.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        if (legacy)
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        else
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void forceFinished(boolean finished) {
        if (legacy)
            scroller.forceFinished(finished);
        else
            overScroller.forceFinished(finished);
    }

    public boolean isFinished() {
        return legacy ? scroller.isFinished() : overScroller.isFinished();
    }

    public boolean computeScrollOffset() {
        if (legacy)
            return scroller.computeScrollOffset();
        else {
            overScroller.computeScrollOffset();
            return overScroller.computeScrollOffset();
        }
    }

    /**
     * The current position is valid after computeScrollOffset, and FlingAnimation subtracts the
     * previous one to get a delta.
     */
    public int getCurrX() {
        return legacy ? scroller.getCurrX() : overScroller.getCurrX();
    }

    public int getCurrY() {
        return legacy ? scroller.getCurrY() : overScroller.getCurrY();
    }
}
