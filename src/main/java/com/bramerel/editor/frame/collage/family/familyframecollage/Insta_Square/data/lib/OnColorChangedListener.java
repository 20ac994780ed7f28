/*
 * Callback that hands over a newly chosen colour as an int.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
