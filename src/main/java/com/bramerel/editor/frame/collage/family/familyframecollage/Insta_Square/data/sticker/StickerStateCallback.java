package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

/**
 * What the sticker canvas reports about touches on its stickers.
 */
public interface StickerStateCallback {
    void noStickerSelected();

    void stickerSelected(Sticker sticker);

    void editButtonClicked();

    void onDoubleClicked();

    void onImageDown(Sticker sticker);
}
