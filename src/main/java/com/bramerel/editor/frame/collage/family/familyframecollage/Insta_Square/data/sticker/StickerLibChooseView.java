package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Panel for choosing stickers inside the editor. Nothing builds it: stickers come from
 * Stickermain_insta_activity. The editor only disposes it.
 */
public class StickerLibChooseView extends FrameLayout {

    public StickerLibChooseView(Context context) {
        super(context);
    }

    public void dispose() {
        removeAllViews();
    }
}
