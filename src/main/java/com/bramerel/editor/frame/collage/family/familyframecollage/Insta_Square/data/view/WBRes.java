package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A named entry of a picker list (colour, gradient, image, frame, layout) with an optional icon.
 */
public class WBRes {
    public Context context;
    public String name;
    public String iconFileName;
    public LocationType iconType;
    public String showText;
    public boolean isShowText;
    public int textColor;

    /**
     * ASSERT: the file name is a path inside the app's assets; CACHE: a path on the file system.
     */
    public enum LocationType {
        ASSERT, CACHE
    }

    public void setName(String name) {
        this.name = name;
    }

    public Resources getResources() {
        return context.getResources();
    }

    /**
     * Decodes the icon from assets; null when there is none, it is not an asset or it cannot be read.
     */
    public Bitmap getIconBitmap() {
        if (iconFileName == null || iconType != LocationType.ASSERT) {
            return null;
        }
        return decodeAsset(iconFileName);
    }

    protected Bitmap decodeAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
