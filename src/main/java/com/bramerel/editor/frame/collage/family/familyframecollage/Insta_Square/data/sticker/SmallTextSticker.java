package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextDrawer;

/**
 * A sticker showing a line of text; its bitmap is the text rendered just big enough to hold it.
 */
public class SmallTextSticker extends Sticker {
    public TextDrawer textDrawer;

    public SmallTextSticker(TextDrawer textDrawer, int viewWidth) {
        super(viewWidth);
        this.textDrawer = textDrawer;
        updateBitmap();
    }

    /** Renders the drawer's current text into a new bitmap and frees the old one. */
    public void updateBitmap() {
        Rect bounds = textDrawer.getBounds();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, bounds.width()), Math.max(1, bounds.height()), Bitmap.Config.ARGB_8888);
        textDrawer.drawIn(new Canvas(bmp), bmp.getWidth() / 2f, bmp.getHeight() / 2f);
        releaseImage();
        setBitmap(bmp);
    }

    public void releaseImage() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
