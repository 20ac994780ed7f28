/*
 * Turns a list of image URIs into bitmaps on whatever thread runs LoadBitmapsTask, then hands them
 * to the free collage screen on the handler's thread. Each URI is resolved through the media store
 * to a file path and an orientation, decoded by BitmapUtil.sampeZoomFromFile with maxSize, and
 * rotated when the orientation is nonzero. LoadBitmapsTask collects the non-null, unrecycled
 * results and posts a DeliverResultTask. That task writes them into static fields of
 * Photo_FreeCollageActivity and rebuilds its collage view. The listener field must be set before
 * delivery runs, or the result is dropped.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FreeView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LibBitmapInfo;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BitmapUtil;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.BlurUtil;

import java.util.ArrayList;
import java.util.List;

public class AsyncBitmapsCrop {
   // 描述：异步加载图片并处理

    public final Handler handler = new Handler();

    // 图片地址
    public List<Uri> uris;

    /**
     * Never called through the interface; delivery casts it to Photo_FreeCollageActivity, so only
     * that type works here.
     */
    public OnBitmapCropListener listener;
    public Context context;
    /**
     * Passed unchanged to BitmapUtil.sampeZoomFromFile as the size limit for each decode.
     */
    public int maxSize;

    // 异步加载图片后的回调接口
    public static interface OnBitmapCropListener {
    }

    /**
     * The list is stored by reference, so later changes to it affect which images the task loads.
     */
    public AsyncBitmapsCrop(Context context, List<Uri> uris, int maxSize) {
        this.context = context;
        this.uris = uris;
        this.maxSize = maxSize;
    }

    /**
     * Returns null when the query yields no cursor, no rows, or a null file path; otherwise
     * returns the decoded bitmap, rotated if needed.
     */
    public Bitmap getImage(Uri uri) {
        Bitmap bitmap = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
        // Queries every column and reads only the file path and orientation of the first row.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        String path;
        String rotationstring;
        try {
            path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            rotationstring = cursor.getString(cursor.getColumnIndex(filePathColumn[1]));
        } finally {
            cursor.close();
        }

        if (path!= null) {
            bitmap = BitmapUtil.sampeZoomFromFile(path, maxSize);
            int degree = 0;
            // A missing or empty orientation means no rotation; a non-numeric one makes parseInt
            // throw out of this method.
            if (rotationstring == null || "".equals(rotationstring)){
                degree = 0;
            }
            else{
                degree = Integer.parseInt( rotationstring );
            }

            if (degree != 0) {
                final Matrix matrix = new Matrix();
                final int w = bitmap.getWidth();
                final int h = bitmap.getHeight();
                // For example, an orientation of "90" rotates the bitmap a quarter turn, so a
                // 400x300 decode becomes 300x400.
                matrix.setRotate(degree);
                Bitmap retbmp = Bitmap.createBitmap(bitmap,
                        0,
                        0,
                        w,
                        h,
                        matrix,
                        true
                );
                // createBitmap can hand back the same instance, so the source is recycled only
                // when a new bitmap was made.
                if (bitmap != retbmp) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                return retbmp;
           }
        }
        return bitmap;
    }

    public class LoadBitmapsTask implements Runnable {
        @Override
        public void run() {
            try {
                final List<Bitmap> bmps = new ArrayList<Bitmap>();
                for (Uri uri : uris) {
                    Bitmap bitmap = getImage(uri);

                    // Failed or recycled decodes are skipped, so the list can be shorter than
                    // uris.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bmps.add(bitmap);
                    }
                }
                // Sends the bitmaps to the handler's thread, where the views they update are
                // touched.
                handler.post(new DeliverResultTask(bmps));
            } catch (Exception e) {
                Log.e("eror:::::::", ",,,,,,,,,,,,,,," );
            }
        }

        public class DeliverResultTask implements Runnable {

            public final List result;

            public DeliverResultTask(List result) {
                this.result = result;
            }

            @Override
            public void run() {
                if (listener != null) {
                    // Throws ClassCastException if the listener is any other type.
                    Photo_FreeCollageActivity collageActivit = (Photo_FreeCollageActivity) listener;
                    Photo_FreeCollageActivity.mSrcBitmaps = result;
                    Photo_FreeCollageActivity.mSrcBitmapsCopy = new ArrayList<Bitmap>();
                    for (int i = 0; i < Photo_FreeCollageActivity.mSrcBitmaps.size(); i++) {
                        // Keeps a mutable copy of each loaded bitmap next to the originals, in the
                        // same order.
                        Photo_FreeCollageActivity.mSrcBitmapsCopy.add(Photo_FreeCollageActivity.mSrcBitmaps.get(i).copy(Photo_FreeCollageActivity.mSrcBitmaps.get(i).getConfig(), true));
                    }

                    if (Constant.isSingle && !Photo_FreeCollageActivity.mSrcBitmaps.isEmpty()) {
                        Photo_FreeCollageActivity.resetBottomBar();
                        // In single mode the first bitmap, run through BlurUtil.process with 10,
                        // becomes the view background.
                        Photo_FreeCollageActivity.tlView.setBackgroundImageBitmap(BlurUtil.process(Photo_FreeCollageActivity.mSrcBitmaps.get(0), 10), true);
                    }
                    if (Photo_FreeCollageActivity.mSrcBitmaps != null && Photo_FreeCollageActivity.mSrcBitmaps.size() >= 1) {
                        if (Photo_FreeCollageActivity.mSrcBitmaps.size() > 0) {
                            Photo_FreeCollageActivity.tlView.imagecount = Photo_FreeCollageActivity.mSrcBitmaps.size();
                            FreeView.bitmaps = Photo_FreeCollageActivity.mSrcBitmaps;
                            // one default bitmap info per selected uri
                            int index = 0;
                            // Keys come from the activity's own uris starting at 0, so they match
                            // bitmap positions only when no image was skipped.
                            for (Uri uri : collageActivit.uris) {
                                LibBitmapInfo info = new LibBitmapInfo();
                                info.mIsHorizontalMirror = false;
                                info.mRotationDegree = 0;
                                info.mUri = uri;
                                Photo_FreeCollageActivity.tlView.bitmapInfosMaps.put(index, info);
                                index++;
                            }
                            // Lays out the free collage using the activity's container width and
                            // height.
                            Photo_FreeCollageActivity.tlView.changeToFreeCollage(collageActivit.containerWidth, collageActivit.containerHeight);
                        }
                        collageActivit.onBottomCommonClick();
                        Photo_FreeCollageActivity.tlView.noStickerSelected();
                        Photo_FreeCollageActivity.resetBottomBar();
                        Photo_FreeCollageActivity.viewTemplateBottomBar1.setVisibility(View.VISIBLE);
                        Photo_FreeCollageActivity.tlView.sfcView_faces.cancelSelected();
                        Photo_FreeCollageActivity.tlView.sfcView_faces.invalidate();
                    } else {
                        // Reached when no image loaded, for example when every URI returned null.
                        Toast.makeText(collageActivit, "Image is not exist!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
