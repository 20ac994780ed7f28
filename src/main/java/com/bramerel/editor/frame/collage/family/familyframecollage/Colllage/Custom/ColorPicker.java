package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour palette of the collage background colour dialog: hue runs left to right, white at the
 * top fades to the pure hue in the middle and to black at the bottom. A touch on the palette picks
 * the colour under the finger; a ring marks it and the band below shows it.
 */
public class ColorPicker extends View {

    private int color = Color.RED;
    private final Paint huePaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final Paint blackPaint = new Paint();
    private final Paint swatchPaint = new Paint();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Height of the palette; the band under it shows the chosen colour. */
    private int paletteHeight() {
        return getHeight() * 5 / 6;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (260 * density), widthMeasureSpec),
                resolveSize((int) (220 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int half = paletteHeight() / 2;
        huePaint.setShader(new LinearGradient(0, 0, w, 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED},
                null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, 0, 0, half, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        blackPaint.setShader(new LinearGradient(0, half, 0, paletteHeight(), 0x00000000, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int pal = paletteHeight();
        canvas.drawRect(0, 0, w, pal, huePaint);
        canvas.drawRect(0, 0, w, pal / 2f, whitePaint);
        canvas.drawRect(0, pal / 2f, w, pal, blackPaint);
        swatchPaint.setColor(color);
        canvas.drawRect(0, pal, w, getHeight(), swatchPaint);

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float x = hsv[0] / 360f * w;
        float y = hsv[2] < 1f ? pal * (1f - hsv[2] / 2f) : pal * hsv[1] / 2f;
        float r = 8 * density;
        ringPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, r, ringPaint);
        ringPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r - ringPaint.getStrokeWidth(), ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            setColor(colorAt(event.getX(), event.getY()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The palette colour at (x, y); points outside the palette count as its nearest edge. */
    private int colorAt(float x, float y) {
        float fx = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth())));
        float fy = Math.max(0f, Math.min(1f, y / Math.max(1, paletteHeight())));
        float hue = Math.min(fx * 360f, 359.9f);
        if (fy <= 0.5f) {
            return Color.HSVToColor(new float[]{hue, fy * 2f, 1f});
        }
        return Color.HSVToColor(new float[]{hue, 1f, 2f * (1f - fy)});
    }
}
