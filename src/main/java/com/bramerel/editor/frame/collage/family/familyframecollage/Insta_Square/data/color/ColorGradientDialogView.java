package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog content for a two-colour gradient: a preview, then a strip for the start colour and one
 * for the end colour. The gradient runs from top to bottom.
 */
public class ColorGradientDialogView extends LinearLayout {
    public int[] mColors;
    public View preview;
    public ColorGalleryView startGallery;
    public ColorGalleryView endGallery;

    public ColorGradientDialogView(Context context, int[] colors) {
        super(context);
        setOrientation(VERTICAL);
        mColors = colors.clone();
        int strip = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, strip * 2));
        startGallery = addGallery(context, "Start colour", strip);
        startGallery.setListener(color -> {
            mColors[0] = color;
            updateGradient();
        });
        endGallery = addGallery(context, "End colour", strip);
        endGallery.setListener(color -> {
            mColors[1] = color;
            updateGradient();
        });
        updateGradient();
    }

    private ColorGalleryView addGallery(Context context, String title, int height) {
        TextView label = new TextView(context);
        label.setText(title);
        addView(label);
        ColorGalleryView gallery = new ColorGalleryView(context, null);
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return gallery;
    }

    /** A new drawable of the current colours; later picks do not change it. */
    public Drawable getGradientDrawable() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors.clone());
    }

    /** Shows the current colours in the preview. */
    public void updateGradient() {
        preview.setBackground(getGradientDrawable());
    }
}
