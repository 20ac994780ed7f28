// Stand-in for the sticker library com.xiaopo.flying.sticker (StickerView): a FrameLayout that
// draws its stickers over its children. Unless locked, a finger drags the touched sticker and two
// fingers pinch-scale it; the sticker last touched gets a thin border. When constrained, a
// sticker's centre stays inside the view. Unlocked, touches that miss every sticker go on to the
// views below; locked, every touch goes to the view itself (so its click listener works).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public boolean locked;
    public boolean constrained;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker current;
    private boolean touching;
    private boolean pinching;
    private float lastX, lastY, lastDist;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds a sticker centred in the view; may be called from any thread (the work runs on the main thread). */
    public StickerView addSticker(final Sticker sticker) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add(sticker);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    add(sticker);
                }
            });
        }
        return this;
    }

    private void add(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
    }

    /** Scales the sticker down to at most half the view's smaller side and centres it. */
    private void place(Sticker sticker) {
        float fit = Math.min(getWidth(), getHeight()) / 2f;
        float scale = Math.min(1f, fit / Math.max(sticker.getWidth(), sticker.getHeight()));
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker s : unplaced) {
                place(s);
            }
            unplaced.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.matrix);
            s.draw(canvas);
            canvas.restore();
        }
        if (!locked && current != null) {
            RectF r = new RectF(0, 0, current.getWidth(), current.getHeight());
            current.matrix.mapRect(r);
            // Only a border is drawn around the current sticker, while the library by default also
            // draws its delete, zoom and flip icons at the sticker's corners.
            canvas.drawRect(r, borderPaint);
        }
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && stickerAt(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Sticker hit = locked ? null : stickerAt(ev.getX(), ev.getY());
            touching = hit != null;
            pinching = false;
            if (!touching) {
                if (!locked && current != null) {
                    current = null;
                    invalidate();
                }
                // Unlocked, a touch that misses every sticker goes on to the views below.
                return locked && super.onTouchEvent(ev);
            }
            current = hit;
            stickers.remove(hit);
            stickers.add(hit);
            lastX = ev.getX();
            lastY = ev.getY();
            invalidate();
            return true;
        }
        if (!touching || locked || current == null) {
            return touching || super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (ev.getPointerCount() >= 2) {
                    pinching = true;
                    lastDist = distance(ev);
                    lastX = midX(ev);
                    lastY = midY(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && ev.getPointerCount() >= 2) {
                    float d = distance(ev);
                    float mx = midX(ev), my = midY(ev);
                    if (lastDist > 0 && d > 0) {
                        // Two fingers only scale and move the sticker here, while the library's
                        // StickerView also rotates it by the angle the fingers turn through.
                        current.matrix.postScale(d / lastDist, d / lastDist, mx, my);
                    }
                    current.matrix.postTranslate(mx - lastX, my - lastY);
                    lastDist = d;
                    lastX = mx;
                    lastY = my;
                } else if (!pinching) {
                    current.matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                if (constrained) {
                    keepInside(current);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                pinching = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the sticker back so that its centre lies inside the view. */
    private void keepInside(Sticker s) {
        float[] c = s.center();
        float x = Math.max(0, Math.min(getWidth(), c[0]));
        float y = Math.max(0, Math.min(getHeight(), c[1]));
        s.matrix.postTranslate(x - c[0], y - c[1]);
    }

    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }

    private static float midX(MotionEvent ev) {
        return (ev.getX(0) + ev.getX(1)) / 2f;
    }

    private static float midY(MotionEvent ev) {
        return (ev.getY(0) + ev.getY(1)) / 2f;
    }
}
