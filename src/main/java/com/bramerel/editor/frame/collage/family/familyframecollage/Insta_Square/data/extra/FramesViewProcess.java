/*
 * Renders the selected border into one cached bitmap and paints it over the view's area. changeRes
 * frees the old bitmap, then either loads and scales the resource's single image or composes a
 * width-by-height nine-patch border with TBorderProcess. onDraw only draws that cache. The public
 * width and height fields must be set before changeRes, since the new bitmap is sized from them.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BitmapUtil;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TBorderProcess;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TBorderRes;

public class FramesViewProcess extends View {

    public Bitmap bitmap = null;
    public FrameBorderRes res;

    /**
     * Set by the caller, not by layout. A nine-patch bitmap needs both values positive, because
     * Bitmap.createBitmap rejects a zero or negative size and only OutOfMemoryError is caught
     * below.
     */
    public int width;
    public int height;

    public Paint paint;
    public Context mContext;

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        mContext = context;
    }

    public void changeRes(FrameBorderRes res){
        this.res = res;
        // Recycling here also frees any bitmap that getBitmap handed out earlier.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        // A null resource leaves bitmap null, so the next onDraw draws nothing, which clears the
        // border.
        if(this.res == null){
            invalidate();
            return;
        }
        TBorderRes tBorderRes = new TBorderRes(getContext());
        tBorderRes.name = res.name;
        tBorderRes.leftUri = res.leftUri;
        tBorderRes.rightUri = res.rightUri;
        tBorderRes.topUri = res.topUri;
        tBorderRes.bottomUri = res.bottomUri;
        tBorderRes.leftTopCornorUri = res.leftTopCornorUri;
        tBorderRes.leftBottomCornorUri = res.leftBottomCornorUri;
        tBorderRes.rightTopCornorUri = res.rightTopCornorUri;
        tBorderRes.rightBottomCornorUri = res.rightBottomCornorUri;
        if(res.borderType != null && res.borderType == FrameBorderRes.BorderType.IMAGE){
            Bitmap tmp = res.getLocalImageBitmap();
            bitmap = BitmapUtil.sampeZoomFromBitmap(tmp, width);
            // The scaler may hand back its input unchanged. The source is recycled only when a
            // different bitmap came back; otherwise the bitmap being displayed would be freed.
            if(bitmap != tmp){
                if(!tmp.isRecycled()){
                    tmp.recycle();
                }
            }
        } else {
            Bitmap result = null;
            try {
                Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                TBorderProcess.processBorder(mContext, width, height, tBorderRes, new Canvas(created));
                result = created;
            } catch (OutOfMemoryError e) {
            }
            bitmap = result;
        }
        invalidate();
    }

    public FrameBorderRes getCurrentRes() {
        return res;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()){
            return;
        }
        // A zero height falls back to width, so width 1080 with height 0 draws into a 1080 by 1080
        // square.
        if(height == 0){
            height = width;
        }
        // A null source rectangle draws the whole bitmap, stretched to fill the destination.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
    }
}
