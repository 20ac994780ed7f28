// Stand-in for the photofilters library's SubFilter (the library is not served here): one step of a
// Filter, changing packed ARGB pixels in place.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    void process(int[] pixels, int width, int height);
}
