/*
 * Draws the image as a plain ImageView would, then strokes a rectangle in onDraw, so the border
 * lies on top of the picture rather than under it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with a thin light-grey border drawn around it, so pale swatches stay visible.
 */
public class BorderImageView extends ImageView {
    public Paint borderPaint = new Paint();

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 1-pixel inset is half the 2-pixel stroke, which is centred on the path, so the whole
        // line stays inside the view bounds instead of half of it being clipped.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
    }
}
