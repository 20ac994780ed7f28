// Stand-in for the photofilters library's geometry.Point (the library is not served here): one knot
// of a tone curve, input level x mapped to output level y, both 0..255.
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
