package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A shape-masked photo with adjustable corners, rotation, outer and inner margin. The collage
 * editor's first slider listeners look for one in its frame layer; none is ever placed there, so
 * this view only keeps the values it is given.
 */
public class ShapeMask extends View {
    public float roundCorner;
    public float rotateCorner;
    public float shapeMargin;
    public float imageMargin;

    public ShapeMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCorner(float roundCorner) {
        this.roundCorner = roundCorner;
        invalidate();
    }

    public void setRotateCorner(float rotateCorner) {
        this.rotateCorner = rotateCorner;
        invalidate();
    }

    public void setShapeMargin(float shapeMargin) {
        this.shapeMargin = shapeMargin;
        invalidate();
    }

    public void setImageMargin(float imageMargin) {
        this.imageMargin = imageMargin;
        invalidate();
    }
}
