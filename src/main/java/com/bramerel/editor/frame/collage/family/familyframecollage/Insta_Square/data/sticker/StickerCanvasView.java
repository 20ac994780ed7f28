package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageBackground;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageTransformPanel;

import java.util.List;

/**
 * The view of the stickers: it owns the transform panel and the background and hands drawing,
 * touches and size changes to its renderer.
 */
public class StickerCanvasView extends View {
    public StickersRenderer mRenderer;
    public ImageTransformPanel mTransPanel;
    public ImageBackground mBackground;
    public StickerStateCallback mCallback;
    private boolean mTouchResult;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTransPanel = new ImageTransformPanel(context);
        mBackground = new ImageBackground(null);
    }

    public void setRenderer(StickersRenderer renderer) {
        mRenderer = renderer;
        renderer.setTransPanel(mTransPanel);
        renderer.setBackground(mBackground);
        renderer.setCallback(mCallback);
    }

    public void setStickerCallBack(StickerStateCallback callback) {
        mCallback = callback;
        if (mRenderer != null) {
            mRenderer.setCallback(callback);
        }
    }

    public void onShow() {
        mRenderer.onShow();
        invalidate();
    }

    public void onHide() {
        mRenderer.onHide();
        invalidate();
    }

    public void cancelSelected() {
        mRenderer.cancelSelected();
    }

    public List<StickerRenderable> getStickers() {
        return mRenderer.getStickerRenderables();
    }

    public int getStickersCount() {
        return mRenderer.getStickersCount();
    }

    /**
     * Places the sticker: scaled by scale and turned by rotate about its centre, then its top-left
     * corner moved by translate.
     */
    public void addSticker(Sticker sticker, Matrix rotate, Matrix translate, Matrix scale) {
        mRenderer.addSticker(new StickerRenderable(sticker, rotate, translate, scale));
        invalidate();
    }

    public void removeCurSelectedSticker() {
        mRenderer.removeCurSelectedSticker();
        invalidate();
    }

    public void setIsShowShadow(boolean isShowShadow) {
        mRenderer.setIsShowShadow(isShowShadow);
    }

    /** A new bitmap of the stickers without the panel; the caller recycles it. */
    public Bitmap getResultBitmap() {
        return mRenderer.createFrameBitmap();
    }

    public void replaceCurrentStickerSize(int newWidth, int newHeight) {
        mRenderer.replaceCurrentStickerSize(newWidth, newHeight);
        invalidate();
    }

    public Sticker getCurRemoveSticker() {
        return mRenderer.getCurRemoveSticker();
    }

    /** A callback that refuses the current press (false) lets it fall through to the views below. */
    public void setTouchResult(boolean touchResult) {
        mTouchResult = touchResult;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchResult = true;
        }
        boolean handled = mRenderer.onTouchEvent(event);
        invalidate();
        return handled && mTouchResult;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRenderer.drawFrame(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRenderer.sizeChanged(w, h);
    }
}
