package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util;

import android.graphics.Bitmap;

/**
 * Blurs pictures for the square collage's blurred backgrounds.
 */
public final class BlurUtil {

    private BlurUtil() {
    }

    /**
     * Returns a blurred copy (two box-blur passes each way, radius in pixels); radius 0 gives a plain
     * copy. The source is left as it is.
     */
    public static Bitmap process(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, tmp, w, h, radius, 1, w);
                boxBlur(tmp, pixels, h, w, radius, w, 1);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its radius neighbours along lines of length len; step moves along a
     * line, lineStep from one line to the next. Edges repeat the end pixels.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                int add = in[base + clamp(i + radius + 1, len) * step];
                int drop = in[base + clamp(i - radius, len) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}
