/*
 * Reads every external image row from MediaStore, newest first, and turns each row into a
 * MediaItem. Each item records the image id, bucket id, bucket name and orientation. Items are
 * grouped into a MediaBucket, which is stored in Constant.mediaBucket when at least one row
 * exists. Callers read the result from Constant.mediaBucket after scan returns.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;

public class MediaDbScan {

    // The scan result is published through Constant.mediaBucket; this method always returns null
    public MediaBucket scan(Context context) {
        MediaBucket mediaBucket = new MediaBucket(context);
        try {
            String[] projection = new String[]{"_id", "_data", "datetaken", "bucket_id", "bucket_display_name", "orientation", "_size", "date_added", "date_modified"};
            // Without permission to read external images, this query throws, and the outer catch
            // handles it.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
            try {
                // An empty result skips the loop and leaves Constant.mediaBucket unchanged.
                if (cursor.moveToFirst()) {
                    // A missing column makes getColumnIndexOrThrow throw. The two bucket columns
                    // use getColumnIndex, which gives -1 instead.
                    int imgIdColumIndex = cursor.getColumnIndexOrThrow("_id");
                    int buketColumIndex = cursor.getColumnIndex("bucket_id");
                    int buketDisplayColum = cursor.getColumnIndex("bucket_display_name");
                    int dataColumnIndex = cursor.getColumnIndexOrThrow("_data");
                    int dateAddedColumIndex = cursor.getColumnIndexOrThrow("date_added");
                    int orientationColumIndex = cursor.getColumnIndexOrThrow("orientation");
                    do {
                        MediaItem media = new MediaItem();
                        media.imgId = cursor.getString(imgIdColumIndex);
                        media.buketId = cursor.getString(buketColumIndex);
                        media.buketDisplayName = cursor.getString(buketDisplayColum);
                        cursor.getString(dataColumnIndex);
                        cursor.getLong(dateAddedColumIndex);
                        media.orientation = cursor.getInt(orientationColumIndex);
                        mediaBucket.addMediaItem(media);
                    } while (cursor.moveToNext());
                    // Publishing happens only after every row is read, so an exception partway
                    // through never exposes a partial bucket.
                    Constant.mediaBucket = mediaBucket;
                }
                cursor.close();
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            } catch (Throwable throwable) {
            }
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
