package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pool that decodes gallery thumbnails for the pickers. The pickers start it
 * in onCreate/onStart and shut it down in onStop; loads asked for while it is down are dropped.
 */
public class AsyncThumbnailLoader {

    public interface OnImageLoadListener {
    }

    public static ExecutorService executorService;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void initThumbLoader() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(2);
        }
    }

    public static void shutdownThumbLoder() {
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
    }

    /**
     * Shows item's width x width thumbnail in view once decoded, unless view was given another
     * item meanwhile (the view's tag says which item it shows).
     */
    public static void loadThumbnail(final Context context, final MediaItem item, final int width, final ImageView view) {
        view.setTag(item);
        view.setImageBitmap(null);
        if (executorService == null) {
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = item.getThumbnail(context, width);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getTag() == item) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
