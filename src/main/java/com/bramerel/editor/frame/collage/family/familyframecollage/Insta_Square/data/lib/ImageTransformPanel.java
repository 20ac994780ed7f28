package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.Renderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;

public class ImageTransformPanel extends Renderable {

    public ImageTransformPanel() {
        new PointF();
    }

    public StickerRenderable getSprite() {
        throw null;
    }

    public void setStickerRenderable(StickerRenderable renderable) {
        throw null;
    }

    public boolean isTransformButtonClicked(int x, int y) {
        throw null;
    }

    public boolean isEditButtonClicked(int x, int y) {
        throw null;
    }

    public void draw(Canvas canvas) {
        throw null;
    }

    public Context getmContext() {
        throw null;
    }

    public boolean onTouchEvent(MotionEvent event) {
        throw null;
    }
}
