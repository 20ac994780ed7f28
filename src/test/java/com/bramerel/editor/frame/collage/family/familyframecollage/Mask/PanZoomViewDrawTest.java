package com.bramerel.editor.frame.collage.family.familyframecollage.Mask;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanZoomViewDrawTest {
    @Test
    public void photoFillsTheSlotAndShowsOnlyWhereTheMaskIsOpaque() {
        // A 40x20 photo, blue left half and red right half, in a 20x20 slot: filling crops it to
        // its middle, so the slot's left half is blue and its right half red.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Bitmap left = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        left.eraseColor(Color.BLUE);
        new Canvas(photo).drawBitmap(left, 0, 0, null);
        // The mask, stretched over the slot, keeps only its right half.
        Bitmap mask = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        mask.setPixel(1, 0, Color.WHITE);
        PanZoomViewDraw slot = new PanZoomViewDraw(RuntimeEnvironment.getApplication(), null);
        slot.setImageBitmap(photo);
        slot.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        slot.layout(0, 0, 20, 20);

        assertEquals(Color.BLUE, draw(slot).getPixel(2, 10));
        slot.setMask(mask);
        Bitmap out = draw(slot);
        assertEquals(0, Color.alpha(out.getPixel(2, 10)));
        assertEquals(Color.RED, out.getPixel(17, 10));
    }

    private static Bitmap draw(View view) {
        Bitmap out = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }
}
