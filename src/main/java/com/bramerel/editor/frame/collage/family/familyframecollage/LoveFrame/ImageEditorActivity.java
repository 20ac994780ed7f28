package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;

/**
 * The photo editor for a frame slot (request 20): it edits the photo of the slot that
 * EditActivity_1.croping names, or the frame itself, and hands the result back in
 * finalEditeBitmap. The slot keeps the edited photo, so the next edit starts from it.
 * EditActivity_1 opens it only while isChecked is 1 and sets it to 0 on each launch; it is 1 again
 * whenever this screen ends.
 */
public class ImageEditorActivity extends ImageEditActivity {

    public static int isChecked = 1;
    public static Bitmap finalEditeBitmap;
    /** The frame that EditActivity_1 hands over when its frame is tapped ("croping_moby"). */
    public static Bitmap frame;

    /** The slot's photo, or the frame for "croping_moby". */
    @Override
    public Bitmap loadPhoto() {
        switch (EditActivity_1.croping) {
            case "croping": return EditActivity_1.cropImage;
            case "croping1": return EditActivity_1.cropImage1;
            case "croping2": return EditActivity_1.cropImage2;
            case "croping3": return EditActivity_1.cropImage3;
            case "croping4": return EditActivity_1.cropImage4;
            case "croping5": return EditActivity_1.cropImage5;
            case "croping6": return EditActivity_1.cropImage6;
            case "croping7": return EditActivity_1.cropImage7;
            case "croping8": return EditActivity_1.cropImage8;
            case "croping_moby": return frame;
            default: return null;
        }
    }

    @Override
    public void deliver(Bitmap edited) {
        switch (EditActivity_1.croping) {
            case "croping": EditActivity_1.cropImage = edited; break;
            case "croping1": EditActivity_1.cropImage1 = edited; break;
            case "croping2": EditActivity_1.cropImage2 = edited; break;
            case "croping3": EditActivity_1.cropImage3 = edited; break;
            case "croping4": EditActivity_1.cropImage4 = edited; break;
            case "croping5": EditActivity_1.cropImage5 = edited; break;
            case "croping6": EditActivity_1.cropImage6 = edited; break;
            case "croping7": EditActivity_1.cropImage7 = edited; break;
            case "croping8": EditActivity_1.cropImage8 = edited; break;
        }
        finalEditeBitmap = edited;
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void finish() {
        isChecked = 1;
        super.finish();
    }
}
