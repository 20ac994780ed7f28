// Stand-in for the photofilters library's ToneCurveSubFilter (the library is not served here): maps
// levels through curves drawn straight between knots, first the curve for all channels, then the
// red, green and blue curves. A null curve leaves its levels as they are.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgb;
    private final int[][] channels;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgb = table(rgbKnots);
        channels = new int[][]{table(redKnots), table(greenKnots), table(blueKnots)};
    }

    private static int[] table(Point[] knots) {
        int[] t = new int[256];
        for (int v = 0; v < 256; v++) {
            t[v] = v;
        }
        if (knots == null || knots.length < 2) {
            return t;
        }
        for (int k = 0; k < knots.length - 1; k++) {
            Point a = knots[k], b = knots[k + 1];
            for (int v = (int) Math.ceil(a.x); v <= b.x && v < 256; v++) {
                float f = b.x == a.x ? 0 : (v - a.x) / (b.x - a.x);
                t[v] = Filter.clamp(a.y + (b.y - a.y) * f);
            }
        }
        return t;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.apply(pixels, (channel, value) -> channels[channel][rgb[value]]);
    }
}
