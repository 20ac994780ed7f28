/*
 * Hosts a sticker canvas inflated from a layout, registers itself as that canvas's callback, and
 * keeps the selected sticker that the canvas's events report. Selection arrives through
 * stickerSelected and is replaced in editButtonClicked, which removes the canvas's current sticker
 * and clears the selection. A double-click with both an InstaTextView and a selection posts an
 * edit task to the handler; the task opens the matching editor on the InstaTextView and hides the
 * canvas. changeTextView then regenerates the selected sticker's bitmap, resizes it on the canvas
 * and shows the canvas again. setInstaTextView must be called before double-clicks do anything.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.EditLabelView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.InstaTextView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LabelSticker;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextDrawer;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewStickersRenderer;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class ShowTextStickerView extends FrameLayout implements StickerStateCallback {
    /**
     * Created on the constructing thread, so posted edit tasks run later on that thread's looper,
     * after the current touch callback returns.
     */
    public Handler handler = new Handler();
    public InstaTextView instaTextView;
    public RelativeLayout rootLayout;
    /**
     * Last sticker chosen on the canvas; it stays set until editButtonClicked replaces or clears
     * it, and changeTextView and onDoubleClicked both read it.
     */
    public Sticker seletedSticker;
    public float surfaceHeight = 0.0f;
    public StickerCanvasView surfaceView;
    public float surfaceWidth = 0.0f;

    public ShowTextStickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root params are not applied; the root is then
        // added as this view's only child.
        this.rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.text_show_text_view, null);
        addView(this.rootLayout);
        this.surfaceView = (StickerCanvasView) this.rootLayout.findViewById(R.id.text_surface_view);
        this.surfaceView.setTag(StickerCanvasLocation.TextView);
        this.surfaceView.setRenderer(new ViewStickersRenderer());
        // Registering here routes the canvas's selection, double-click and edit-button events into
        // this view.
        this.surfaceView.setStickerCallBack(this);
        this.surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Used after an edit: the selected sticker's bitmap is rebuilt from its current text, and the
     * canvas's current sticker takes the new size, e.g. a bitmap grown from 200 to 320 wide is
     * resized to 320.
     */
    public void changeTextView() {
        if (this.seletedSticker != null) {
            if (this.seletedSticker instanceof SmallTextSticker) {
                SmallTextSticker smallTextSticker = (SmallTextSticker) this.seletedSticker;
                smallTextSticker.updateBitmap();
                this.surfaceView.replaceCurrentStickerSize(smallTextSticker.getWidth(), smallTextSticker.getHeight());
             } else if (this.seletedSticker instanceof LabelSticker) {
                ((LabelSticker) this.seletedSticker).updateBitmap();
                // Label stickers cannot be resized here; this path always fails.
                throw new NullPointerException();
            }
        }
        // Visibility is set only when it differs, then onShow and invalidate redraw the canvas.
        if (this.surfaceView.getVisibility() != View.VISIBLE) {
            this.surfaceView.setVisibility(View.VISIBLE);
        }
        this.surfaceView.onShow();
        this.surfaceView.invalidate();
    }

    @SuppressLint({"NewApi"})
    public void setSurfaceSize(RectF rect) {
        // The rect places and sizes the canvas within this layout; its size is cut to int, so a
        // width of 100.7 becomes 100.
        if (this.surfaceView != null) {
            this.surfaceView.setX(rect.left);
            this.surfaceView.setY(rect.top);
            this.surfaceView.setLayoutParams(new LayoutParams((int) rect.width(), (int) rect.height()));
        }
    }

    public void setSurfaceVisibility(int visibility) {
        if (this.surfaceView != null) {
            // Any other value only calls onHide and leaves the View's own
            // visibility unchanged.
            if (visibility == View.VISIBLE) {
                if (this.surfaceView.getVisibility() != View.VISIBLE) {
                    this.surfaceView.setVisibility(View.VISIBLE);
                }
                this.surfaceView.onShow();
            } else {
                this.surfaceView.onHide();
            }
            // Invalidated in both branches so the canvas redraws after onShow or onHide.
            this.surfaceView.invalidate();
        }
    }

    public void setStickerCanvasView(StickerCanvasView stickerCanvasView) {
        // A null canvas leaves everything as it was; otherwise every child of the root layout is
        // removed, and this method neither adds the new canvas to the layout nor registers its
        // callback.
        if (stickerCanvasView != null) {
            this.rootLayout.removeAllViews();
            this.surfaceView = stickerCanvasView;
        }
    }

    public int getStickerCount() {
        // With no canvas the count is 0, which getResultBitmap also relies on.
        if (this.surfaceView == null) {
            return 0;
        }
        return this.surfaceView.getStickersCount();
    }

    public Bitmap getResultBitmap() {
        // Returns null when the canvas holds no stickers, so callers must check for null.
        if (getStickerCount() > 0) {
            return this.surfaceView.getResultBitmap();
        }
        return  null;
    }

    @Override
    public void stickerSelected(Sticker sticker) {
        // A null sticker is ignored, so the previous selection stays in place.
        if (sticker != null) {
            this.seletedSticker = sticker;
        }
    }

    @Override
    public void noStickerSelected() {
        this.surfaceView.setTouchResult(false);
    }

    @Override
    public void onDoubleClicked() {
        // Posting instead of editing inline lets the canvas finish handling the touch before the
        // editor opens.
        if (this.instaTextView != null && this.seletedSticker != null) {
            if (this.seletedSticker instanceof SmallTextSticker) {
                this.handler.post(new SmallTextStickerEditTask((SmallTextSticker) this.seletedSticker));
            } else if (this.seletedSticker instanceof LabelSticker) {
                this.handler.post(new LabelStickerEditTask((LabelSticker) this.seletedSticker));
            }
        }
    }

    @Override
    public void onImageDown(Sticker sticker) {
    }

    @Override
    public void editButtonClicked() {
        // The selection becomes the canvas's current remove target, which may be null; then
        // nothing is removed.
        this.seletedSticker = this.surfaceView.getCurRemoveSticker();
        if (this.seletedSticker != null) {
            if (this.seletedSticker instanceof SmallTextSticker) {
                ((SmallTextSticker) this.seletedSticker).releaseImage();
                // The image is released before the sticker leaves the canvas, and the selection is
                // cleared so later calls don't use a removed sticker.
                this.surfaceView.removeCurSelectedSticker();
                this.seletedSticker = null;
            } else if (this.seletedSticker instanceof LabelSticker) {
                ((SmallTextSticker) this.seletedSticker).releaseImage();
                this.surfaceView.removeCurSelectedSticker();
                this.seletedSticker = null;
            }
        }
        System.gc();
    }

    public InstaTextView getInstaTextView() {
        return this.instaTextView;
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public enum StickerCanvasLocation {
        TextView,
        Other
    }

    /**
     * Holds its sticker, but run works only through the outer view's InstaTextView and canvas.
     */
    public class SmallTextStickerEditTask implements Runnable {
        public final SmallTextSticker smallTextSticker;

        public SmallTextStickerEditTask(SmallTextSticker sticker) {
            this.smallTextSticker = sticker;
        }

        @Override
        public void run() {
            // The editor opens first, then the canvas hides while the text is edited; the
            // double-click listener is optional.
            ShowTextStickerView.this.instaTextView.editText();
            ShowTextStickerView.this.surfaceView.onHide();
            if (ShowTextStickerView.this.instaTextView.onDoubleClickListener != null) {
                ShowTextStickerView.this.instaTextView.onDoubleClickListener.onDoubleClick();
            }
        }
    }

    public class LabelStickerEditTask implements Runnable {
        public final LabelSticker labelSticker;

        public LabelStickerEditTask(LabelSticker sticker) {
            this.labelSticker = sticker;
        }

        @Override
        public void run() {
            // The label's text drawer is what the editor receives to edit the existing label.
            InstaTextView instaTextView = ShowTextStickerView.this.instaTextView;
            TextDrawer textDrawer = this.labelSticker.textDrawer;
            // The optional editing-start callback fires before the editor is filled in.
            if (instaTextView.finishEditLabelCall != null) {
                instaTextView.finishEditLabelCall.startEditing();
            }
            // An existing editor is reused only when both the label list and the editor exist, and
            // it is given the label's drawer with its add flag set to false.
            if (instaTextView.listLabelView != null && instaTextView.editLabelView != null) {
                instaTextView.editLabelView.editText(textDrawer);
                instaTextView.editLabelView.setAddFlag(false);
                ShowTextStickerView.this.surfaceView.onHide();
                if (ShowTextStickerView.this.instaTextView.onDoubleClickListener != null) {
                    ShowTextStickerView.this.instaTextView.onDoubleClickListener.onDoubleClick();
                }
                return;
            }
            // Otherwise a new editor is created that fills its parent.
            instaTextView.editLabelView = new EditLabelView(instaTextView.getContext());
            instaTextView.editLabelView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // No label list is attached yet; this path always fails.
            throw new NullPointerException();
        }
    }
}
