package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.TextActivity;

/** The text screen of the frame editor (request 1000): the bitmap goes to its own finalBitmapText. */
public class Frame_TextActivity extends TextActivity {

    public static Bitmap finalBitmapText;

    @Override
    public void deliver(Bitmap bitmap) {
        finalBitmapText = bitmap;
        setResult(Activity.RESULT_OK);
    }
}
