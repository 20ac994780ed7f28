/*
 * Tests SaveImageActivity under Robolectric, the screen shown after a save. No intent extras are
 * passed, so the screen's picture and file come from CollageEditingActivity's statics, which the
 * before hook fills with a 40x30 reddish bitmap and target/result-test.jpg. A GalleryProvider
 * built from a copy of stubs/gallery is registered under the media authority, so a shared picture
 * can be read back through the content resolver. open builds the screen and runs its queued work,
 * and nextStarted reads the next started intent from the application's shadow. The tests cover the
 * preview, the full-size view, sharing, going home online and offline, and the rate dialog.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import stubs.gallery.GalleryProvider;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * The screen must display this file's absolute path.
     */
    private final File saved = new File("target/result-test.jpg");

    @Before
    public void collageSaved() throws Exception {
        GalleryProvider.useCopyOf(new File("stubs/gallery"));
        // media is MediaStore's authority, so MediaStore URIs in these tests resolve to this
        // provider.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 40));
        // Set before every open, since these statics are the only input the screen is given.
        CollageEditingActivity.finalEditedBitmapImage = picture;
        CollageEditingActivity.file = saved;
    }

    private SaveImageActivity open() {
        SaveImageActivity screen = Robolectric.buildActivity(SaveImageActivity.class).setup().get();
        // Runs work posted during setup, such as showing the picture, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheSavedPictureAndItsPath() {
        SaveImageActivity screen = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img1)).getDrawable()).getBitmap();
        // Pixel (5, 5) keeps the saved colour, so the screen shows the bitmap set in the before
        // hook.
        assertEquals(Color.rgb(200, 40, 40), shown.getPixel(5, 5));
        assertEquals(saved.getAbsolutePath(), ((TextView) screen.findViewById(R.id.saveimg)).getText().toString());
    }

    @Test
    public void fullSizePreviewClosesOnBackFirst() {
        SaveImageActivity screen = open();
        // img11 opens the full-size overlay, and back must close it instead of leaving the screen.
        screen.findViewById(R.id.img11).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_view_img).getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.relative_view_img).getVisibility());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void sharesToAnInstalledAppAndToastsForAMissingOne() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Only com.whatsapp is installed, so the Instagram share finds no app and must toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        SaveImageActivity screen = open();

        screen.findViewById(R.id.img_instagram).performClick();
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.img_whatsapp).performClick();
        // The started intent wraps the actual ACTION_SEND as its EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream back through the resolver shows the picture was really stored; red
        // within 8 of 200 allows for lossy compression.
        try (InputStream in = screen.getContentResolver().openInputStream(stream)) {
            Bitmap sent = BitmapFactory.decodeStream(in);
            assertEquals(40, sent.getWidth());
            assertEquals(200, Color.red(sent.getPixel(5, 5)), 8);
        }
    }

    @Test
    public void sharesAnywhereThroughTheChooser() {
        SaveImageActivity screen = open();
        screen.findViewById(R.id.img_more).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // With no target package, any app may take the share.
        assertNull(send.getPackage());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeClearsThePicturesAndReturnsHome() {
        SaveImageActivity screen = open();
        screen.findViewById(R.id.home).performClick();
        // Advances the clock so a delayed start of the home screen gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Going home must release both shared bitmap statics.
        assertNull(CollageEditingActivity.finalEditedBitmapImage);
        assertNull(SaveImageActivity.savefinalbitmap);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeOfflineStaysWithThePictureStillShared() throws Exception {
        SaveImageActivity screen = open();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen is made to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.home).performClick();
        assertEquals("Please Connect The Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        screen.findViewById(R.id.img_more).performClick();
        // Staying on the screen must keep the picture, so a later share still streams the
        // 40-pixel-wide image.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = screen.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void ratingDialogOnTheFourthVisit() {
        // Visits one to three, each a new screen instance, show no rate dialog and the fourth
        // does, so the visit count outlives each instance.
        for (int visit = 1; visit <= 3; visit++) {
            open();
            assertTrue(!(ShadowDialog.getLatestDialog() instanceof RateDialog));
        }
        open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    }
}
