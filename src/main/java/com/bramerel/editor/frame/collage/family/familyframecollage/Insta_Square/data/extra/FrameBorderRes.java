package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes;

/**
 * A frame laid over the collage: one whole image (IMAGE) or eight asset pieces, four sides and
 * four corners (NINE).
 */
public class FrameBorderRes extends WBImageRes {
    public String leftUri;
    public String rightUri;
    public String topUri;
    public String bottomUri;
    public String leftTopCornorUri;
    public String leftBottomCornorUri;
    public String rightTopCornorUri;
    public String rightBottomCornorUri;
    public BorderType borderType;

    public enum BorderType {
        IMAGE, NINE
    }
}
