package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.graphics.Point;

/**
 * One photo slot of a free layout: centre in a 306-unit square, rotation in radians and scale.
 */
public class ComposeLayoutInfo_Free {
    public Point position;
    public float rotateRadius;
    public float scale;
}
