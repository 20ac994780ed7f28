/*
 * Callback contract for reporting either a finished save's path and uri or its exception.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.net.Uri;

public interface SaveDoneListener {
    void onSaveDone(String path, Uri uri);

    void onSavingException(Exception exc);
}
