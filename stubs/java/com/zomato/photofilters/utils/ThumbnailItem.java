// Stand-in for the photofilters library's ThumbnailItem (the library is not served here): one entry
// of a filter strip, its picture, its filter (null for the unfiltered one) and its name.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
    public String filterName;
}
