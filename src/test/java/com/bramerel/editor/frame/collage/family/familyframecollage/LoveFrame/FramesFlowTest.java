/*
 * Drives the photo-frame flow end to end under Robolectric: the home category list, a category's
 * frame list and its pack unpacking, the picker's photo-count check, the editor's masked
 * rendering, slot dragging, effect panels, saving and the leave dialog. Each test starts a
 * ContentServer over stubs/content and publishes its base URL in the content.server system
 * property. openEditor prepares a ready editor by copying the Family2 pack and setting Glob
 * statics, and waitFor pumps the main looper while background loads finish. The after hook waits
 * on the editor's effect catalogs before the server stops, then resets Glide.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame;

import static com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport.awaitCatalogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.PhotoPickerTest.FilledInterstitial;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Theme_Photo_FreeMultiPhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.MainActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.SaveImageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

/** The photo-frame jobs against the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class FramesFlowTest {
    /**
     * A new server per test; JUnit builds a fresh test instance each time, so it is never shared
     * between tests.
     */
    private ContentServer server;
    /**
     * Set only by openEditor, so it stays null in tests that never open the editor and the after
     * hook skips the catalog wait for them.
     */
    private EditActivity_1 editor;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports which one it got.
        server = ContentServer.start(new File("stubs/content"), 0);
        // Set before any activity is built, since the screens under test are expected to load
        // their lists from this server.
        System.setProperty("content.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        if (editor != null) {
            // Lets the four effect lists settle through awaitCatalogs before the server they load
            // from is stopped.
            awaitCatalogs(editor.horviewfilter, editor.horviewfilmy, editor.horvieweffect, editor.horviewscratch);
        }
        System.clearProperty("content.server");
        server.stop();
        // Drops Glide's singleton so the next test's fresh Robolectric application does not reuse
        // this one's instance.
        Glide.tearDown();
    }

    @Test
    public void homeListsTheCategoriesAndOpensOne() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_categories);
        // The served catalog holds two categories, Family then Love, so this waits until both rows
        // are bound.
        waitFor(() -> list.getChildCount() == 2);
        View family = list.getChildAt(0);
        assertEquals("Family", ((TextView) family.findViewById(R.id.txt_categories)).getText().toString());
        assertEquals("Love", ((TextView) list.getChildAt(1).findViewById(R.id.txt_categories)).getText().toString());

        family.findViewById(R.id.applay).performClick();
        // idleFor advances the paused main looper's clock by a second, so navigation the click
        // posts with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoriesActivity.class.getName(), next.getComponent().getClassName());
        // Family is the category with id "1", and it must travel to the next screen as the id
        // extra.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    @Config(shadows = FilledInterstitial.class)
    public void aCategoryWhoseAdLoadsWhileTheAppIsAwayOpensWhenItComesBack() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_categories);
        waitFor(() -> list.getChildCount() == 2);
        // Drains every activity start queued during setup, so the checks below see only what the
        // click causes.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        list.getChildAt(0).findViewById(R.id.applay).performClick();
        // The process lifecycle is a LifecycleRegistry, so the test can push the app to background
        // and foreground by hand.
        LifecycleRegistry app = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        app.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        FilledInterstitial.fill();
        // While the app is stopped, the ad's arrival must not start the next screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        app.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Coming back to the foreground then starts SubCategoriesActivity with the same id extra
        // as the plain click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void aCategoryListsItsFramesAndATwoSlotFrameOpensThePickerForTwo() {
        // Opens the Family category directly by its id, skipping the home screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoriesActivity.class).putExtra("id", "1");
        SubCategoriesActivity frames = Robolectric.buildActivity(SubCategoriesActivity.class, intent).setup().get();
        RecyclerView list = frames.findViewById(R.id.rv_frames);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Family1", ((TextView) list.getChildAt(0).findViewById(R.id.txt_frame)).getText().toString());

        list.getChildAt(1).performClick();
        // The start follows background work, so it is polled for with peek rather than checked at
        // once.
        waitFor(() -> shadowOf(frames).peekNextStartedActivity() != null);
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(Theme_Photo_FreeMultiPhotoSelectorActivity.class.getName(), next.getComponent().getClassName());
        // The pick is handed on through Glob statics: the frame name and its slot count, 2 for
        // this frame.
        assertEquals("Family2", Glob.Sub_name);
        assertEquals(2, Glob.magazinepos);
        // The pack files must exist under DirectoryName plus Family2 for the editor to read later.
        for (String name : new String[]{"family.json", "frame0.png", "mask0.png", "mask1.png"}) {
            assertTrue(name, new File(SubCategoriesActivity.DirectoryName + "Family2/" + name).isFile());
        }
    }

    @Test
    public void thePickerRefusesOnePhotoForTwoSlotsAndGoesOnWithTwo() throws Exception {
        // The picker's required count comes from Glob.magazinepos, set here as a frame pick would
        // set it.
        Glob.magazinepos = 2;
        Theme_Photo_FreeMultiPhotoSelectorActivity picker =
                Robolectric.buildActivity(Theme_Photo_FreeMultiPhotoSelectorActivity.class).setup().get();
        Uri a = photo("a.png", Color.RED), b = photo("b.png", Color.GREEN);

        // One photo for two slots must bring a toast and no navigation.
        picker.choosedClick(Arrays.asList(a));
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        picker.choosedClick(Arrays.asList(a, b));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditActivity_1.class.getName(), next.getComponent().getClassName());
        // The chosen photos reach the editor as URI strings in the uris extra, in pick order.
        assertEquals(Arrays.asList(a.toString(), b.toString()), next.getStringArrayListExtra("uris"));
    }

    @Test
    public void theEditorShowsBothPhotosInsideTheMasks() throws Exception {
        EditActivity_1 editor = openEditor();
        FrameLayout frame = editor.findViewById(R.id.FlnFrame);
        // Renders the laid-out frame into an offscreen bitmap so single pixels can be sampled.
        Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(picture));
        // Family2: two 290x600 masks at (50,150) and (365,150) in the 705x900 design; the frame
        // is blue between them.
        int w = editor.fl_width, h = editor.fl_height, y = h * 450 / 900;
        // Design coordinates scale by w/705 and h/900: x 195 = 50 + 290/2 centres the first mask,
        // 510 = 365 + 145 centres the second, and 352 lies in the gap from 340 to 365; y 450 is
        // mid-height, inside both masks, which span 150 to 750.
        assertEquals(Color.RED, picture.getPixel(w * 195 / 705, y));
        assertEquals(Color.GREEN, picture.getPixel(w * 510 / 705, y));
        assertEquals(Color.rgb(60, 110, 170), picture.getPixel(w * 352 / 705, y));
        assertEquals(View.VISIBLE, EditActivity_1.ivMaskImage1.getVisibility());
        assertEquals(View.GONE, EditActivity_1.ivMaskImage2.getVisibility());
    }

    @Test
    public void draggingASlotMovesIt() throws Exception {
        openEditor();
        // The slot is a static view on EditActivity_1, so it is read from the class rather than
        // the editor instance.
        View slot = EditActivity_1.ivMaskImage1;
        int left = slot.getLeft(), top = slot.getTop();
        // The drag keeps the slot's centre column and its top (height/200) under the finger.
        float x = slot.getWidth() / 2, y = slot.getHeight() / 200;
        // All three events carry the same downTime t, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves by (40, 25) from the down point, which the slot's left and top must
        // follow exactly.
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 40, y + 25, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 40, y + 25, 0));
        // Running the looper lets the requested layout pass happen, so getLeft and getTop reflect
        // the new position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left + 40, slot.getLeft());
        assertEquals(top + 25, slot.getTop());
        // The move must be stored in leftMargin too, so a later layout pass keeps the slot where
        // it was dropped.
        assertEquals(((RelativeLayout.LayoutParams) slot.getLayoutParams()).leftMargin, left + 40);
    }

    @Test
    public void eachEffectPanelAppliesALayerWhoseSliderSetsItsAlphaAndCloseClearsIt() throws Exception {
        EditActivity_1 editor = openEditor();
        // Each row lists one panel's ids in order: opener button, panel, thumbnail list, layer
        // image, alpha slider, close button.
        int[][] panels = {
                {R.id.img_filter, R.id.la_filter, R.id.horviewfilter, R.id.img_filter123, R.id.filter_seekbar, R.id.filter_close},
                {R.id.img_overlay, R.id.la_effect, R.id.horvieweffect, R.id.img_overlay123, R.id.effect_seekbar, R.id.overlay_close},
                {R.id.img_scratch, R.id.la_scratch, R.id.horviewscratch, R.id.img_scratch123, R.id.scratch_seekbar, R.id.scratch_close},
                {R.id.img_filmy, R.id.la_filmy, R.id.horviewfilmy, R.id.img_filmy123, R.id.filmy_seekbar, R.id.filmy_close}};
        for (int[] p : panels) {
            editor.findViewById(p[0]).performClick();
            View panel = editor.findViewById(p[1]);
            // The panel must show as soon as its opener is clicked, before its list has loaded.
            assertEquals(View.VISIBLE, panel.getVisibility());
            RecyclerView effects = editor.findViewById(p[2]);
            // The server offers two effects per list, so this waits for both thumbnails.
            waitFor(() -> effects.getChildCount() == 2);
            // Picking the first thumbnail loads that effect into the layer image in the
            // background, hence the wait that follows.
            effects.getChildAt(0).findViewById(R.id.img_thumb).performClick();
            ImageView layer = editor.findViewById(p[3]);
            waitFor(() -> shows(layer));

            ((SeekBar) editor.findViewById(p[4])).setProgress(100);
            // Slider progress 100 becomes image alpha 100 while the view alpha stays 1, so the
            // strength is set on the image, not the view.
            assertEquals(100, layer.getImageAlpha());
            assertEquals(1f, layer.getAlpha(), 0.001f);

            // Closing must drop the layer's picture and hide the panel, so each panel row is
            // checked on its own.
            editor.findViewById(p[5]).performClick();
            assertTrue(!shows(layer));
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void savingAddsAnImageBesideEveryEarlierSave() throws Exception {
        EditActivity_1 editor = openEditor();
        File folder = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame - Family Photo Collage");
        folder.mkdirs();
        // Earlier saves under all the names Image-0.jpg to Image-9999.jpg.
        for (int i = 0; i < 10000; i++) {
            // Every name from Image-0 to Image-9999 is taken, so the save has to find a free name
            // rather than overwrite one.
            new File(folder, "Image-" + i + ".jpg").createNewFile();
        }
        editor.findViewById(R.id.doneimage).performClick();
        // 10000 earlier files plus exactly one new one: nothing was overwritten.
        assertEquals(10001, folder.list().length);
        // EditActivity_1.file is a static holding the written file; it must sit in that folder,
        // match the naming pattern and be non-empty.
        assertEquals(folder, EditActivity_1.file.getParentFile());
        assertTrue(EditActivity_1.file.getName().matches("Image-\\d+\\.jpg") && EditActivity_1.file.length() > 0);
        // The result screen starts after a delay, so the looper clock is advanced first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SaveImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndStays() throws Exception {
        EditActivity_1 editor = openEditor();
        // a file where the save folder should be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Family Photo Frame - Family Photo Collage").createNewFile());
        // With the folder path taken by a plain file, the save cannot be written, and the editor
        // must toast and not move to the result screen.
        editor.findViewById(R.id.doneimage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void leavingTheEditorAsksAndFinishesOnYes() throws Exception {
        EditActivity_1 editor = openEditor();
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The positive button only dismisses the dialog; the editor must keep running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !editor.isFinishing());

        editor.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one labelled Yes, so it is the one that confirms leaving.
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** Family2 unpacked where SubCategoriesActivity puts it, a red and a green photo, the editor laid out. */
    private EditActivity_1 openEditor() throws Exception {
        // Copies Family2's files straight from the server's content tree, without the download the
        // frame list would do.
        File pack = new File(SubCategoriesActivity.DirectoryName + "Family2");
        pack.mkdirs();
        for (File f : new File("stubs/content/frames/1_Family/Family2").listFiles()) {
            Files.copy(f.toPath(), new File(pack, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The same Glob values the frame list sets when Family2 is picked.
        Glob.Sub_name = "Family2";
        Glob.magazinepos = 2;
        ArrayList<String> uris = new ArrayList<>(Arrays.asList(
                photo("a.png", Color.RED).toString(), photo("b.png", Color.GREEN).toString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity_1.class).putStringArrayListExtra("uris", uris);
        // Kept in the field so the after hook can wait on this editor's catalogs.
        editor = Robolectric.buildActivity(EditActivity_1.class, intent).setup().get();
        // The photos load off the main thread, so this waits until the first slot shows one.
        waitFor(() -> shows(EditActivity_1.ivMaskImage1));
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Writes a 60x90 solid-colour PNG into the app's files dir and returns its file URI; PNG is
     * lossless, so the quality value 100 has no effect.
     */
    private static Uri photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Whether the view holds a picture (setImageBitmap(null) leaves an empty drawable). */
    private static boolean shows(ImageView view) {
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0;
    }

    /** Runs the main looper until done holds, for at most 10 s (Volley, Glide and AsyncTask work off it). */
    private static void waitFor(BooleanSupplier done) {
        // 200 rounds of 50 ms give the 10 s limit, and the real sleep lets the off-looper threads
        // make progress between idles.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final background step posted; if the condition still fails
        // after the limit, the test fails here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
