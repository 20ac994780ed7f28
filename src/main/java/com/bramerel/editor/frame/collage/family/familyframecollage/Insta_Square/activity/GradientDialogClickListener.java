/*
 * Dialog click listener that, on any button, sets the gradient from the activity's
 * colorGradientView as tlView's background; colorGradientView must be non-null when a click
 * arrives.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.content.DialogInterface;

public class GradientDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Photo_FreeCollageActivity activity;

    public GradientDialogClickListener(Photo_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Photo_FreeCollageActivity.tlView.setViewGradientBackground(activity.colorGradientView.getGradientDrawable());
    }
}
