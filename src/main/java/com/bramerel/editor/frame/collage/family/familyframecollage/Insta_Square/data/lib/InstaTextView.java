/*
 * Builds a frame layer with a ShowTextStickerView at the bottom and, once editing starts, an
 * EditLabelView above it. The first instance loads one typeface per FontManager resource into the
 * static tfList, using the default typeface where a resource has no font file; later instances and
 * getTfList reuse that list. editText creates the editor lazily, links it to the sticker view and
 * hands it the selected sticker's TextDrawer, so a text sticker must be selected first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.EditLabelView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FontManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FontRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.ShowTextStickerView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SmallTextSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The text layer: the text stickers' view with, on demand, the editor for the selected text on
 * top of it.
 */
public class InstaTextView extends FrameLayout {
    /** The FontManager's typefaces in its order; filled by the first InstaTextView. */
    public static List<Typeface> tfList;

    /**
     * The sticker view is added first, so the editor added later is drawn above it and gets
     * touches before it.
     */
    public ShowTextStickerView showTextStickerView;
    public EditLabelView editLabelView;
    public ListLabelView listLabelView;
    public OnDoubleClickListener onDoubleClickListener;
    public FinishEditLabelCall finishEditLabelCall;

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public interface FinishEditLabelCall {
        void startEditing();
    }

    public InstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filled only once for all instances, so list positions match FontManager's resList order
        // and an index picks the same font everywhere.
        if (tfList == null) {
            tfList = new ArrayList<>();
            for (FontRes res : new FontManager().resList) {
                tfList.add(res.fontFileName == null ? Typeface.DEFAULT
                        : Typeface.createFromAsset(context.getAssets(), res.fontFileName));
            }
        }
        // The sticker view gets a back reference to this layer after it is added.
        showTextStickerView = new ShowTextStickerView(context, null);
        addView(showTextStickerView);
        showTextStickerView.setInstaTextView(this);
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    /** Opens the editor on the text of the selected text sticker. */
    public void editText() {
        // The editor is created once and then kept, so later calls reuse the same view.
        if (editLabelView == null) {
            editLabelView = new EditLabelView(getContext());
            addView(editLabelView);
        }
        editLabelView.showTextStickerView = showTextStickerView;
        // The cast requires the selected sticker to be a SmallTextSticker or a subclass such as
        // LabelSticker.
        editLabelView.editText(((SmallTextSticker) showTextStickerView.seletedSticker).textDrawer);
        editLabelView.setAddFlag(false);
    }
}
