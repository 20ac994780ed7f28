// Stand-in for the photofilters library's VignetteSubfilter (the library is not served here):
// darkens toward the corners; alpha 0..255 is how dark the corners get.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final float strength;

    /**
     * The context is ignored here, while the library uses it to load a vignette picture that it
     * draws over the bitmap at this alpha; this stub computes a radial darkening instead.
     */
    public VignetteSubfilter(Context context, int alpha) {
        this.strength = alpha / 255f;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float cx = width / 2f, cy = height / 2f;
        float maxD2 = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
                float keep = 1f - strength * (dx * dx + dy * dy) / maxD2;
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = (p & 0xff000000)
                        | (Filter.clamp(((p >> 16) & 0xff) * keep) << 16)
                        | (Filter.clamp(((p >> 8) & 0xff) * keep) << 8)
                        | Filter.clamp((p & 0xff) * keep);
            }
        }
    }
}
