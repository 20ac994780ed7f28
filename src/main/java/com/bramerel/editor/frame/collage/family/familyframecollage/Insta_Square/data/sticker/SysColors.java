package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.graphics.Color;

/**
 * The text colour palette: white, eight greys down to black, then 20 hues at full brightness and
 * the same 20 at half brightness.
 */
public class SysColors {
    private static final int[] COLORS = new int[49];
    public static final int length = COLORS.length;

    static {
        for (int i = 0; i < 9; i++) {
            int v = 255 - i * 255 / 8;
            COLORS[i] = Color.rgb(v, v, v);
        }
        for (int i = 0; i < 20; i++) {
            COLORS[9 + i] = Color.HSVToColor(new float[]{i * 18f, 1f, 1f});
            COLORS[29 + i] = Color.HSVToColor(new float[]{i * 18f, 1f, 0.5f});
        }
    }

    public static int getColor(int index) {
        return COLORS[index];
    }
}
