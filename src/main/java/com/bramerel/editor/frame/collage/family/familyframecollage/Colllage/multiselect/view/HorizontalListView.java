package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.multiselect.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontally scrolling list of the collage editor's layout strip: the devsmart list under the
 * name CollageEditingActivity imports.
 */
public class HorizontalListView extends com.devsmart.android.ui.HorizontalListView {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
