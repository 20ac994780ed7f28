/*
 * Robolectric tests of the collage editor's photo edit, text and sticker screens. Before each
 * test, the content server is started on a free port, the content.server property points Glob.url
 * at it, and CollageEditingActivity opens with one photo. After each test, awaitCatalogs runs on
 * the editor's three catalogue lists before the server stops. Each sub-screen is built from the
 * intent the editor started for a result and driven by clicks or by helpers from
 * EditScreensSupport. Its result is then handed back with receiveResult, so the editor's result
 * handling runs as it would on a device.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.ImageEditActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.StickerImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.Stickermain_activity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.TextActivity;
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
import java.util.ArrayList;

import stubs.server.ContentServer;

/** The collage editor's photo edit, text and sticker screens. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditScreensTest {

    private ContentServer server;
    private CollageEditingActivity editor;

    @Before
    public void openEditorWithOnePhoto() throws Exception {
        server = ContentServer.start(new File("stubs/content"), 0);
        System.setProperty("content.server", server.baseUrl());
        // imgcount is static, so its value also carries over to later tests in the same process.
        // Here it is set before the editor is built, together with a one-element uri list.
        Glob.imgcount = 1;
        ArrayList<String> uris = new ArrayList<>();
        uris.add(photo());
        // setup() takes the activity through create, start, resume and visible, so the editor's
        // views exist when each test begins.
        editor = Robolectric.buildActivity(CollageEditingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollageEditingActivity.class).putStringArrayListExtra("uris", uris))
                .setup().get();
    }

    @After
    public void stopServer() throws Exception {
        // Waits on the background, gradient and frame lists while the server is still running.
        awaitCatalogs(editor.recycle_bg, editor.recycle_bggradiant, editor.recycle_frame);
        server.stop();
    }

    @Test
    public void cellEditRotateDoneShowsTheRotatedPhoto() throws Exception {
        ImageView cell = editor.findViewById(R.id.iv_Image1);
        // The cell's own load of the photo (mostly blue) has to be in before the edit.
        waitFor(() -> bitmapOf(cell.getDrawable()) != null && isBlue(bitmapOf(cell.getDrawable())
                .getPixel(bitmapOf(cell.getDrawable()).getWidth() / 2, bitmapOf(cell.getDrawable()).getHeight() / 2)));
        // Robolectric records the started-for-result intent instead of launching the edit screen,
        // so the test has to build that screen itself.
        cell.performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), started.intent.getComponent().getClassName());

        // Built from the very intent the editor sent, so the edit screen sees the same extras.
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, started.intent).setup().get();
        edit.findViewById(R.id.edit_rotate).performClick();
        edit.findViewById(R.id.edit_done).performClick();
        // Done must finish the edit screen; its result code and intent are then forwarded to the
        // editor.
        assertTrue(edit.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // isRotatedPhoto inspects the drawable now in the cell, so the edited bitmap must have
        // replaced the blue original.
        assertTrue(isRotatedPhoto(bitmapOf(cell.getDrawable())));
    }

    @Test
    public void typedTextAppearsAsSticker() {
        // iv_Text starts TextActivity for a result; typeText enters the word and returns the
        // finished activity.
        editor.iv_Text.performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        TextActivity text = typeText(TextActivity.class, started.intent, "Family");
        shadowOf(editor).receiveResult(started.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // The new sticker is expected as the last child added to FlMainFrame.
        StickerImageView sticker = (StickerImageView) editor.FlMainFrame.getChildAt(editor.FlMainFrame.getChildCount() - 1);
        ImageView shown = (ImageView) ((android.view.ViewGroup) sticker.findViewById(R.id.sticker_content)).getChildAt(0);
        // The shown bitmap must equal the static TextActivity.finalBitmapText that the text screen
        // left behind.
        assertEquals(TextActivity.finalBitmapText, bitmapOf(shown.getDrawable()));
    }

    @Test
    public void stickerFromAnotherCategoryLandsOnThePicture() throws Exception {
        // Waits until sticker_view has been laid out, so the pixel count taken before the pick
        // measures a real surface.
        waitFor(() -> CollageEditingActivity.sticker_view.getWidth() > 0);
        int before = drawnPixels(CollageEditingActivity.sticker_view);
        editor.iv_Sticker.performClick();
        pickFlowerSticker(Stickermain_activity.class, shadowOf(editor).getNextStartedActivityForResult().intent);

        // Polls rather than checking once, because the sticker may be drawn some time after the
        // pick.
        waitFor(() -> drawnPixels(CollageEditingActivity.sticker_view) > before);
    }

    @Test
    public void aCardTappedTwiceShowsItsStickersOnce() throws Exception {
        // The helper taps the flower card twice, and the list must then hold 2 stickers: the
        // second tap must not append that category's stickers again.
        assertEquals(2, flowerStickersAfterTwoTaps(Stickermain_activity.class));
    }
}
