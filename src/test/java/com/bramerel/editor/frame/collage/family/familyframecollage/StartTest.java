/*
 * Checks the app's start path under Robolectric. The splash hands off to home once the stubbed ads
 * answer no fill, and home's two buttons open the collage and square pickers while its
 * frame-category list fills. Home shows a toast when categories cannot load, and the frames screen
 * follows a second category that arrives as a new intent. Each test runs against a ContentServer
 * started in setup and named through the content.server system property, which teardown clears
 * before stopping the server.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.EditScreensSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeSinglePhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.collage_Photo_FreeMultiPhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.SubCategoriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(new File("stubs/content"), 0);
        System.setProperty("content.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("content.server");
        server.stop();
    }

    @Test
    public void splashLeadsToHomeThroughTheNoFillAnswer() {
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        // One second of main-looper time covers the stubbed ads' 300 ms no-fill answer, after
        // which the splash must already have started home and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Another 11 seconds lets any later timer on the splash run; none of them may start a
        // second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        ActivityController<SpleshActivity> splash = Robolectric.buildActivity(SpleshActivity.class).setup();
        // The splash is taken down before any looper time passes, so its pending work must not
        // open a screen after it is gone.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheCollageAndSquarePickers() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click is checked right away, so the started-activity queue holds only that click's
        // screen.
        home.findViewById(R.id.btn_collage).performClick();
        assertEquals(collage_Photo_FreeMultiPhotoSelectorActivity.class.getName(), lastStarted(home));
        home.findViewById(R.id.btn_square).performClick();
        assertEquals(Photo_FreeSinglePhotoSelectorActivity.class.getName(), lastStarted(home));
        // The categories' reply comes in before the server stops, not into a later test.
        RecyclerView categories = home.findViewById(R.id.rv_categories);
        waitFor(() -> categories.getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeSaysSoWhenTheFrameCategoriesCannotLoad() throws Exception {
        // A server that is started and at once stopped gives a base URL where requests fail, so
        // home's category download goes down its failure path.
        ContentServer stopped = ContentServer.start(new File("stubs/content"), 0);
        stopped.stop();
        System.setProperty("content.server", stopped.baseUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The toast comes after the failed request returns, so the test waits for any toast before
        // checking its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    /** A second category from home reaches the open frames screen as a new intent. */
    @Test
    public void aSecondCategoryListsOnlyItsOwnFrames() throws Exception {
        Intent family = new Intent(RuntimeEnvironment.getApplication(), SubCategoriesActivity.class).putExtra("id", "1");
        // The second intent arrives before any reply to the first, so the screen must switch to
        // category "2".
        SubCategoriesActivity frames = Robolectric.buildActivity(SubCategoriesActivity.class, family).create()
                .newIntent(new Intent(family).putExtra("id", "2")).get();
        waitFor(() -> !frames.frames.isEmpty());
        // A further second gives a late reply for category "1" time to add its frames too; after
        // that, only category 2's single frame may be listed.
        long replies = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > replies);
        assertEquals(1, frames.frames.size());
        assertEquals("Love3", frames.frames.get(0).name);
    }

    private static String lastStarted(MainActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call reads the screen
        // started since the previous check.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
