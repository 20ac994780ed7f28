package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A bitmap on the sticker canvas: a collage photo (isFreePuzzleBitmap, keyIndex = its position in
 * FreeView.bitmaps) or a decoration. transform maps the bitmap onto the canvas and is rebuilt by the
 * renderer before each draw.
 */
public class Sticker {
    public Bitmap bitmap;
    public boolean isFreePuzzleBitmap;
    public int keyIndex = -1;
    public boolean isShowBorder;
    public boolean isShowShadow;
    public int borderColor = Color.WHITE;
    /** Border width in canvas pixels, whatever the sticker's scale. */
    public int marginLeft;
    public float width;
    public float height;
    public Matrix transform = new Matrix();
    public boolean isNoDrag;
    public int viewWidth;

    public Sticker(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /** Collage photos start with their border shown. */
    public Sticker(boolean isFreePuzzleBitmap, int keyIndex) {
        this.isFreePuzzleBitmap = isFreePuzzleBitmap;
        this.keyIndex = keyIndex;
        this.isShowBorder = isFreePuzzleBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public void setIsShowShadow(boolean isShowShadow) {
        this.isShowShadow = isShowShadow;
    }

    /**
     * Draws the shadow (a dark copy of the framed area, offset down and right), then the border, then
     * the bitmap, all through transform. A missing or recycled bitmap draws nothing.
     */
    public void drawInCanvas(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.concat(transform);
        // Border and shadow are sized in canvas pixels, so divide by the transform's scale.
        float scale = transform.mapRadius(1f);
        float m = scale > 0 ? marginLeft / scale : 0;
        float edge = isShowBorder ? m : 0;
        RectF frame = new RectF(-edge, -edge, bitmap.getWidth() + edge, bitmap.getHeight() + edge);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (isShowShadow) {
            paint.setColor(Color.argb(100, 0, 0, 0));
            RectF shadow = new RectF(frame);
            shadow.offset(m, m);
            canvas.drawRect(shadow, paint);
        }
        if (isShowBorder) {
            paint.setColor(borderColor);
            canvas.drawRect(frame, paint);
        }
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
    }
}
