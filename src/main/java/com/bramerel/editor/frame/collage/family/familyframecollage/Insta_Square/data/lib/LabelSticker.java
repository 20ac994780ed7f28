/*
 * Extends the text sticker so its bitmap is the label image stretched under the text. The
 * superclass constructor already calls updateBitmap before labelBitmap is set, so the override
 * falls back to the plain text bitmap then; the constructor calls it again once the label is in
 * place.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SmallTextSticker;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextDrawer;

/**
 * A text sticker drawn on a label image, which is stretched to the text plus a margin of half the
 * text height on every side.
 */
public class LabelSticker extends SmallTextSticker {
    public Bitmap labelBitmap;

    public LabelSticker(TextDrawer textDrawer, Bitmap labelBitmap, int viewWidth) {
        super(textDrawer, viewWidth);
        this.labelBitmap = labelBitmap;
        updateBitmap();
    }

    @Override
    public void updateBitmap() {
        if (labelBitmap == null) {
            super.updateBitmap();
            return;
        }
        Rect bounds = textDrawer.getBounds();
        // Example: text bounds of 200 x 40 give a margin of 20 and a 240 x 80 bitmap with the text
        // centred.
        int margin = bounds.height() / 2;
        Bitmap bmp = Bitmap.createBitmap(bounds.width() + 2 * margin, bounds.height() + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(labelBitmap, null, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);
        textDrawer.drawIn(canvas, bmp.getWidth() / 2f, bmp.getHeight() / 2f);
        // The old bitmap is freed only after the new one is drawn; labelBitmap is not recycled, so
        // every update can reuse it.
        releaseImage();
        setBitmap(bmp);
    }
}
