package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Photos on disk, the editor started with them, and a bounded wait for Glide and Volley. */
final class CollageTestSupport {
    static final int[] COLOURS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA,
            0xFF00ACC1, 0xFFFB8C00, 0xFF6D4C41, 0xFF546E7A};

    /** The editor that start last built, for awaitCatalogs. */
    private static ActivityController<CollageEditingActivity> started;

    private CollageTestSupport() {
    }

    /** A solid-colour PNG per photo, COLOURS[i] for photo i. */
    static ArrayList<String> photos(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** A solid-colour PNG (COLOURS[i]) added to the MediaStore, as the gallery holds photos. */
    static Uri mediaPhoto(int i) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOURS[i]);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** The editor as the photo picker starts it: Glob.imgcount and the "uris" strings. */
    static CollageEditingActivity open(ArrayList<String> uris) {
        CollageEditingActivity activity = start(uris).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the editor as open does, and keeps its controller so a test can recreate it. */
    static ActivityController<CollageEditingActivity> start(ArrayList<String> uris) {
        Glob.imgcount = uris.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageEditingActivity.class)
                .putStringArrayListExtra("uris", uris);
        started = Robolectric.buildActivity(CollageEditingActivity.class, intent).setup();
        return started;
    }

    /** Waits, before a test stops the content server, for the last editor's catalog replies. */
    static void awaitCatalogs() throws InterruptedException {
        if (started != null) {
            CollageEditingActivity editor = started.get();
            started = null;
            EditScreensSupport.awaitCatalogs(editor.recycle_bg, editor.recycle_bggradiant, editor.recycle_frame);
        }
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Whether the view shows one of the test photos (not the placeholder, not nothing). */
    static boolean showsAPhoto(ImageView view) {
        int colour = shownColour(view);
        for (int c : COLOURS) {
            if (c == colour) {
                return true;
            }
        }
        return false;
    }

    /** The colour in the middle of what the view shows, or 0 while it shows no bitmap. */
    static int shownColour(ImageView view) {
        return shownColour(view, 0.5f, 0.5f);
    }

    /** The colour at a fraction of the width and height of the bitmap the view shows, or 0. */
    static int shownColour(ImageView view, float fx, float fy) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel((int) (bitmap.getWidth() * fx), (int) (bitmap.getHeight() * fy));
    }
}
