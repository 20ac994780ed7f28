/*
 * Declares what a sticker renderer must provide. StickerCanvasView passes in its transform panel,
 * background and callback through setRenderer, then forwards draws, touches, size changes and
 * sticker edits to the implementation.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageBackground;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageTransformPanel;

import java.util.List;

/**
 * Keeps, draws and moves the stickers of a StickerCanvasView, which hands every call on to it.
 */
public abstract class StickersRenderer {
    public abstract void onShow();

    public abstract void onHide();

    /**
     * May receive null, since setRenderer passes the canvas view's callback as it stands, even
     * before setStickerCallBack has run.
     */
    public abstract void setCallback(StickerStateCallback callback);

    public abstract void setBackground(ImageBackground bg);

    /**
     * True means the gesture was used; the canvas view reports it only if its touch result flag is
     * still true as well.
     */
    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void drawFrame(Canvas canvas);

    /**
     * Called from the view's onSizeChanged with the new size in pixels.
     */
    public abstract void sizeChanged(int width, int height);

    /**
     * The canvas view redraws after each add, so the renderer need not invalidate.
     */
    public abstract void addSticker(StickerRenderable sticker);

    public abstract void setTransPanel(ImageTransformPanel panel);

    public abstract List<StickerRenderable> getStickerRenderables();

    public abstract void cancelSelected();

    /** A new bitmap of the stickers at the background's output size; the caller owns it. */
    public abstract Bitmap createFrameBitmap();

    public abstract void setIsShowShadow(boolean isShadowShowed);

    public abstract void removeCurSelectedSticker();

    public abstract int getStickersCount();

    public abstract int getStickersNoFreePuzzleCount();

    public abstract void clearStickersOnlyFreePuzzle();

    public abstract void replaceCurrentStickerSize(int newWidth, int newHeight);

    public abstract StickerRenderable getCurRenderable();

    public abstract Sticker getCurRemoveSticker();
}
