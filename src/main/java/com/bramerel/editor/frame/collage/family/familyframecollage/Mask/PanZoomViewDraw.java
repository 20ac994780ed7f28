package com.bramerel.editor.frame.collage.family.familyframecollage.Mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One photo slot of a frame. It draws its photo scaled to fill the view (centred, cropped where
 * the aspect ratios differ) and keeps it only where the mask is opaque: the mask is stretched
 * over the view and its alpha cuts the photo. Without a mask the whole photo shows.
 */
public class PanZoomViewDraw extends ImageView {
    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PanZoomViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    /**
     * The edited photo for this slot; it replaces the current one.
     */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable photo = getDrawable();
        int w = getWidth(), h = getHeight();
        if (photo == null || w == 0 || h == 0) {
            return;
        }
        int pw = photo.getIntrinsicWidth() > 0 ? photo.getIntrinsicWidth() : w;
        int ph = photo.getIntrinsicHeight() > 0 ? photo.getIntrinsicHeight() : h;
        // Fill: the larger of the two ratios covers the whole view.
        float scale = Math.max((float) w / pw, (float) h / ph);
        int layer = canvas.saveLayer(0, 0, w, h, null);
        canvas.save();
        canvas.translate((w - pw * scale) / 2f, (h - ph * scale) / 2f);
        canvas.scale(scale, scale);
        photo.setBounds(0, 0, pw, ph);
        photo.draw(canvas);
        canvas.restore();
        if (mask != null) {
            canvas.drawBitmap(mask, null, new Rect(0, 0, w, h), maskPaint);
        }
        canvas.restoreToCount(layer);
    }
}
