package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.graphics.Bitmap;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.TextActivity;

/**
 * The text screen of the square collage, started without a result: the rendered text goes straight
 * onto the collage as a sticker, as the sticker adapters do.
 */
public class Insta_TextActivity extends TextActivity {

    @Override
    public void deliver(Bitmap bitmap) {
        Photo_FreeCollageActivity.tlView.addSticker(bitmap);
    }
}
