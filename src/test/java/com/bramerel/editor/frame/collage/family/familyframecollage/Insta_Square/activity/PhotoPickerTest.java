/*
 * Robolectric tests for the multi-photo picker activity over GalleryProvider serving
 * stubs/gallery, plus one test that runs three picker screens through a pick that waits for an ad.
 * Before each test the provider is reset and Constant.mediaBucket cleared; open() launches the
 * picker and waits for its album list, and openAlbum() opens an album by display name and waits
 * for its grid. colour() names a pixel by channel thresholds so thumbnails and decoded photos can
 * be checked. The FilledInterstitial shadow replaces InterstitialAd's load and show so a test
 * decides when the ad loads.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.PhotoChooseBarView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.gallery.GalleryProvider;

/**
 * The collage picker over the gallery stand-in and its sample photos (stubs/gallery: albums
 * Camera and Family, two photos each).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * Set by open() or directly by a test.
     */
    collage_Photo_FreeMultiPhotoSelectorActivity picker;

    @Before
    public void gallery() {
        GalleryProvider.use(new File("stubs/gallery"));
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // Cleared so each picker starts without albums from an earlier test.
        Constant.mediaBucket = null;
    }

    @Test
    public void albumsAreListedWithNameCountAndCover() throws Exception {
        open();
        assertEquals(2, picker.listView1.getCount());
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Reading rows with getChildAt needs both rows laid out.
            View row = picker.listView1.getChildAt(i);
            // Each entry is name then count, e.g. Camera 2.
            rows.add(((TextView) row.findViewById(R.id.bucket_name)).getText() + " " + ((TextView) row.findViewById(R.id.bucket_count)).getText());
            ImageView cover = row.findViewById(R.id.bucket_cover);
            // Covers load asynchronously, so each is polled.
            waitUntil(() -> cover.getDrawable() != null);
        }
        assertEquals(Set.of("Camera 2", "Family 2"), rows);
    }

    @Test
    public void anAlbumOpensAsAGridOfItsPhotos() throws Exception {
        open();
        GridView grid = openAlbum("Family");
        assertEquals("Family", picker.tx_title.getText().toString());
        assertEquals(2, grid.getChildCount());
        Set<String> colours = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) grid.getChildAt(i);
            waitUntil(() -> cell.getDrawable() != null);
            Bitmap thumb = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            // The centre pixel names the cell's colour.
            colours.add(colour(thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2)));
        }
        assertEquals(Set.of("green", "orange"), colours);
    }

    @Test
    public void photosArePickedUpToTheCapAndATapOnTheBarTakesOneOut() throws Exception {
        open();
        GridView grid = openAlbum("Camera");
        for (int i = 0; i < 10; i++) {
            // Ten taps alternate between cells 0 and 1; the cap of 9 stops the tenth, and a photo
            // may be picked more than once.
            grid.performItemClick(grid.getChildAt(i % 2), i % 2, i % 2);
        }
        assertEquals(9, picker.chooseBarView.getItemCount());
        assertEquals("9/9 photos selected", picker.tx_middle.getText().toString());
        ((android.view.ViewGroup) picker.chooseBarView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(8, picker.chooseBarView.getItemCount());
        assertEquals("8/9 photos selected", picker.tx_middle.getText().toString());
    }

    @Test
    public void nextHandsThePickedPhotosToTheCollageEditor() throws Exception {
        open();
        GridView grid = openAlbum("Family");
        List<String> picked = new ArrayList<>();
        // Picks 1 before 0, so the check also proves the picks keep their click order.
        for (int i : new int[]{1, 0}) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            picked.add(((MediaItem) grid.getItemAtPosition(i)).getImgUri().toString());
        }
        picker.btOK.performClick();
        // Idles a second, as the hand-off may be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageEditingActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> uris = next.getStringArrayListExtra("uris");
        assertEquals(picked, uris);
        // Glob.imgcount must equal the number of photos picked.
        assertEquals(2, Glob.imgcount);
        Set<String> colours = new HashSet<>();
        for (String uri : uris) {
            // Reads each URI back through the content resolver to check it names a real photo.
            try (InputStream in = picker.getContentResolver().openInputStream(Uri.parse(uri))) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                // Pixel (100, 75) is read from each decoded photo.
                colours.add(colour(photo.getPixel(100, 75)));
            }
        }
        assertEquals(Set.of("green", "orange"), colours);
    }

    @Test
    public void backFromAnAlbumShowsTheAlbumsAgainAndThenLeaves() throws Exception {
        open();
        openAlbum("Camera");
        // The first back closes the album and restores the title; the second leaves the picker.
        picker.btBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.gridFragement.isHidden());
        assertEquals("Albums", picker.tx_title.getText().toString());
        picker.btBack.performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theBackKeyClosesAnOpenAlbumFirst() throws Exception {
        open();
        openAlbum("Camera");
        // The system back key only closes the album and keeps the picker running.
        picker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.gridFragement.isHidden());
        assertEquals("Albums", picker.tx_title.getText().toString());
        assertFalse(picker.isFinishing());
    }

    @Test
    @Config(shadows = FilledInterstitial.class)
    public void aPickWhoseAdLoadsWhileTheAppIsAwayGoesOnWhenItComesBack() {
        List<Uri> uris = Arrays.asList(Uri.parse("content://media/external/images/media/1"), Uri.parse("content://media/external/images/media/2"));
        Glob.magazinepos = 2;
        Class<?>[][] flows = {
                {Photo_FreeSinglePhotoSelectorActivity.class, Photo_FreeCollageActivity.class},
                {Theme_Photo_FreeMultiPhotoSelectorActivity.class, EditActivity_1.class},
                {collage_Photo_FreeMultiPhotoSelectorActivity.class, CollageEditingActivity.class}};
        for (Class<?>[] flow : flows) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) flow[0]).setup();
            // The single-photo selector gets only the first URI.
            List<Uri> picked = flow[0] == Photo_FreeSinglePhotoSelectorActivity.class ? uris.subList(0, 1) : uris;
            // No ad closed yet, so the pick asks for one.
            new SFun(screen.get()).setTimeVar("mytime", 0);
            ((PhotoChooseBarView.OnChooseClickListener) screen.get()).choosedClick(picked);
            // The ad loads while the screen is stopped; no editor may start then.
            screen.pause().stop();
            FilledInterstitial.fill();
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
            // Coming back must start the editor with the picked URIs.
            screen.restart().resume();
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(flow[1].getName(), next.getComponent().getClassName());
            // Compared as strings because one side holds Uri objects and the other plain strings.
            assertEquals(picked.toString(), next.getStringArrayListExtra("uris").toString());
        }
    }

    /**
     * An interstitial that fills, in place of the stand-in's "no fill": a load waits until the
     * test calls fill(), and show() closes the ad at once.
     */
    @Implements(InterstitialAd.class)
    public static class FilledInterstitial {
        /**
         * The last ad whose load was called; it is static, so fill() answers only that ad,
         * whichever screen created it.
         */
        private static InterstitialAd last;
        @RealObject
        private InterstitialAd ad;

        @Implementation
        protected void loadAd(AdRequest request) {
            // Only records the ad, so nothing loads until fill() is called.
            last = ad;
        }

        @Implementation
        protected void show() {
            // Closing at once lets the pick go on without waiting.
            listener(ad).onAdClosed();
        }

        /** Answers the last load: the ad has loaded. */
        public static void fill() {
            listener(last).onAdLoaded();
        }

        private static AdListener listener(InterstitialAd ad) {
            // Reads the ad's private field named listener by reflection; a missing listener makes
            // the callers throw.
            return ReflectionHelpers.getField(ad, "listener");
        }
    }

    @Test
    public void anEmptyGallerySaysNoPicture() throws Exception {
        // An empty temporary folder gives a gallery with no photos.
        GalleryProvider.use(Files.createTempDirectory("empty").toFile());
        picker = Robolectric.buildActivity(collage_Photo_FreeMultiPhotoSelectorActivity.class).setup().get();
        // The toast comes after the asynchronous scan, so it is polled.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No picture!", ShadowToast.getTextOfLatestToast());
        // With no photos, the album list never gets an adapter.
        assertNull(picker.listView1.getAdapter());
    }

    private void open() throws InterruptedException {
        picker = Robolectric.buildActivity(collage_Photo_FreeMultiPhotoSelectorActivity.class).setup().get();
        // The album adapter is set once the gallery scan finishes.
        waitUntil(() -> picker.listView1.getAdapter() != null);
    }

    private GridView openAlbum(String name) throws InterruptedException {
        // Every album whose first item has the name is clicked; with no match the wait below
        // fails.
        for (int i = 0; i < picker.adapter.bucketsList.size(); i++) {
            if (picker.adapter.bucketsList.get(i).get(0).buketDisplayName.equals(name)) {
                picker.listView1.performItemClick(picker.listView1.getChildAt(i), i, i);
            }
        }
        waitUntil(() -> picker.gridFragement != null && picker.gridFragement.gridView != null
                && picker.gridFragement.gridView.getChildCount() > 0);
        return picker.gridFragement.gridView;
    }

    /**
     * Checks green, orange, red, then blue, e.g. rgb(60, 200, 60) gives green; any other pixel
     * comes back as hex, so a failed assertion shows the value.
     */
    private static String colour(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        if (g > 120 && r < 100 && b < 100) return "green";
        if (r > 200 && g > 100 && g < 180 && b < 80) return "orange";
        if (r > 180 && g < 80 && b < 80) return "red";
        if (b > 160 && r < 80) return "blue";
        return Integer.toHexString(pixel);
    }

    /**
     * Polls up to 200 rounds of idle plus a 50 ms sleep, then idles once more and fails if the
     * condition still does not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
