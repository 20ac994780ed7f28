/*
 * Draws a sticker layer and turns touches into sticker selection. drawFrame paints the background
 * first, then each visible sticker in list order, then the transform panel on top. Because of
 * that, list order is the z-order: hitTest scans from the end, and a tap moves a sticker to the
 * end. onTouchEvent checks the panel's buttons first, then hit-tests to choose the selected
 * sticker, then feeds the event to a GestureDetector whose listener reports downs, taps and double
 * taps to the StickerStateCallback. setTransPanel must be called before any touch arrives, because
 * onTouchEvent uses mTransPanel without a check and the detector is created there.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageBackground;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageTransformPanel;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.Sticker;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerStateCallback;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickersRenderer;

import java.util.LinkedList;
import java.util.List;

public class ViewStickersRenderer extends StickersRenderer {

    /**
     * While false, drawFrame returns at once, so both the view and createFrameBitmap get nothing
     * drawn; onShow and onHide toggle it.
     */
    public boolean mVisible;
    public ImageBackground mBg;
    /**
     * Set to the sticker hit by an ACTION_DOWN and cleared when a down lands on empty space;
     * getCurRenderable returns it.
     */
    public StickerRenderable mCurRenderable;
    /**
     * Index 0 is drawn first and so lies at the bottom; the last entry draws on top and wins hit
     * tests.
     */
    public List<StickerRenderable> mSprites;
    public ImageTransformPanel mTransPanel;
    /**
     * Built once, in the first setTransPanel call, from the panel's context; onTouchEvent skips it
     * while it is still null.
     */
    public GestureDetector mGesture;
    public StickerStateCallback mCallback;

    public ViewStickersRenderer() {
        mSprites = new LinkedList<StickerRenderable>();
    }

    // Gesture handling for the stickers
    public class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {

            // Only reports to the callback; selection itself is done in onTouchEvent before this
            // listener sees the event.
            StickerRenderable renderable = hitTest(e.getX(), e.getY());
            if (renderable != null) {
                if (mCallback != null) {
                    mCallback.onImageDown(renderable.mSticker);
                }
            } else {
                if (mCallback != null) {
                    mCallback.noStickerSelected();
                }
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            StickerRenderable srendr = ViewStickersRenderer.this.hitTest(e.getX(), e.getY());

            if (srendr != null) {
                if (mCallback != null) {
                    mCallback.stickerSelected(srendr
                            .mSticker);
                }
                // bring the tapped sticker to the top
                mSprites.remove(srendr);
                // Appending after the removal puts the sticker last, so drawFrame paints it over
                // the others and hitTest, which scans from the end, finds it first.
                mSprites.add(srendr);
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mCallback != null) {
                mCallback.onDoubleClicked();
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    @Override
    public void onShow() {
        mVisible = true;
    }

    @Override
    public void onHide() {
        mVisible = false;
    }

    @Override
    public void setCallback(StickerStateCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setBackground(ImageBackground bg) {
        mBg = bg;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN changes the selection; move and up events go straight to the gesture
        // detector and the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mTransPanel.isTransformButtonClicked((int) event.getX(), (int) event.getY())) {
                // The panel buttons are checked before the hit test so that a press on a button is
                // not taken as selecting the sticker under it. Returning here also keeps this down
                // from reaching the gesture detector.
                return mTransPanel.onTouchEvent(event);
            }
            if (mTransPanel.isEditButtonClicked((int) event.getX(), (int) event.getY())) {
                if (mCallback != null) {
                    mCallback.editButtonClicked();
                }
                return mTransPanel.onTouchEvent(event);
            }

            StickerRenderable renderable = hitTest(event.getX(), event.getY());
            if (renderable != null) {
                // Shows the panel and binds it to the hit sticker, so later moves in this gesture
                // act on that sticker.
                mTransPanel.isVisible = true;
                mCurRenderable = renderable;
                mTransPanel.setStickerRenderable(renderable);
            } else {
                mTransPanel.setStickerRenderable(null);
                mCurRenderable = null;
                if (mCallback != null) {
                    mCallback.noStickerSelected();
                }
            }
        }
        // Every event that gets this far also goes to the detector. A down on empty space
        // therefore reaches noStickerSelected both above and through
        // StickerGestureListener.onDown.
        if (mGesture != null) {
            mGesture.onTouchEvent(event);
        }
        // The caller gets the panel's result, not the detector's.
        return mTransPanel.onTouchEvent(event);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        if (!mVisible) {
            return;
        }
        // The positive-size check also guards the division below. Example: a 500x400 view with
        // mActualWidth 1000 gives mActualHeight = 400 / 500 * 1000 = 800.
        if (mBg != null && mBg.mWidth > 0 && mBg.mHeight > 0) {
            // keep the output height in the view's aspect ratio
            mBg.mActualHeight = (int) ((float) mBg.mHeight / mBg.mWidth * mBg.mActualWidth);
            // With no bitmap, the whole canvas is filled with the solid color.
            if (mBg.bitmap == null) {
                canvas.drawColor(mBg.backgroundColor);
            } else if (mBg.isTile) {
                // Repeats the bitmap in both directions across a rectangle the size of the view.
                BitmapDrawable drawable = new BitmapDrawable(mBg.bitmap);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
                drawable.setBounds(new Rect(0, 0, mBg.mWidth, mBg.mHeight));
                drawable.draw(canvas);
            } else {
                // Copies the view-sized top-left region of the bitmap to the same place, with no
                // scaling.
                canvas.drawBitmap(mBg.bitmap, new Rect(0, 0, mBg.mWidth, mBg.mHeight),
                        new Rect(0, 0, mBg.mWidth, mBg.mHeight), mBg.mPaint);
            }
        }
        if (mSprites != null) {
            for (int i = 0; i < mSprites.size(); i++) {
                StickerRenderable rendr = mSprites.get(i);
                if (rendr.isVisible) {
                    // The sticker's transform is rebuilt from its renderable before each draw, so
                    // changes made through the panel show on the next frame.
                    rendr.mSticker.transform = rendr.makeTransform();
                    // A failure in one sticker is printed and the loop goes on, so the remaining
                    // stickers and the panel still draw.
                    try {
                        rendr.mSticker.drawInCanvas(canvas);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
        // Drawn last so the selection handles sit above every sticker.
        if (mTransPanel != null) {
            mTransPanel.draw(canvas);
        }
    }

    @Override
    public void sizeChanged(int width, int height) {
        // The width and height follow the view, while the actual sizes only grow. Example: with
        // mActualWidth 1080, a 720-wide view leaves it at 1080, and a 1200-wide view raises it to
        // 1200.
        if (mBg != null) {
            mBg.mWidth = width;
            if (width > mBg.mActualWidth) {
                mBg.mActualWidth = width;
            }
            mBg.mHeight = height;
            if (height > mBg.mActualHeight) {
                mBg.mActualHeight = height;
            }
        }
    }

    @Override
    public void addSticker(StickerRenderable sticker) {
        mSprites.add(sticker);
    }

    @Override
    public void setTransPanel(ImageTransformPanel panel) {
        mTransPanel = panel;
        if (mGesture == null) {
            mGesture = new GestureDetector(mTransPanel.getmContext(), new StickerGestureListener());
        }
    }

    @Override
    public List<StickerRenderable> getStickerRenderables() {
        // Returns the live list, so changes made by the caller affect drawing and hit testing.
        return mSprites;
    }

    @Override
    public void cancelSelected() {
        if (mTransPanel != null) {
            mTransPanel.isVisible = false;
        }
    }

    @Override
    public Bitmap createFrameBitmap() {
        // Hides the panel so its handles are not drawn into the output; it stays hidden after this
        // returns.
        if (mTransPanel != null && mTransPanel.isVisible) {
            mTransPanel.isVisible = false;
        }
        int actualWidth = mBg.mActualWidth;
        int actualHeight = mBg.mActualHeight;
        // drawFrame works in view coordinates, so the canvas is scaled up to the actual size.
        // Example: a 720x720 view with a 1440x1440 actual size gives 2.0 on each axis. If mVisible
        // is false, the bitmap stays blank.
        float scale_x = (float) actualWidth / mBg.mWidth;
        float scale_y = (float) actualHeight / mBg.mHeight;
        Bitmap bmp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.scale(scale_x, scale_y);
        drawFrame(canvas);
        return bmp;
    }

    @Override
    public void setIsShowShadow(boolean isShadowShowed) {
        if (mSprites != null) {
            // Only stickers flagged isFreePuzzleBitmap have their shadow switched.
            synchronized (mSprites) {
                if (mSprites.size() > 0) {
                    for (int i = 0; i < mSprites.size(); i++) {
                        StickerRenderable renderable = mSprites.get(i);
                        if (renderable.mSticker.isFreePuzzleBitmap) {
                            renderable.mSticker.setIsShowShadow(isShadowShowed);
                        }
                    }
                }
            }
        }
    }

    // Returns the top-most visible sticker containing the point, or null
    public StickerRenderable hitTest(float x, float y) {

        // Scanning from the last index means that, among overlapping stickers, the one drawn on
        // top is returned. Hidden stickers are skipped even when they contain the point.
        int size = getStickersCount();
        for (int i = size - 1; i >= 0; i--) {
            StickerRenderable srendr = mSprites.get(i);
            if (!srendr.isVisible) {
                continue;
            }

            if (srendr.containsPt(x, y)) {
                return srendr;
            }
        }
        return null;
    }

    @Override
    public void removeCurSelectedSticker() {
        // Acts on the sticker bound to the panel rather than on mCurRenderable, then unbinds the
        // panel.
        StickerRenderable sr = mTransPanel.getSprite();
        if (sr != null) {
            mSprites.remove(sr);
            mTransPanel.setStickerRenderable(null);
        }
    }

    @Override
    public int getStickersCount() {
        return mSprites.size();
    }

    @Override
    public int getStickersNoFreePuzzleCount() {
        // Counts the stickers that are not flagged isFreePuzzleBitmap; an empty list gives 0.
        if (mSprites != null && mSprites.size() > 0) {
            int count = 0;
            for (int i = 0; i < mSprites.size(); i++) {
                if (!mSprites.get(i).mSticker.isFreePuzzleBitmap) {
                    count += 1;
                }

            }
            return count;
        }

        return 0;
    }

    @Override
    public void clearStickersOnlyFreePuzzle() {
        // Keeps only the stickers not flagged isFreePuzzleBitmap, in their order, by building a
        // new list and swapping it in. A list obtained earlier from getStickerRenderables is the
        // old one, and it is left empty.
        int stickerSize = mSprites.size();
        if (mSprites != null && stickerSize > 0) {
            List<StickerRenderable> sprites1 = new LinkedList<>();
            for (int i = 0; i < stickerSize; i++) {
                if (!mSprites.get(i).mSticker.isFreePuzzleBitmap) {
                    sprites1.add(mSprites.get(i));

                }
            }
            mSprites.clear();
            mSprites = null;
            mSprites = sprites1;

        }
    }

    @Override
    public void replaceCurrentStickerSize(int newWidth, int newHeight) {
        StickerRenderable sr = mTransPanel.getSprite();
        // Stickers flagged isNoDrag keep their size, and so does the case where the panel has no
        // sticker.
        if (sr != null && !sr.mSticker.isNoDrag) {
            sr.width = newWidth;
            sr.height = newHeight;
        }
    }

    @Override
    public StickerRenderable getCurRenderable() {
        return mCurRenderable;
    }

    @Override
    public Sticker getCurRemoveSticker() {
        // Returns the sticker of the renderable bound to the panel, or null when none is bound.
        StickerRenderable sr = mTransPanel.getSprite();
        if (sr != null) {
            return sr.mSticker;
        }
        return null;
    }
}
