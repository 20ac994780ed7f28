/*
 * Image background resource that reads its icon and image from plain file paths when they are
 * marked CACHE, and otherwise defers to the WBImageRes loaders.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes.LocationType;

import java.io.FileInputStream;
import java.io.IOException;

public class BgRes extends WBImageRes {
    /**
     * Decodes the file at the given path into ARGB_8888, downsampled by inSampleSize (1 keeps full
     * size, 2 halves width and height); a missing or unreadable file returns null, and the stream
     * is closed either way.
     */
    public final Bitmap getCacheBitmap(String filename, int inSampleSize) {
        try (FileInputStream fis = new FileInputStream(filename)) {
            Options options = new Options();
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Config.ARGB_8888;
            return BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        if (this.iconFileName == null) {
            return null;
        }
        // A null icon name returns null before any location check; CACHE reads the name as a file
        // path at full size.
        if (this.iconType == LocationType.CACHE) {
            return getCacheBitmap(this.iconFileName, 1);
        }
        return super.getIconBitmap();
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        // Only CACHE images are read from the file path at full size; other location types use the
        // parent loader.
        if (this.imageType == LocationType.CACHE) {
            return getCacheBitmap(this.imageFileName, 1);
        }
        return super.getLocalImageBitmap();
    }
}
