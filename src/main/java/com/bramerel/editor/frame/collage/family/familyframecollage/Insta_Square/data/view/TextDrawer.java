package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * One line of text with its colour, typeface and size, drawn centred on a point.
 */
public class TextDrawer {
    public String text;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawer(String text, float textSize) {
        this.text = text;
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** The size the text takes: its advance width and the font's line height. */
    public Rect getBounds() {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return new Rect(0, 0, (int) Math.ceil(paint.measureText(text)), fm.descent - fm.ascent);
    }

    public void drawIn(Canvas canvas, float centerX, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}
