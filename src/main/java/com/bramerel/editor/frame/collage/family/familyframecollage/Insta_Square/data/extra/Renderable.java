package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

/**
 * Something drawn on the sticker canvas. Hidden ones are neither drawn nor hit.
 */
public class Renderable {
    public boolean isVisible = true;
}
