/*
 * A Scroller that multiplies the duration of every startScroll call by the public scrollFactor, so
 * one field speeds up or slows down scrolling.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.More;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {
    /**
     * The default of 1.0 leaves durations as they are; 2.0 turns a 250 ms scroll into 500 ms, and
     * the int cast truncates fractional results.
     */
    public double scrollFactor = 1.0d;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // Scales the scroll duration by scrollFactor.
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.scrollFactor));
    }
}
