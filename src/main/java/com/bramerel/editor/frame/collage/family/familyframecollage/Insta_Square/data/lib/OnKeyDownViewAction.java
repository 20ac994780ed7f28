package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.view.KeyEvent;

/**
 * A view that may handle a key first; true means it used the key.
 */
public interface OnKeyDownViewAction {
    boolean onMyKeyDown(int keyCode, KeyEvent event);
}
