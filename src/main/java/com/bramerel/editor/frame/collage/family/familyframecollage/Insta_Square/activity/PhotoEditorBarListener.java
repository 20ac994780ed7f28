/*
 * Photo editor bar listener given to each new ViewFreePhotoEditorBar by the collage activity; it
 * defines no callbacks here and only keeps the activity reference.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.ViewFreePhotoEditorBar;

public class PhotoEditorBarListener implements ViewFreePhotoEditorBar.OnViewFreePhotoEditorBarListener {
    public final Photo_FreeCollageActivity activity;

    public PhotoEditorBarListener(Photo_FreeCollageActivity activity) {
        this.activity = activity;
    }
}
