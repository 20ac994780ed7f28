// Stand-in for the photofilters library's Filter (the library is not served here): a named list of
// sub-filters run in the order they were added over the pixels of a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private String name;
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Returns a new ARGB_8888 bitmap; the input is left as it is. */
    public Bitmap processFilter(Bitmap input) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(pixels, w, h);
        }
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, w, 0, 0, w, h);
        return output;
    }

    /** Applies op to the red, green and blue of every pixel, clamping to 0..255; alpha stays. */
    public static void apply(int[] pixels, ChannelOp op) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = clamp(op.apply(0, (p >> 16) & 0xff));
            int g = clamp(op.apply(1, (p >> 8) & 0xff));
            int b = clamp(op.apply(2, p & 0xff));
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }

    public static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    public interface ChannelOp {
        /** channel: 0 red, 1 green, 2 blue. */
        float apply(int channel, int value);
    }
}
