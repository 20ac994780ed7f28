/*
 * Builds a bar with one checkbox labelled Shadow. The box starts from the collage view's current
 * isShowShadow. Each toggle writes the choice to the activity's isUseShadow flag and to the view
 * through setShowShadow.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;

/**
 * The Common bar's shadow switch: shows or hides the shadow under the collage photos.
 */
public class ViewShadowBar extends LinearLayout {
    public CheckBox shadowSwitch;

    public ViewShadowBar(Context context) {
        super(context);
        shadowSwitch = new CheckBox(context);
        shadowSwitch.setText("Shadow");
        // Photo_FreeCollageActivity.tlView must already exist when this bar is built, because its
        // current state sets the box's initial value.
        shadowSwitch.setChecked(Photo_FreeCollageActivity.tlView.isShowShadow);
        shadowSwitch.setOnCheckedChangeListener((button, checked) -> {
            Photo_FreeCollageActivity.isUseShadow = checked;
            Photo_FreeCollageActivity.tlView.setShowShadow(checked);
        });
        addView(shadowSwitch);
    }
}
