/*
 * Checks, under Robolectric, that clicking swatch 12 in the dialog's end-colour gallery replaces
 * only the second gradient colour, updating both the preview background and any drawable fetched
 * afterwards, while a drawable fetched before the click keeps its old red-to-blue colours.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SysColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorGradientDialogViewTest {
    @Test
    public void pickingAnEndColourChangesPreviewAndLaterDrawablesOnly() {
        ColorGradientDialogView view = new ColorGradientDialogView(RuntimeEnvironment.getApplication(), new int[]{Color.RED, Color.BLUE});
        GradientDrawable before = (GradientDrawable) view.getGradientDrawable();
        view.endGallery.row.getChildAt(12).performClick();
        int[] expected = {Color.RED, SysColors.getColor(12)};
        assertArrayEquals(expected, ((GradientDrawable) view.getGradientDrawable()).getColors());
        assertArrayEquals(expected, ((GradientDrawable) view.preview.getBackground()).getColors());
        // before was taken prior to the click, so this passing means a pick does not change a
        // drawable a caller already holds.
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, before.getColors());
    }
}
