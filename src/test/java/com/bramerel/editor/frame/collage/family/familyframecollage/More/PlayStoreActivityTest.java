/*
 * Starts a ContentServer over stubs/content for each test and publishes its URL through the
 * content.server property, then checks that PlayStoreActivity's pager, once its adapter appears,
 * sits on page 0 showing a FirstFragment titled Alpha. The adapter arrives only after background
 * loading, so the test polls the main looper for up to about 10 s before asserting.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.More;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {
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
    public void pagerShowsTheFirstAppOfTheServer() throws Exception {
        PlayStoreActivity activity = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        // 200 rounds of idle plus 50 ms sleep cap the wait near 10 s, and the loop ends as soon as
        // the adapter is set.
        for (int i = 0; i < 200 && activity.viewPager.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle lets the pager's fragment transaction attach the first page before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The first fragment the manager holds is taken as the pager's current page.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(FirstFragment.class, page.getClass());
        assertEquals("Alpha", ((TextView) page.getView().findViewById(R.id.txt_title)).getText().toString());
    }
}
