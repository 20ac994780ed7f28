package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.graphics.drawable.GradientDrawable;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

/**
 * A gradient background: its colours, direction and GradientDrawable gradient type.
 */
public class GradientRes extends WBRes {
    public int[] mColors;
    public GradientDrawable.Orientation mOrientation;
    public int mGraType;
}
