/*
 * Robolectric tests that drive the collage editor activity through its layout strip, spacing and
 * rotation sliders, colour picker, downloaded background and frame catalogs, back confirmation and
 * save permission flow. Each test writes solid-colour photos with CollageTestSupport, opens the
 * editor with their paths, and checks fragments, view properties or drawn pixels. A local
 * ContentServer serves the stub files under stubs/content, and its base URL is put in the
 * "content.server" system property before each test. Most steps idle the main looper so that
 * posted fragment transactions and image loads run before anything is asserted.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.COLOURS;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.open;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.photos;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.shownColour;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.start;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {
    /**
     * A new server is started before each test and stopped after it, so every test sees the same
     * stub catalog files.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(new File("stubs/content"), 0);
        System.setProperty("content.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        // This wait must come before server.stop(). Otherwise a catalog request from this test's
        // editor could fail after the test ends and report its error while the next test is
        // running.
        CollageTestSupport.awaitCatalogs();
        System.clearProperty("content.server");
        server.stop();
    }

    @Test
    public void threePhotosOpenInTheFirstLayoutForThree() throws Exception {
        ArrayList<String> paths = photos(3);
        CollageEditingActivity activity = open(paths);

        Collage_3_1 collage = (Collage_3_1) activity.getFragmentManager().findFragmentByTag("Collage_3_1");
        ImageView[] cells = {collage.ivImg1, collage.ivImg2, collage.ivImg3};
        // Photo i is filled with COLOURS[i], so matching the centre colours shows that each cell
        // got its own photo, in order. shownColour returns 0 until a BitmapDrawable is set, so the
        // loop keeps polling until loading finishes or the wait times out.
        waitFor("the three photos", () -> shownColour(cells[0]) == COLOURS[0]
                && shownColour(cells[1]) == COLOURS[1] && shownColour(cells[2]) == COLOURS[2]);
        for (int i = 0; i < 3; i++) {
            // Each cell's tag must hold the same path string that was passed in.
            assertEquals(paths.get(i), cells[i].getTag());
        }
    }

    @Test
    public void stripTapShowsTheTappedLayout() throws Exception {
        CollageEditingActivity activity = open(photos(3));
        // Tapping the collage icon must make the layout strip visible.
        activity.iv_collage.performClick();
        assertEquals(View.VISIBLE, activity.hlv_Collage_1.getVisibility());

        // This taps the second strip item (position 1), which for three photos must show
        // Collage_3_2.
        activity.hlv_Collage_1.performItemClick(null, 1, 1);
        // Idles the looper so the fragment transaction from the click runs before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getFragmentManager().findFragmentByTag("Collage_3_2");
        assertTrue(shown instanceof Collage_3_2);
        // Exactly one child must be left in the frame, and it must be the new fragment's view, so
        // the earlier layout's view has been removed.
        assertEquals(1, activity.iv_frm.getChildCount());
        assertSame(shown.getView(), activity.iv_frm.getChildAt(0));
        assertEquals(31, activity.selectCollage);
    }

    @Test
    public void layoutsTappedInTurnLeaveOneLayoutAfterRecreation() throws Exception {
        // start is used instead of open because the controller is needed for recreate() below.
        ActivityController<CollageEditingActivity> controller = start(photos(5));
        // Taps positions 1 and 2 in turn, so two layout switches happen before recreation.
        for (int position = 1; position <= 2; position++) {
            controller.get().hlv_Collage_1.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // recreate() rebuilds the activity from its saved state. Exactly one layout view must be
        // left in iv_frm afterwards.
        CollageEditingActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recreated.iv_frm.getChildCount());
    }

    @Test
    public void eachSliderChangesTheShownLayout() throws Exception {
        CollageEditingActivity activity = open(photos(3));
        activity.hlv_Collage_1.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Collage_3_2 collage = (Collage_3_2) activity.getFragmentManager().findFragmentByTag("Collage_3_2");

        // Corner progress is used as the radius as it is: 40 gives 40f.
        activity.seekbarCornor.setProgress(40);
        assertEquals(40f, collage.shapeDrawable2.getCornerRadius(), 0f);
        // Rotation progress becomes the view's rotation in degrees, so -20 gives -20f on the third
        // cell.
        activity.seekbarRotation.setProgress(-20);
        assertEquals(-20f, collage.ivImg3.getRotation(), 0f);
        // Outer spacing becomes half the progress as the container margin: 30 gives 15. The cast
        // expects the container to sit in a FrameLayout.
        activity.seekbarouter.setProgress(30);
        assertEquals(15, ((FrameLayout.LayoutParams) collage.fl_Container_Fragment.getLayoutParams()).leftMargin);
        // Inner spacing is also halved: 24 gives a top margin of 12 on a cell inside a
        // LinearLayout.
        activity.seekbarIner.setProgress(24);
        assertEquals(12, ((LinearLayout.LayoutParams) collage.ivImg2.getLayoutParams()).topMargin);
    }

    @Test
    public void slidersReachTheLastLayoutForSevenPhotos() throws Exception {
        CollageEditingActivity activity = open(photos(7));
        // For seven photos, position 7 must show Collage_7_8. The checks below reach its seventh
        // shape and its seventh cell, so the sliders cover that layout to the end.
        activity.hlv_Collage_1.performItemClick(null, 7, 7);
        shadowOf(Looper.getMainLooper()).idle();
        Collage_7_8 collage = (Collage_7_8) activity.getFragmentManager().findFragmentByTag("Collage_7_8");

        activity.seekbarCornor.setProgress(10);
        assertEquals(10f, collage.shapeDrawable7.getCornerRadius(), 0f);
        activity.seekbarRotation.setProgress(5);
        assertEquals(5f, collage.ivImg1.getRotation(), 0f);
        // Same halving as above: outer 8 gives a right margin of 4, and inner 6 gives a bottom
        // margin of 3.
        activity.seekbarouter.setProgress(8);
        assertEquals(4, ((FrameLayout.LayoutParams) collage.fl_Container_Fragment.getLayoutParams()).rightMargin);
        activity.seekbarIner.setProgress(6);
        assertEquals(3, ((LinearLayout.LayoutParams) collage.ivImg7.getLayoutParams()).bottomMargin);
    }

    @Test
    public void pickedColourShowsBehindTheCollage() throws Exception {
        CollageEditingActivity activity = open(photos(3));
        // The spacing is set before the colour is picked, so the border tested below already
        // exists when the background changes.
        activity.seekbarouter.setProgress(40);
        activity.iv_bgcolor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon click must open the activity's own ColorPickerDialog as the latest dialog.
        CollageEditingActivity.ColorPickerDialog dialog = (CollageEditingActivity.ColorPickerDialog) ShadowDialog.getLatestDialog();
        View picker = dialog.colorPickerView;
        // The picker must already be laid out, or the touch coordinates below would fall outside
        // it.
        assertTrue(picker.getWidth() > 0);
        // Touches at 60% of the width and 20% of the height. A picker 500 px wide and 400 px high
        // would be touched at (300, 80).
        touch(picker, picker.getWidth() * 0.6f, picker.getHeight() * 0.2f);
        int picked = dialog.colorPickerView.getColor();
        // The colour read back must differ from Color.RED, so the later pixel checks prove a
        // colour picked by the touch.
        assertNotEquals(Color.RED, picked);

        // The positive button applies the picked colour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Draws the whole main frame into an off-screen bitmap, so what is checked is the
        // composited output and not a single view's property.
        Bitmap saved = Bitmap.createBitmap(activity.FlMainFrame.getWidth(), activity.FlMainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        activity.FlMainFrame.draw(new Canvas(saved));
        // the outer spacing of 40 leaves a 20 px border where only the background shows
        assertEquals(picked, saved.getPixel(5, 5));
        // The opposite corner is checked too, 5 px in from the right and bottom edges, to show
        // that the border runs all round.
        assertEquals(picked, saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
    }

    @Test
    public void downloadedBackgroundAndFrameAreApplied() throws Exception {
        CollageEditingActivity activity = open(photos(3));
        // Both adapters are set only once the stub server's catalog replies have been handled.
        waitFor("the two catalogs", () -> activity.recycle_bg.getAdapter() != null
                && activity.recycle_frame.getAdapter() != null);

        // The custom background button selects the background list.
        activity.iv_bgcustom.performClick();
        tapFirstItem(activity.recycle_bg);
        waitFor("the background image", () -> activity.img_bg.getDrawable() != null);
        // The expected colour is the centre pixel of the first stub background file, in name
        // order. It is compared with the centre of what img_bg shows.
        assertEquals(colourAt("stubs/content/collage/bg_collage/" + firstName("bg_collage"), 0.5f),
                shownColour(CollageEditingActivity.img_bg));

        // Switching to frames must show the frame list and hide the background list.
        activity.iv_Frame.performClick();
        assertEquals(View.VISIBLE, activity.recycle_frame.getVisibility());
        assertEquals(View.GONE, activity.recycle_bg.getVisibility());
        tapFirstItem(activity.recycle_frame);
        waitFor("the frame overlay", () -> CollageEditingActivity.Iv_FrameLayer.getDrawable() != null);
        // the overlay is a border: opaque at the edge, clear in the middle
        assertEquals(colourAt("stubs/content/collage/frame_collage/" + firstName("frame_collage"), 0.03f),
                shownColour(CollageEditingActivity.Iv_FrameLayer, 0.03f, 0.03f));
    }

    @Test
    public void leavingAsksAndFinishesOnYes() throws Exception {
        CollageEditingActivity activity = open(photos(2));
        // The back icon must raise an AlertDialog with the back-confirmation message.
        activity.iv_Back.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.com_back_message), shadowOf(dialog).getMessage().toString());

        // The positive button only closes the dialog: the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Pressing the system Back raises the dialog again, and its negative button is the one
        // that finishes the activity.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndStays() throws Exception {
        CollageEditingActivity activity = open(photos(2));
        // The write permission is granted so the save goes past the permission request and reaches
        // the file write.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a file where the save folder should be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Family Photo Frame - Family Photo Collage").createNewFile());
        // Idles one second so the save work and its toast complete before the checks.
        activity.iv_save.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        // After the failure no other activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDeniedSaveAsksAgainUntilTheSystemWouldDenyWithoutAsking() throws Exception {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        CollageEditingActivity activity = open(photos(2));
        // The permission is not granted here, so the first tap must request
        // WRITE_EXTERNAL_STORAGE.
        activity.iv_save.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(write, asked.requestedPermissions[0]);

        // With the rationale flag true, a denial must lead to a new request, seen as a different
        // PermissionsRequest object.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        deny(activity, write);
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        asked = shadowOf(activity).getLastRequestedPermission();
        // With the rationale flag false, a denial must not request again, so the last request
        // stays the same object.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(write, false);
        deny(activity, write);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** The system's answer: the request is over, then the denial comes in. */
    private static void deny(CollageEditingActivity activity, String permission) {
        // Activity.requestPermissions will not start a new request while this flag is set, so it
        // is cleared here to let a request made inside the result handler get through.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
    }

    private static void touch(View view, float x, float y) {
        // Both events share one down time, and the up comes 50 ms later at the same point, so the
        // view sees a complete tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tapFirstItem(RecyclerView list) throws InterruptedException {
        // Waits until row 0 has a bound view holder, then clicks its img_editing child rather than
        // the row itself.
        waitFor("a laid out catalog row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_editing).performClick();
    }

    /** The catalog lists a folder's files in name order; the first row is the first name. */
    private static String firstName(String folder) {
        // File.list gives no defined order, so the names are sorted. A missing folder gives null
        // and an empty one has no names[0], and both throw here.
        String[] names = new File("stubs/content/collage/" + folder).list();
        java.util.Arrays.sort(names);
        return names[0];
    }

    /**
     * Reads the pixel at fraction f of both dimensions: f = 0.5 on a 100 x 60 image reads (50,
     * 30).
     */
    private static int colourAt(String path, float f) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap.getPixel((int) (bitmap.getWidth() * f), (int) (bitmap.getHeight() * f));
    }
}
