/*
 * Robolectric tests that drive the frame editor activity against a local content server and a
 * frame pack copied onto disk. Setup puts the server's address in a system property, points static
 * Glob fields at the pack, copies three files into the directory the editor reads, and launches
 * the editor with one photo URI. Teardown waits on the editor's four horizontal lists, stops the
 * server and deletes the pack. Most tests start a sub-screen from the editor, drive it, and hand
 * its result back through receiveResult so the editor's result handling runs. Assertions read
 * static fields of the activities, so some tests reset the statics they rely on first.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.StickerImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.ImageEditorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.SubCategoriesActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Frame_TextActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Frame_insta_activity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import stubs.server.ContentServer;

/** The frame editor's photo edit, text and sticker screens. */
@RunWith(RobolectricTestRunner.class)
public class FrameEditScreensTest {

    /**
     * Started fresh before each test and stopped in cleanUp.
     */
    private ContentServer server;
    /**
     * Directory created in setup and removed after each test; the removal goes only one level
     * deep, so it must hold plain files only.
     */
    private File pack;
    private EditActivity_1 editor;

    /** A one-slot frame pack where the editor looks for it, and the editor open on one photo. */
    @Before
    public void openEditorWithOnePhoto() throws Exception {
        server = ContentServer.start(new File("stubs/content"), 0);
        // Set before the editor is built, so the address is in place when the activity starts.
        System.setProperty("content.server", server.baseUrl());
        // Sub_name names both the pack directory and the pack the editor opens; it and magazinepos
        // must be set before the editor is built.
        Glob.Sub_name = "Family1";
        Glob.magazinepos = 1;
        // The path is joined by plain string concatenation onto DirectoryName.
        pack = new File(SubCategoriesActivity.DirectoryName + Glob.Sub_name);
        pack.mkdirs();
        for (String name : new String[]{"family.json", "frame0.png", "mask0.png"}) {
            // REPLACE_EXISTING lets a pack left over from an interrupted run be overwritten
            // instead of failing the copy.
            Files.copy(new File("stubs/content/frames/1_Family/Family1", name).toPath(), new File(pack, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<String> uris = new ArrayList<>();
        uris.add(photo());
        // setup() runs create, start and resume, so the editor is showing when the test body
        // begins.
        editor = Robolectric.buildActivity(EditActivity_1.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity_1.class).putStringArrayListExtra("uris", uris))
                .setup().get();
    }

    @After
    public void cleanUp() throws Exception {
        // Called before the server stops, so whatever these lists wait for can still reach the
        // server.
        awaitCatalogs(editor.horviewfilter, editor.horviewfilmy, editor.horvieweffect, editor.horviewscratch);
        server.stop();
        for (File f : pack.listFiles()) {
            // Files go first because File.delete cannot remove a directory that still has entries.
            f.delete();
        }
        pack.delete();
    }

    /**
     * Sends a down and an up at (5, 5) sharing one down time, the up 50 ms later, straight to the
     * view rather than through the window.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void slotEditBeforeAnySaveShowsTheEditedPhotoAndTapsAgain() throws Exception {
        EditActivity_1.file = null; // before any save (statics outlive other tests)
        ImageEditorActivity.isChecked = 1;
        // The mask view fills in asynchronously; tapping before it has a drawable would tap an
        // empty slot.
        waitFor(() -> EditActivity_1.ivMaskImage.getDrawable() != null);
        tap(EditActivity_1.ivMaskImage);
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageEditorActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20, started.requestCode);

        // Built from the very intent the editor started, so the edit screen sees the same extras.
        ImageEditorActivity edit = Robolectric.buildActivity(ImageEditorActivity.class, started.intent).setup().get();
        edit.findViewById(R.id.edit_rotate).performClick();
        edit.findViewById(R.id.edit_done).performClick();
        assertTrue(edit.isFinishing());
        // Passing the started intent lets the editor's request code 20 be matched when the result
        // arrives.
        shadowOf(editor).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(isRotatedPhoto(ImageEditorActivity.finalEditeBitmap));
        // The slot must show the same bitmap instance the edit screen left in its static field,
        // not a copy.
        assertSame(ImageEditorActivity.finalEditeBitmap, bitmapOf(EditActivity_1.ivMaskImage.getDrawable()));
        // A second tap must start another edit, so the slot stays tappable after an edit.
        tap(EditActivity_1.ivMaskImage);
        assertNotNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void frameEditShowsTheEditedFrame() throws Exception {
        ImageEditorActivity.isChecked = 1;
        // Cleared so the later assertNotNull proves this edit set it.
        ImageEditorActivity.finalEditeBitmap = null;
        waitFor(() -> editor.iv_mobyImage.getDrawable() != null);
        tap(editor.iv_mobyImage);
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        ImageEditorActivity edit = Robolectric.buildActivity(ImageEditorActivity.class, started.intent).setup().get();
        edit.findViewById(R.id.edit_mirror).performClick();
        edit.findViewById(R.id.edit_done).performClick();
        shadowOf(editor).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertNotNull(ImageEditorActivity.finalEditeBitmap);
        assertSame(ImageEditorActivity.finalEditeBitmap, bitmapOf(editor.iv_mobyImage.getDrawable()));
    }

    @Test
    public void typedTextAppearsAsSticker() {
        editor.img_text.performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Frame_TextActivity text = typeText(Frame_TextActivity.class, started.intent, "Family");
        shadowOf(editor).receiveResult(started.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // The new sticker is expected as the last child of FlnFrame; the cast fails if anything
        // else was added after it.
        StickerImageView sticker = (StickerImageView) editor.FlnFrame.getChildAt(editor.FlnFrame.getChildCount() - 1);
        ImageView shown = (ImageView) ((ViewGroup) sticker.findViewById(R.id.sticker_content)).getChildAt(0);
        assertEquals(Frame_TextActivity.finalBitmapText, bitmapOf(shown.getDrawable()));
    }

    @Test
    public void stickerFromAnotherCategoryLandsOnThePicture() throws Exception {
        // The view must be laid out before the baseline is taken, or the count would come from a
        // zero-size view.
        waitFor(() -> EditActivity_1.sticker_view.getWidth() > 0);
        int before = drawnPixels(EditActivity_1.sticker_view);
        editor.img_Sticker.performClick();
        // The sticker screen is started with a plain startActivity, not for a result.
        pickFlowerSticker(Frame_insta_activity.class, shadowOf(editor).getNextStartedActivity());

        // Polled because the sticker may reach the view after further main-thread work.
        waitFor(() -> drawnPixels(EditActivity_1.sticker_view) > before);
    }

    @Test
    public void aCardTappedTwiceShowsItsStickersOnce() throws Exception {
        // Two taps on the same card must still give the card's two stickers, not four.
        assertEquals(2, flowerStickersAfterTwoTaps(Frame_insta_activity.class));
    }
}
