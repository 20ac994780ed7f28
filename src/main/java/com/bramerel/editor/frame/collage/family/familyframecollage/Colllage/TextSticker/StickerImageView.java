package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/** A DemoStickerView showing a bitmap (the rendered text of the text screens). */
public class StickerImageView extends DemoStickerView {

    private final ImageView imageView;

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setMainView(imageView);
    }

    /** Shows the bitmap; the sticker takes its shape, its longer side as wide as a new sticker. */
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (bitmap == null) {
            return;
        }
        int side = getResources().getDimensionPixelSize(R.dimen.sticker_size) - 2 * handleSize;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = 2 * handleSize + (w >= h ? side : side * w / h);
        params.height = 2 * handleSize + (w >= h ? side * h / w : side);
        setLayoutParams(params);
    }
}
