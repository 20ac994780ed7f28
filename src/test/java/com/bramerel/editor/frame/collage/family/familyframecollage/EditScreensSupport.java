package com.bramerel.editor.frame.collage.family.familyframecollage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.TextActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** What the photo edit, text and sticker tests of the three editors share. */
public final class EditScreensSupport {

    private EditScreensSupport() {
    }

    /** A 40x20 photo: its left quarter red, the rest blue; returned as a file:// Uri string. */
    static String photo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file).toString();
    }

    static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    /** The photo turned a quarter clockwise: taller than wide, red on top, blue below. */
    static boolean isRotatedPhoto(Bitmap b) {
        return b.getHeight() > b.getWidth() && isRed(b.getPixel(b.getWidth() / 2, 2))
                && isBlue(b.getPixel(b.getWidth() / 2, b.getHeight() - 3));
    }

    static Bitmap bitmapOf(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Runs the main looper and waits (up to 10 s) for background work until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits until the screen's catalog replies have filled these lists. A test calls it before it
     * stops the content server: a request still in flight would fail then, and Volley would deliver
     * the error (a toast) into the next test, before that test has an application.
     */
    public static void awaitCatalogs(RecyclerView... lists) throws InterruptedException {
        waitFor(() -> Stream.of(lists).allMatch(list -> list.getAdapter() != null));
    }

    /** Opens the text screen the editor started, types, picks a colour and taps Done. */
    static <T extends TextActivity> T typeText(Class<T> screen, android.content.Intent started, String text) {
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        activity.text_input.setText(text);
        activity.text_colors.getChildAt(2).performClick();
        activity.findViewById(R.id.text_done).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    /** Number of pixels the view draws that are not transparent. */
    static int drawnPixels(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * In the picker the editor started: waits for the Love stickers, switches to Flower, waits for
     * its stickers to show and taps the first; the picker closes.
     */
    static void pickFlowerSticker(Class<? extends Activity> pickerClass, android.content.Intent started) throws InterruptedException {
        Activity picker = Robolectric.buildActivity(pickerClass, started).setup().get();
        RecyclerView love = picker.findViewById(R.id.cd_gridview_love);
        waitFor(() -> love.getAdapter() != null && love.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.cd_flower).performClick();
        RecyclerView flower = picker.findViewById(R.id.cd_gridview_flower);
        waitFor(() -> flower.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) flower.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_thumb)).getDrawable() != null);
        flower.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_thumb).performClick();
        assertTrue(picker.isFinishing());
    }

    /**
     * Opens the picker, taps its Flower card twice before any reply, gives both replies time to
     * arrive and returns how many stickers the Flower grid then holds.
     */
    static int flowerStickersAfterTwoTaps(Class<? extends Activity> pickerClass) throws InterruptedException {
        Activity picker = Robolectric.buildActivity(pickerClass).setup().get();
        picker.findViewById(R.id.cd_flower).performClick();
        picker.findViewById(R.id.cd_flower).performClick();
        RecyclerView flower = picker.findViewById(R.id.cd_gridview_flower);
        waitFor(() -> flower.getAdapter() != null && flower.getAdapter().getItemCount() >= 2);
        long replies = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > replies);
        return flower.getAdapter().getItemCount();
    }
}
