package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A collage cell's photo. The photo first fills the cell (centre crop); two fingers zoom it up to
 * four times and one finger pans it, always keeping the cell covered. A tap is delivered as a
 * click and a long press as a long click, so the fragment's listeners still open the photo editor
 * and start the drag that swaps two photos. A new photo starts again from the centre crop.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_ZOOM = 4f;

    /** The user's zoom and pan on top of the centre crop. */
    public final Matrix userMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = currentZoom();
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets an android:src before this class's fields exist
        if (userMatrix != null) {
            userMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        userMatrix.reset();
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    public float currentZoom() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centre crop of the drawable in the cell, then the user's zoom and pan, moved back so no edge
     * of the cell is left uncovered.
     */
    public void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float crop = Math.max(width / (float) dw, height / (float) dh);
        drawMatrix.setScale(crop, crop);
        drawMatrix.postTranslate((width - dw * crop) / 2f, (height - dh * crop) / 2f);
        drawMatrix.postConcat(userMatrix);

        RectF bounds = new RectF(0, 0, dw, dh);
        drawMatrix.mapRect(bounds);
        float dx = bounds.left > 0 ? -bounds.left : bounds.right < width ? width - bounds.right : 0;
        float dy = bounds.top > 0 ? -bounds.top : bounds.bottom < height ? height - bounds.bottom : 0;
        userMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
