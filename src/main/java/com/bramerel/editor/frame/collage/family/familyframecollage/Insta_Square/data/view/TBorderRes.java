/*
 * Describes a border as eight asset paths, one for each edge and corner, and decodes any asset
 * path into a Bitmap through a Context's AssetManager.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TBorderRes extends WBImageRes {

    public Context context;
    public String bottomUri;
    public String rightBottomCornorUri;
    public String rightTopCornorUri;
    public String leftUri;
    public String rightUri;
    public String leftBottomCornorUri;
    public String topUri;
    public String leftTopCornorUri;

    public TBorderRes(Context context) {
        this.context = context;
    }

    /**
     * Uses the passed context rather than the stored field; returns null when the asset cannot be
     * opened or decoded, and try-with-resources closes the stream either way.
     */
    public Bitmap readFromAssert(Context context, String s) {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(s)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
