/*
 * Draws its TextDrawer's text centred in the view; the drawer starts with empty text in white.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the text of its TextDrawer centred in the view; colour and typeface changes redraw it.
 */
public class TextFixedView extends View {
    public TextDrawer textDrawer;

    public TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 times scaledDensity is 24sp in pixels, e.g. 48 px at a scaled density of 2.
        textDrawer = new TextDrawer("", 24 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Callers change the text through the returned drawer; TextDrawer.setText does not redraw, so
     * they must invalidate this view themselves.
     */
    public TextDrawer getTextDrawer() {
        return textDrawer;
    }

    public void setTextColor(int color) {
        textDrawer.setTextColor(color);
        invalidate();
    }

    public void setTextTypeface(Typeface typeface) {
        textDrawer.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawIn shifts the baseline by the font metrics, so the middle of the text sits at the
        // view's centre.
        textDrawer.drawIn(canvas, getWidth() / 2f, getHeight() / 2f);
    }
}
