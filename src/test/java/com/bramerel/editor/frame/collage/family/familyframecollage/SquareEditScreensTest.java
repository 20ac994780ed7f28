/*
 * Drives the square collage editor under Robolectric and checks that its text screen and its
 * sticker screen each add one sticker to FreeView's sticker list. Before each test a ContentServer
 * is started on port 0 and its base URL is put in the content.server system property. The editor
 * is then built with one photo in its "uris" extra, and the server is stopped after each test.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Insta_TextActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Stickermain_insta_activity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FreeView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewFreeBottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import stubs.server.ContentServer;

/** The square collage's text and sticker screens: both add to FreeView's stickers. */
@RunWith(RobolectricTestRunner.class)
public class SquareEditScreensTest {

    private ContentServer server;
    private Photo_FreeCollageActivity editor;

    @Before
    public void openEditorWithOnePhoto() throws Exception {
        server = ContentServer.start(new File("stubs/content"), 0);
        // The property is set before the editor is built, so any lookup of content.server during
        // setup sees this test's server.
        System.setProperty("content.server", server.baseUrl());
        ArrayList<String> uris = new ArrayList<>();
        uris.add(photo());
        editor = Robolectric.buildActivity(Photo_FreeCollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Photo_FreeCollageActivity.class).putStringArrayListExtra("uris", uris))
                .setup().get();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so each test gets its own server.
        server.stop();
    }

    @Test
    public void typedTextAppearsAsSticker() {
        // stickerBitmapList is reached statically and can keep stickers from earlier tests, so the
        // test checks growth by one rather than an absolute size.
        int before = FreeView.stickerBitmapList.size();
        // Calls the bottom bar's click handler directly, as a tap on the label item would; the
        // screen it starts is then taken from the editor's shadow.
        editor.new BottomBarItemClickListener().OnFreeBottomBarItemClick(ViewFreeBottomBar.FreeBottomItem.label);
        typeText(Insta_TextActivity.class, shadowOf(editor).getNextStartedActivity(), "Family");

        assertEquals(before + 1, FreeView.stickerBitmapList.size());
    }

    @Test
    public void stickerFromAnotherCategoryLandsOnThePicture() throws Exception {
        int before = FreeView.stickerBitmapList.size();
        editor.new BottomBarItemClickListener().OnFreeBottomBarItemClick(ViewFreeBottomBar.FreeBottomItem.Sticker);
        pickFlowerSticker(Stickermain_insta_activity.class, shadowOf(editor).getNextStartedActivity());

        // The sticker arrives asynchronously, so waitFor polls until the count has grown by
        // exactly one.
        waitFor(() -> FreeView.stickerBitmapList.size() == before + 1);
    }

    @Test
    public void aCardTappedTwiceShowsItsStickersOnce() throws Exception {
        // The helper's count must be 2, so a second tap on the same card does not add its stickers
        // again.
        assertEquals(2, flowerStickersAfterTwoTaps(Stickermain_insta_activity.class));
    }
}
