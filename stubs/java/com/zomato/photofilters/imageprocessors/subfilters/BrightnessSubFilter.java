// Stand-in for the photofilters library's BrightnessSubFilter (the library is not served here): adds
// a fixed amount to red, green and blue.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.apply(pixels, (channel, value) -> value + brightness);
    }
}
