package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

/**
 * Resource entry that adds an integer color value to WBRes.
 */
public class WBColorRes extends WBRes {
    public int colorValue;
}
