package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util;

import android.graphics.Bitmap;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaBucket;

/**
 * Values shared between screens: the last gallery scan, the single-photo mode of the free
 * collage, and the last saved picture with its path (shown by the result screen).
 */
public class Constant {
    public static MediaBucket mediaBucket;
    public static boolean isSingle;
    public static String path;
    public static Bitmap finalImage;
}
