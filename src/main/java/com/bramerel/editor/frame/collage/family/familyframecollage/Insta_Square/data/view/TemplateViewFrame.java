package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LibCollageFilterBarViewFrame;

/**
 * Holds the filter bar shown on the frame screen, shared with the filter selector that closes it.
 */
public class TemplateViewFrame {
    public static LibCollageFilterBarViewFrame filter_bottom_bar;
}
