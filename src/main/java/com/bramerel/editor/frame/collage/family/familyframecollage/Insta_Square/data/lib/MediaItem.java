/*
 * Represents one image from the device media store by its row id and builds a square thumbnail
 * bitmap for it. getImgUri turns the id into a content URI. getThumbnail first looks up a stored
 * thumbnail path for that id, caches it in mThumbPath, decodes it, rotates it by orientation and
 * center-crops it to width by width. When no thumbnail bitmap is obtained, it falls back to
 * TextAppearanceConfig.CropItemImage on the full image URI.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.material.resources.TextAppearanceConfig;

public class MediaItem {
    /**
     * Rotation in degrees applied to the decoded thumbnail; -1 and 0 both leave it unrotated.
     */
    public int orientation;
    public String buketDisplayName;
    public String buketId;
    /**
     * Media store row id, appended to the images content URI and matched against image_id in the
     * thumbnail query.
     */
    public String imgId;
    /**
     * Cached thumbnail file path. It stays null when the query finds no row, so the lookup runs
     * again on every call until a thumbnail exists.
     */
    public String mThumbPath = null;


    public Uri getImgUri() {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId);
    }

    public Bitmap getThumbnail(Context context, int width) {
        String[] projection;
        if (mThumbPath == null) {
            ContentResolver cr = context.getContentResolver();
            String id = imgId;
            String thumWhere = "image_id=" + id;
            projection = new String[]{MediaStore.Images.Thumbnails.DATA,
                    MediaStore.Images.Thumbnails.KIND,
                    MediaStore.Images.Thumbnails._ID};
            // 进行查询
            Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                    thumWhere, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.getCount();
                cursor.moveToFirst();
                String path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
                mThumbPath = path;
            } else {
                mThumbPath = null;
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        Bitmap bitmaps = null;
        if (mThumbPath != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDither = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.outHeight = width;
            opts.outWidth = width;
            bitmaps = BitmapFactory.decodeFile(mThumbPath, opts);
        }
        if (bitmaps != null && !bitmaps.isRecycled()) {
            if (orientation != -1 && orientation != 0) {
                Matrix matrix = new Matrix();
                // Rotation produces a new bitmap, so the decoded one is recycled right after to
                // free its pixels.
                matrix.setRotate(this.orientation, bitmaps.getWidth(),
                        bitmaps.getHeight());
                Bitmap b = Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(),
                        matrix, true);
                if (!bitmaps.isRecycled()) {
                    bitmaps.recycle();
                }
                bitmaps = b;
            }
            // Already-square bitmaps are returned as decoded, not scaled to width: a 96x96
            // thumbnail stays 96x96 even for width 200.
            if (bitmaps.getWidth() == bitmaps.getHeight()) {
                return bitmaps;
            }
            // Non-square bitmaps are center-cropped and scaled, so 512x384 with width 200 gives
            // 200x200. extractThumbnail can return its input, so the source is recycled only when
            // a different bitmap came back.
            Bitmap rs = ThumbnailUtils.extractThumbnail(bitmaps, width, width);
            if (bitmaps != rs) {
                bitmaps.recycle();
            }
            return rs;
        }
        // No usable thumbnail: fall back to cropping the original image
        Bitmap cropped = null;
        try {
            // Fixed size passed to the crop helper; its result is then cropped to width by width,
            // like the thumbnail path.
            int newWidth = 180;
            cropped = TextAppearanceConfig.CropItemImage(context, getImgUri(), newWidth);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap rs = ThumbnailUtils.extractThumbnail(cropped, width, width);
        if (cropped != rs) {
            cropped.recycle();
        }
        return rs;
    }


}
