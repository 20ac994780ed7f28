/*
 * Checks RateDialog shown over an ExitActivity under Robolectric. With five stars, the yes button
 * opens the app's store page through a market: URI, stores RateAllow as true in the RatingApps
 * preferences and closes the dialog. With three stars, it starts nothing and shows a
 * PlayRateDialog instead.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bramerel.editor.frame.collage.family.familyframecollage.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    @Test
    public void fiveStarsOpenTheStoreAndStoreRateAllow() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RateDialog dialog = new RateDialog(activity);
        dialog.show();
        dialog.star_5.performClick();
        dialog.btn_yes.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // The default given here is false, so the check passes only if the dialog wrote true.
        assertTrue(activity.getSharedPreferences("RatingApps", Context.MODE_PRIVATE).getBoolean("RateAllow", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLowerStarShowsPlayRateDialog() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RateDialog dialog = new RateDialog(activity);
        dialog.show();
        dialog.star_3.performClick();
        dialog.btn_yes.performClick();
        // Null means no activity was started, so a low rating never reaches the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayRateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
