/*
 * Holds a label editor view, a text view and a text sticker view, and claims every touch that
 * reaches it. Its visibility controls the memory used by the icon views of an attached pager
 * adapter. Making it visible decodes each icon from the app's assets into its view. Making it
 * invisible recycles those bitmaps.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.EditLabelView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.ShowTextStickerView;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Built with a null context, so only code in the same package or a subclass can create it.
 */
public class ListLabelView extends FrameLayout {

    public EditLabelView editLabelView;
    public InstaTextView instaTextView;
    /**
     * Has no setter here. While it is null, setVisibility only changes the layout's own
     * visibility.
     */
    public LabelPagerAdapter pagerAdapter;
    public ShowTextStickerView showTextStickerView;

    protected ListLabelView() {
        super(null);
    }

    public EditLabelView getEditLabelView() {
        return this.editLabelView;
    }

    public InstaTextView getInstaTextView() {
        return this.instaTextView;
    }

    public ShowTextStickerView getShowTextStickerView() {
        return this.showTextStickerView;
    }

    /**
     * Returning true after the superclass handles the event consumes it, so touches stop here
     * instead of reaching views beneath this layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return true;
    }

    public void setEditLabelView(EditLabelView editLabelView) {
        this.editLabelView = editLabelView;
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setShowTextStickerView(ShowTextStickerView showTextStickerView) {
        this.showTextStickerView = showTextStickerView;
    }

    @Override
    public void setVisibility(int visibility) {
        int i2 = 0;
        // Visibility changes before any icon work, so a failed asset load never keeps the view
        // from showing.
        super.setVisibility(visibility);
        // Icons are matched to paths by index. The loop stops at the shorter list: with 5 icon
        // views and 3 paths, only the first 3 views get images.
        if (this.pagerAdapter != null) {
            // GONE neither loads nor frees icons.
            if (visibility == VISIBLE) {
                // Reload the label icons from assets when shown
                while (i2 < this.pagerAdapter.icViews.size() && i2 < this.pagerAdapter.labelImagePath.length) {
                    // Any failure ends the whole load. Icons already set keep their bitmaps and
                    // later ones stay unchanged.
                    try {
                        ImageView imageView = this.pagerAdapter.icViews.get(i2);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_4444 stores 2 bytes per pixel instead of the 4 used by ARGB_8888,
                        // halving icon memory at the cost of colour depth.
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        InputStream inputStream = this.pagerAdapter.context.getAssets().open(this.pagerAdapter.labelImagePath[i2]);
                        if (inputStream != null) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                                // decodeStream returns null for data it cannot decode, and the
                                // view then keeps its previous image.
                                if (bitmap != null) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            } finally {
                                // The stream closes even when decoding throws.
                                inputStream.close();
                            }
                        }
                        // The index only advances on success. The catch returns, so a failing icon
                        // cannot loop forever.
                        i2++;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            } else if (visibility == INVISIBLE) {
                // Release the icon bitmaps when hidden
                Iterator it = this.pagerAdapter.icViews.iterator();
                while (it.hasNext()) {
                    ImageView imageView2 = (ImageView) it.next();
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView2.getDrawable();
                    if (bitmapDrawable != null) {
                        imageView2.setBackgroundResource(0);
                        // The drawable is detached from the view before its bitmap is freed.
                        bitmapDrawable.setCallback(null);
                        bitmapDrawable.getBitmap().recycle();
                        // The view must stop referencing the recycled bitmap, since drawing a
                        // recycled bitmap throws.
                        imageView2.setImageBitmap(null);
                    }
                }
                // Only asks the runtime for a collection; it does not force one.
                System.gc();
            }
        }
    }
}
