/*
 * Robolectric tests for the exit screen that Back on the home screen starts. They check that five
 * stars then Yes opens the app's store listing and finishes, that fewer stars then Yes finishes
 * without starting anything, and that No finishes only after a delay, or, when offline, shows a
 * toast and stays. One test swaps in FilledInterstitial to make an ad load while the screen is
 * stopped, and checks that the screen finishes once it resumes.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.PhotoPickerTest.FilledInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /** Home screen, Back, and the exit screen it starts. */
    private ExitActivity openExitFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        // getNextStartedActivity removes each intent it returns, so the first one must be the exit
        // screen.
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Drops what the home screen started before (its permission request).
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        // The exit screen is built from the very intent the home screen sent. It is then idled one
        // second for its posted start-up work.
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void fiveStarsThenYesOpensTheStoreAndLeaves() {
        ExitActivity exit = openExitFromHome();
        exit.star_5.performClick();
        exit.btn_yes.performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + exit.getPackageName(), store.getDataString());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void fewerStarsThenYesLeavesWithoutTheStore() {
        ExitActivity exit = openExitFromHome();
        exit.star_4.performClick();
        exit.btn_yes.performClick();
        // With four stars, Yes must not start any activity.
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noLeavesAfterTheNoFillAnswer() {
        ExitActivity exit = openExitFromHome();
        exit.btn_no.performClick();
        // No does not finish at once; finishing comes only after the looper has been idled for one
        // second.
        assertFalse(exit.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exit.isFinishing());
    }

    @Test
    @Config(shadows = FilledInterstitial.class)
    public void noLeavesOnceAnAdThatLoadedWhileAwayIsClosed() {
        // Built directly, without the home screen, so the activity lifecycle can be driven by
        // hand.
        ActivityController<ExitActivity> screen = Robolectric.buildActivity(ExitActivity.class).setup();
        screen.get().btn_no.performClick();
        screen.pause().stop();
        // The ad fills while the screen is stopped, and the screen must not finish while it is
        // away.
        FilledInterstitial.fill();
        assertFalse(screen.get().isFinishing());
        screen.restart().resume();
        // Restarting and resuming is what lets the screen finish.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void offlineNoShowsTheToastAndStays() {
        ExitActivity exit = openExitFromHome();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection, so No must
        // show the toast and not finish.
        shadowOf(cm).setActiveNetworkInfo(null);
        exit.btn_no.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please Connect The Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(exit.isFinishing());
    }
}
