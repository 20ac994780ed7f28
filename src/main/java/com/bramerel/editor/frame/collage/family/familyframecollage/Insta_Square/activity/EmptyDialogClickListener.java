/*
 * Dialog click listener whose onClick does nothing for any button; it only keeps a reference to
 * the collage activity.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Photo_FreeCollageActivity activity;

    public EmptyDialogClickListener(Photo_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
