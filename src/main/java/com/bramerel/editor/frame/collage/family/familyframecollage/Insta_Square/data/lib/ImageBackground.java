/*
 * Holds one background bitmap with its colour, tile flag and sizes, plus a Paint for drawing it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class ImageBackground {
    public boolean isTile = false;

    public int mHeight;
    public int mWidth;

    public int mActualHeight = 640;
    public int mActualWidth = 640;

    public int backgroundColor;
    public Paint mPaint;
    public Bitmap bitmap = null;

    public ImageBackground(Bitmap b) {
        bitmap = b;
        // Dithering and bitmap filtering reduce colour banding and smooth the bitmap when it is
        // drawn scaled through this paint.
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
    }
}
