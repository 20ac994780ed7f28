/*
 * Holds one shared scanner. initThumbLoader creates it, with a single-thread executor, only once.
 * Every call to initThumbLoader points it at the given context and MediaDbScan. ScanRunnable runs
 * the scan on the executor thread and posts the MediaBucket to the main looper, where mListener
 * receives it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaBucket;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaDbScan;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnMediaDbScanListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the gallery scan off the main thread and tells mListener on the main thread. One shared
 * instance, loader, made by initThumbLoader; the listener shuts it down and clears it when done.
 */
public class AsyncMediaDbScanExecutor {

    public static AsyncMediaDbScanExecutor loader;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService executorService;
    public Context mContext;
    public MediaDbScan mMediaDbScan;
    public OnMediaDbScanListener mListener;

    public static void initThumbLoader(Context context, MediaDbScan mediaDbScan) {
        // Later calls keep the existing executor and only replace the context and the scan, so
        // scans are still run one at a time on one thread.
        if (loader == null) {
            loader = new AsyncMediaDbScanExecutor();
            loader.executorService = Executors.newSingleThreadExecutor();
        }
        loader.mContext = context;
        loader.mMediaDbScan = mediaDbScan;
    }

    public class ScanRunnable implements Runnable {
        @Override
        public void run() {
            // scan runs on the executor's background thread. Only the delivery is posted to the
            // main thread.
            final MediaBucket result = mMediaDbScan.scan(mContext);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted task runs, not when the scan starts. If
                    // it is cleared in between, the result is dropped.
                    if (mListener != null) {
                        mListener.onMediaDbScanFinish(result);
                    }
                }
            });
        }
    }
}
