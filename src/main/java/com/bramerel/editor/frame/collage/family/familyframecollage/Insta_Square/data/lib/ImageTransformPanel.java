/*
 * Lets the user move, turn and scale a single sticker by touch, and draws a frame with two round
 * buttons around it. On a press, onTouchEvent chooses drag or transform mode. Each move after that
 * either shifts the sticker's mTranslate matrix or calls transform, which updates mScale and
 * mRotate. draw and the button hit tests both map the sticker's local rectangle through
 * sprite.makeTransform(), so the frame and buttons follow every change. Touches do nothing until
 * setStickerRenderable supplies a sticker. isVisible hides the frame and buttons but does not stop
 * dragging.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.Renderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;

/**
 * Selection box of the chosen sticker with two buttons: the edit button on its top-left corner and
 * the transform button on its bottom-right corner. A press on the sticker drags it; a press on the
 * transform button turns and scales it about its centre as the finger moves.
 */
public class ImageTransformPanel extends Renderable {

    /**
     * Touch modes. ACTION_DOWN sets one; ACTION_UP, ACTION_CANCEL and a new sticker reset it.
     */
    private static final int NONE = 0, DRAG = 1, TRANSFORM = 2;

    private Context mContext;
    private StickerRenderable sprite;
    /**
     * Each move applies the change from this point and then replaces it, so a gesture builds up in
     * small steps.
     */
    private final PointF lastPt = new PointF();
    private int mode = NONE;
    /**
     * Given in pixels. The Context constructor scales it by screen density, for example 14 × 2 =
     * 28 px at density 2.
     */
    private float buttonRadius = 14;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageTransformPanel() {
    }

    public ImageTransformPanel(Context context) {
        this();
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        buttonRadius = 14 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.rgb(33, 150, 243));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(9 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Starts hidden: nothing is drawn and no button can be hit until isVisible is set.
        isVisible = false;
    }

    public StickerRenderable getSprite() {
        return sprite;
    }

    public void setStickerRenderable(StickerRenderable renderable) {
        sprite = renderable;
        // Clears the mode so a gesture begun on the previous sticker does not go on acting on this
        // one.
        mode = NONE;
    }

    public boolean isTransformButtonClicked(int x, int y) {
        return isOnButton(x, y, 2);
    }

    public boolean isEditButtonClicked(int x, int y) {
        return isOnButton(x, y, 0);
    }

    public void draw(Canvas canvas) {
        if (!isVisible || sprite == null) {
            return;
        }
        float[] c = corners();
        // Joins corner i to corner (i + 1) % 4, so the last pass draws the edge from corner 3 back
        // to corner 0 and closes the box.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], boxPaint);
        }
        // The buttons sit on corner 0 (c[0], c[1]) and corner 2 (c[4], c[5]), the same corners the
        // hit tests check.
        drawButton(canvas, c[0], c[1], Color.rgb(211, 47, 47), "Del");
        drawButton(canvas, c[4], c[5], Color.rgb(33, 150, 243), "Size");
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Returns whether the touch was taken: true while a sticker is held.
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (sprite == null) {
                    mode = NONE;
                    return false;
                }
                // Any press off the transform button starts a drag, even one outside the sticker.
                mode = isTransformButtonClicked((int) x, (int) y) ? TRANSFORM : DRAG;
                lastPt.set(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (sprite == null || mode == NONE) {
                    return false;
                }
                if (mode == DRAG) {
                    // A sticker marked isNoDrag ignores drags but can still be turned and scaled.
                    if (!sprite.mSticker.isNoDrag) {
                        sprite.mTranslate.postTranslate(x - lastPt.x, y - lastPt.y);
                    }
                } else {
                    transform(x, y);
                }
                lastPt.set(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean held = mode != NONE;
                mode = NONE;
                return held;
            default:
                // Other actions, such as extra pointers, are taken whenever a sticker is set.
                return sprite != null;
        }
    }

    /** Scales by the change of the finger's distance from the centre, turns by its change of angle. */
    private void transform(float x, float y) {
        float[] centre = {sprite.width / 2f, sprite.height / 2f};
        // Maps the sticker's centre to canvas coordinates, since the finger positions are in
        // canvas coordinates.
        sprite.makeTransform().mapPoints(centre);
        float lastDx = lastPt.x - centre[0], lastDy = lastPt.y - centre[1];
        float dx = x - centre[0], dy = y - centre[1];
        double lastLen = Math.hypot(lastDx, lastDy);
        double len = Math.hypot(dx, dy);
        // Skips the step when the finger is within 1 px of the centre, where the ratio and angle
        // would jump. The caller still updates lastPt.
        if (lastLen < 1 || len < 1) {
            return;
        }
        float scale = (float) (len / lastLen);
        // For example, if the finger moves from (100, 0) to (0, 200) relative to the centre, the
        // scale is 200 / 100 = 2 and the turn is 90 degrees.
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(lastDy, lastDx));
        sprite.mScale.postScale(scale, scale);
        sprite.mRotate.postRotate(degrees);
    }

    /** The box corners on the canvas: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] c = {0, 0, sprite.width, 0, sprite.width, sprite.height, 0, sprite.height};
        Matrix m = sprite.makeTransform();
        m.mapPoints(c);
        return c;
    }

    /** corner 0 is the edit button's, 2 the transform button's. */
    private boolean isOnButton(int x, int y, int corner) {
        if (!isVisible || sprite == null) {
            return false;
        }
        float[] c = corners();
        // A hit is any point within buttonRadius of the chosen corner.
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= buttonRadius;
    }

    private void drawButton(Canvas canvas, float cx, float cy, int color, String word) {
        buttonPaint.setColor(color);
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint);
        // Ascent is negative, so shifting the baseline by half of ascent + descent centres the
        // text vertically on cy.
        canvas.drawText(word, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
