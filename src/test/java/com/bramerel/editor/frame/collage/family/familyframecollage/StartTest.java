package com.bramerel.editor.frame.collage.family.familyframecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeSinglePhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.collage_Photo_FreeMultiPhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToHomeThroughTheNoFillAnswer() {
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheCollageAndSquarePickers() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_collage).performClick();
        assertEquals(collage_Photo_FreeMultiPhotoSelectorActivity.class.getName(), lastStarted(home));
        home.findViewById(R.id.btn_square).performClick();
        assertEquals(Photo_FreeSinglePhotoSelectorActivity.class.getName(), lastStarted(home));
    }

    private static String lastStarted(MainActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
