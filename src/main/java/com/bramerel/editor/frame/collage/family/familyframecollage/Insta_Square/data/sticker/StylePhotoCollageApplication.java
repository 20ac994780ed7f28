package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker;

import android.app.Application;

/**
 * The square collage's application class; it tells whether the heap is small.
 */
public class StylePhotoCollageApplication extends Application {

    /** True when the VM may use 64 MB or less. */
    public static boolean isLowMemoryDevice() {
        return Runtime.getRuntime().maxMemory() <= 64L * 1024 * 1024;
    }
}
