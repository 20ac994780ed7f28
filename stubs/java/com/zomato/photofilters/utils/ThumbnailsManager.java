// Stand-in for the photofilters library's ThumbnailsManager (the library is not served here): collects
// thumbnails, then processThumbs shrinks each picture to a thumbnail and runs its filter on it.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {
    private static final int THUMB_SIZE_DP = 64;
    private static List<ThumbnailItem> filterThumbs = new ArrayList<>();
    public static List<ThumbnailItem> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem item) {
        filterThumbs.add(item);
    }

    public static void clearThumbs() {
        filterThumbs = new ArrayList<>();
        processedThumbs = new ArrayList<>();
    }

    /** Moves every added thumbnail, shrunk and filtered, into processedThumbs. */
    public static void processThumbs(Context context) {
        int size = (int) (THUMB_SIZE_DP * context.getResources().getDisplayMetrics().density);
        for (ThumbnailItem item : filterThumbs) {
            Bitmap small = Bitmap.createScaledBitmap(item.image, size, size, true);
            if (item.filter != null) {
                Bitmap filtered = item.filter.processFilter(small);
                if (small != item.image) {
                    small.recycle();
                }
                small = filtered;
            }
            item.image = small;
            processedThumbs.add(item);
        }
        filterThumbs = new ArrayList<>();
    }
}
