package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.graphics.Matrix;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.Renderable;

/**
 * A sticker with its place on the canvas: a scale and a rotation about the sticker's centre, then
 * a translation of its top-left corner. The transform panel changes the three matrices.
 */
public class StickerRenderable extends Renderable {
    public Sticker mSticker;
    public int width;
    public int height;
    public Matrix mRotate;
    public Matrix mTranslate;
    public Matrix mScale;

    public StickerRenderable(Sticker sticker, Matrix rotate, Matrix translate, Matrix scale) {
        mSticker = sticker;
        width = sticker.getWidth();
        height = sticker.getHeight();
        mRotate = new Matrix(rotate);
        mTranslate = new Matrix(translate);
        mScale = new Matrix(scale);
    }

    /** Maps sticker pixels to canvas pixels. */
    public Matrix makeTransform() {
        Matrix m = new Matrix();
        m.postTranslate(-width / 2f, -height / 2f);
        m.postConcat(mScale);
        m.postConcat(mRotate);
        m.postTranslate(width / 2f, height / 2f);
        m.postConcat(mTranslate);
        return m;
    }

    /** Whether the canvas point lies on the (turned) sticker. */
    public boolean containsPt(float x, float y) {
        Matrix inverse = new Matrix();
        if (!makeTransform().invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[0] <= width && pt[1] >= 0 && pt[1] <= height;
    }
}
