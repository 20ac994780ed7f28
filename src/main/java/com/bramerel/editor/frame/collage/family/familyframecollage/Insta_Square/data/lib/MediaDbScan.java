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
            String[] strArr = new String[]{"_id", "_data", "datetaken", "bucket_id", "bucket_display_name", "orientation", "_size", "date_added", "date_modified"};
            // Newest first, and addMediaItem appends, so each bucket list stays newest first.
            Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "date_added DESC");
            try {
                // A null cursor fails here and is caught below; an empty result leaves
                // Constant.mediaBucket unchanged.
                if (query.moveToFirst()) {
                    int imgIdColumIndex = query.getColumnIndexOrThrow("_id");
                    int buketColumIndex = query.getColumnIndex("bucket_id");
                    int buketDisplayColum = query.getColumnIndex("bucket_display_name");
                    int dataColumnIndex = query.getColumnIndexOrThrow("_data");
                    int dateAddedColumIndex = query.getColumnIndexOrThrow("date_added");
                    int orientationColumIndex = query.getColumnIndexOrThrow("orientation");
                    do {
                        MediaItem media = new MediaItem();
                        media.imgId = query.getString(imgIdColumIndex);
                        media.buketId = query.getString(buketColumIndex);
                        media.buketDisplayName = query.getString(buketDisplayColum);
                        query.getString(dataColumnIndex);
                        query.getLong(dateAddedColumIndex);
                        media.orientation = query.getInt(orientationColumIndex);
                        mediaBucket.addMediaItem(media);
                    } while (query.moveToNext());
                    // Published only after every row is added, so readers never see a half-filled
                    // bucket set.
                    Constant.mediaBucket = mediaBucket;
                }
                query.close();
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
