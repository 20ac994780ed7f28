package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.graphics.Bitmap;

/**
 * A resource that also has a full-size image, shown tiled (TITLE) or stretched (SCALE).
 */
public class WBImageRes extends WBRes {
    public String imageFileName;
    public LocationType imageType;
    public FitType fitType;

    public enum FitType {
        TITLE, SCALE
    }

    /**
     * Decodes the image from assets; null when there is none, it is not an asset or it cannot be read.
     */
    public Bitmap getLocalImageBitmap() {
        if (imageFileName == null || imageType != LocationType.ASSERT) {
            return null;
        }
        return decodeAsset(imageFileName);
    }
}
