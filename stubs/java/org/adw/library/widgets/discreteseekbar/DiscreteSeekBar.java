// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (a seek bar with whole-number
// steps): draws a track and a thumb; a touch moves the thumb and reports the value (fromUser true),
// setProgress reports it with fromUser false. Range and start value come from the layout's
// app:dsb_min, app:dsb_max and app:dsb_value (defaults 0, 100, 0).
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min = 0;
    private int max = 100;
    private int value;
    private OnProgressChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("dsb_min".equals(name)) {
                    min = attrs.getAttributeIntValue(i, min);
                } else if ("dsb_max".equals(name)) {
                    max = attrs.getAttributeIntValue(i, max);
                } else if ("dsb_value".equals(name)) {
                    value = attrs.getAttributeIntValue(i, value);
                }
            }
        }
        max = Math.max(min, max);
        value = Math.max(min, Math.min(max, value));
        // The colours are fixed here, while the library takes track and progress colours from its
        // dsb_trackColor and dsb_progressColor layout attributes.
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        donePaint.setColor(Color.rgb(0x00, 0x96, 0x88));
        donePaint.setStrokeWidth(4 * density);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return value;
    }

    public void setProgress(int progress) {
        update(progress, false);
    }

    private void update(int progress, boolean fromUser) {
        progress = Math.max(min, Math.min(max, progress));
        if (progress == value) {
            return;
        }
        value = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, value, fromUser);
        }
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        float x = max == min ? start : start + (end - start) * (value - min) / (float) (max - min);
        canvas.drawLine(start, cy, end, cy, trackPaint);
        canvas.drawLine(start, cy, x, cy, donePaint);
        // Only the track and thumb are drawn, while the library also shows a floating bubble with
        // the current value above the thumb during a drag.
        canvas.drawCircle(x, cy, thumbRadius(), donePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    update(valueAt(event.getX()), true);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** The whole value nearest to the track position x. */
    private int valueAt(float x) {
        float span = trackEnd() - trackStart();
        float f = span <= 0 ? 0 : (x - trackStart()) / span;
        f = Math.max(0, Math.min(1, f));
        return min + Math.round(f * (max - min));
    }
}
