/*
 * Builds one swatch View per SysColors entry inside a horizontal LinearLayout, each at 75% height.
 * setPointTo puts the old selection back to 75%, raises the new one to full height, scrolls it to
 * the centre and notifies mListener. itemWidth and itemSpacing are shared with setPointTo's scroll
 * math, so centring matches only the sizes last passed to setGalleryItemSize. Taps and direct
 * calls take the same path, so both fire the listener.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnColorChangedListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SysColors;

/**
 * A scrolling strip of the SysColors swatches. Tapping a swatch or setPointTo selects it (drawn
 * full height, the others shorter), centres it and reports its colour to the listener.
 */
public class ColorGalleryView extends HorizontalScrollView {
    public LinearLayout row;
    public OnColorChangedListener mListener;
    public int selectedIndex = -1;
    public int itemWidth;
    public int itemSpacing;

    public ColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < SysColors.length; i++) {
            View swatch = new View(context);
            swatch.setBackgroundColor(SysColors.getColor(i));
            swatch.setScaleY(0.75f);
            final int index = i;
            swatch.setOnClickListener(v -> setPointTo(index));
            row.addView(swatch);
        }
        // Defaults to swatches 40 dp wide with 2 dp margins, stretched to the strip's height.
        setGalleryItemSize(40, 2, false);
    }

    /**
     * Sizes the swatches in dp: itemWidthDp wide, itemSpacingDp apart, square or as high as the
     * strip.
     */
    public void setGalleryItemSize(int itemWidthDp, int itemSpacingDp, boolean square) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel: 40 dp at density 1.5 gives 60.5, stored as 60;
        // 2 dp gives 3.5, stored as 3.
        itemWidth = (int) (itemWidthDp * density + 0.5f);
        itemSpacing = (int) (itemSpacingDp * density + 0.5f);
        for (int i = 0; i < row.getChildCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                    square ? itemWidth : LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = itemSpacing;
            params.rightMargin = itemSpacing;
            row.getChildAt(i).setLayoutParams(params);
        }
    }

    public void setPointTo(int index) {
        if (selectedIndex >= 0) {
            // index must lie in 0..SysColors.length-1; getChildAt returns null outside that range
            // and the setScaleY call then throws NullPointerException.
            row.getChildAt(selectedIndex).setScaleY(0.75f);
        }
        selectedIndex = index;
        row.getChildAt(index).setScaleY(1f);
        // Each swatch takes itemWidth plus a margin on both sides, so its left edge sits at
        // index*(w+2s)+s; subtracting half the spare width centres it. With w=100, s=5 and a
        // 500-px view, index 3 gives 335 - 200 = 135. HorizontalScrollView clamps the result to
        // its scroll range.
        scrollTo(index * (itemWidth + 2 * itemSpacing) + itemSpacing - (getWidth() - itemWidth) / 2, 0);
        if (mListener != null) {
            mListener.onColorChanged(SysColors.getColor(index));
        }
    }

    public void setListener(OnColorChangedListener listener) {
        mListener = listener;
    }
}
