package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

/**
 * A font entry: "Default" is the system typeface, any other name a font file in assets.
 */
public class FontRes extends WBRes {
    public LocationType locationType;
    public String fontFileName;
}
