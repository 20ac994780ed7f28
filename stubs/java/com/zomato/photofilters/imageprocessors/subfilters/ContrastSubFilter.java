// Stand-in for the photofilters library's ContrastSubFilter (the library is not served here):
// stretches each channel away from mid grey by a factor (1 keeps the picture).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.apply(pixels, (channel, value) -> (value - 128) * contrast + 128);
    }
}
