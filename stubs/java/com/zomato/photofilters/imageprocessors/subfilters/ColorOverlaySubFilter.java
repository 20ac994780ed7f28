// Stand-in for the photofilters library's ColorOverlaySubFilter (the library is not served here):
// adds depth times the given red, green and blue fractions to each pixel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final float[] add;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.add = new float[]{depth * red, depth * green, depth * blue};
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.apply(pixels, (channel, value) -> value + add[channel]);
    }
}
