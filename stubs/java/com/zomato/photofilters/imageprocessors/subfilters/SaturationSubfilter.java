// Stand-in for the photofilters library's SaturationSubfilter (the library is not served here):
// moves each pixel away from (level > 0) or toward (level < 0) its grey, level in percent;
// -100 gives a grey picture.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float factor;

    public SaturationSubfilter(float level) {
        this.factor = Math.max(0f, 1f + level / 100f);
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xff000000)
                    | (Filter.clamp(grey + (r - grey) * factor) << 16)
                    | (Filter.clamp(grey + (g - grey) * factor) << 8)
                    | Filter.clamp(grey + (b - grey) * factor);
        }
    }
}
