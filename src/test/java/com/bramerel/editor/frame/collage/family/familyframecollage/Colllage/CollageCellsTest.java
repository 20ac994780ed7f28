/*
 * Robolectric tests of the collage cells in CollageEditingActivity. They cover how a cell loads a
 * photo from a gallery uri, a provider-only document uri or a plain path. They also cover how a
 * tap opens the photo editor, how a long press and drop swaps two cells' photos and tags across
 * several layouts, how an edit after a swap updates the uri list, and how Collage_1_1.getPath
 * resolves uris. Layouts are switched by clicking a position in hlv_Collage_1 and then idling the
 * main looper, so the fragment can be found by its tag. Photos come from CollageTestSupport, and
 * photo i is recognised by colour COLOURS[i].
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.COLOURS;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.mediaPhoto;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.open;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.photos;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.showsAPhoto;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.shownColour;
import static com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_7;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.ContentServer;

/**
 * Under Robolectric, activities, content resolvers and the main looper are simulated in the JVM
 * and advanced by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageCellsTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl then reports the port actually bound.
        server = ContentServer.start(new File("stubs/content"), 0);
        System.setProperty("content.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        // Runs first, while both the property and the server are still in place. Clearing the
        // property afterwards makes Glob.url return unchanged addresses in later tests.
        CollageTestSupport.awaitCatalogs();
        System.clearProperty("content.server");
        server.stop();
    }

    @Test
    public void cellShowsAGalleryPhotoThroughItsFilePath() throws Exception {
        // A gallery media row whose picture shows COLOURS[0].
        Uri photo = mediaPhoto(0);
        CollageEditingActivity activity = open(new ArrayList<>(Collections.singletonList(photo.toString())));

        // getFragmentManager is the framework manager, so the layout fragment is looked up there
        // by its tag.
        Collage_1_1 collage = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");
        // Polled, since the photo need not be in place when open returns.
        waitFor("the photo", () -> shownColour(collage.ivImg1) == COLOURS[0]);
        String tag = (String) collage.ivImg1.getTag();
        // The tag must be an absolute path to an existing file, which shows the cell stored the
        // resolved file path and not the media uri.
        assertTrue(tag, tag.startsWith("/") && new File(tag).isFile());
    }

    @Test
    public void cellShowsAPhotoWhoseProviderGivesNoFilePath() throws Exception {
        // No provider owns this authority. Only its input stream is registered below, so the
        // resolver can open it but no file path can be found for it.
        Uri document = Uri.parse("content://com.example.documents/photo/1");
        ArrayList<String> paths = photos(2);
        // The supplier opens a new stream over the first sample photo on each call, so repeated
        // reads of the uri work.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(document, () -> {
                    try {
                        return new FileInputStream(paths.get(0));
                    } catch (IOException e) {
                        // A supplier cannot throw checked exceptions, so the IOException is
                        // wrapped.
                        throw new UncheckedIOException(e);
                    }
                });
        // Two uris fill a two-photo layout; the document comes first and is expected in ivImg1.
        CollageEditingActivity activity = open(new ArrayList<>(Arrays.asList(document.toString(), paths.get(1))));
        // Position 2 selects Collage_2_3; the cast below fails if another layout is shown.
        activity.hlv_Collage_1.performItemClick(null, 2, 2);
        // Idling runs the queued fragment transaction. Without it, findFragmentByTag could still
        // return the old layout or null.
        shadowOf(Looper.getMainLooper()).idle();
        Collage_2_3 collage = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
        waitFor("the document photo", () -> shownColour(collage.ivImg1) == COLOURS[0]);
        // With no file path to be had, the tag holds the uri string itself.
        assertEquals(document.toString(), collage.ivImg1.getTag());
    }

    @Test
    public void tapOnACellOpensThePhotoEditor() throws Exception {
        String path = photos(1).get(0);
        CollageEditingActivity activity = open(new ArrayList<>(Collections.singletonList(path)));
        Collage_1_1 collage = (Collage_1_1) activity.getFragmentManager().findFragmentByTag("Collage_1_1");

        // A down and an up 50 ms apart at the same point make a plain tap, well under the
        // long-press timeout.
        long now = SystemClock.uptimeMillis();
        collage.ivImg1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        collage.ivImg1.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20, started.requestCode);
        // The editor records which cell and which uri are being edited in its statics, which its
        // result handling reads later.
        assertEquals("img1", CollageEditingActivity.SelectedImg);
        assertEquals(path, CollageEditingActivity.selectedUri.toString());
    }

    @Test
    public void longPressAndDropSwapsTwoPhotos() throws Exception {
        CollageEditingActivity activity = open(photos(2));
        // Collage_2_1 swaps through GeneratedOutlineSupport, Collage_2_3 inline
        Collage_2_1 outlined = (Collage_2_1) activity.getFragmentManager().findFragmentByTag("Collage_2_1");
        // The PassObject around the source becomes the drag's local state, the only thing the
        // target's drop handling receives from the drag.
        dragAndDrop(outlined.ivImg1, outlined.ivImg2, outlined.new PassObject(outlined.ivImg1));

        activity.hlv_Collage_1.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Collage_2_3 inline = (Collage_2_3) activity.getFragmentManager().findFragmentByTag("Collage_2_3");
        dragAndDrop(inline.ivImg2, inline.ivImg1, inline.new PassObject(inline.ivImg2));
        // After both drags, no plain activity was started, so the long presses opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFirstCellSwapsByDragAsTheOthersDo() throws Exception {
        // Six photos fill the layout reached at list position 6.
        CollageEditingActivity activity = open(photos(6));
        activity.hlv_Collage_1.performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();
        Collage_6_7 collage = (Collage_6_7) activity.getFragmentManager().findFragmentByTag("Collage_6_7");
        // No assertion of its own: dragAndDrop checks the swap, with ivImg1 as the source under
        // test.
        dragAndDrop(collage.ivImg1, collage.ivImg2, collage.new PassObject(collage.ivImg1));
    }

    @Test
    public void editAfterASwapLandsOnTheShownPhoto() throws Exception {
        ArrayList<String> paths = photos(2);
        CollageEditingActivity activity = open(paths);
        // Position 5 selects Collage_2_6.
        activity.hlv_Collage_1.performItemClick(null, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        Collage_2_6 collage = (Collage_2_6) activity.getFragmentManager().findFragmentByTag("Collage_2_6");
        // After this drop, ivImg1 shows the second photo, so the tap below must report the second
        // path as selectedUri.
        dragAndDrop(collage.ivImg1, collage.ivImg2, collage.new PassObject(collage.ivImg1));

        collage.ivImg1.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(paths.get(1), CollageEditingActivity.selectedUri.toString());
        // The edit screen is not run; the test sets selectedUri and isChanged itself, then
        // delivers RESULT_OK with an empty intent.
        Uri edited = Uri.fromFile(new File(paths.get(1) + ".edited.png"));
        CollageEditingActivity.selectedUri = edited;
        CollageEditingActivity.isChanged = true;
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        // uris must follow the cells as now shown: the edited uri replaces the second path, now
        // first, and the first path follows.
        assertEquals(Arrays.asList(edited, Uri.parse(paths.get(0))), CollageEditingActivity.uris);
    }

    @Test
    public void getPathOfMediaFileAndPlainUrisAndNullForUnknown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri media = mediaPhoto(1);
        // A media row resolves to a readable file whose first pixel has colour COLOURS[1].
        File file = new File(Collage_1_1.getPath(context, media));
        assertEquals(COLOURS[1], BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));

        // A file uri yields its decoded path, so the space encoded by fromFile comes back as a
        // plain space.
        assertEquals("/sdcard/Pictures/b c.png", Collage_1_1.getPath(context, Uri.fromFile(new File("/sdcard/Pictures/b c.png"))));
        // A string with no scheme is taken as a path and returned as it is.
        assertEquals("/sdcard/Pictures/d.png", Collage_1_1.getPath(context, Uri.parse("/sdcard/Pictures/d.png")));
        // A media id with no row, an unknown provider, a web address and null all give null rather
        // than throwing.
        assertNull(Collage_1_1.getPath(context, Uri.parse("content://media/external/images/media/999")));
        assertNull(Collage_1_1.getPath(context, Uri.parse("content://com.example.nobody/photo/1")));
        assertNull(Collage_1_1.getPath(context, Uri.parse("https://example.org/e.png")));
        assertNull(Collage_1_1.getPath(context, null));
    }

    /**
     * Long-presses the source (which starts the drag and opens nothing), drops on the target, and
     * checks that the two cells have exchanged their photos and tags.
     */
    private static void dragAndDrop(ImageView source, ImageView target, Object passObject) throws InterruptedException {
        // Both cells must show a photo, and different ones, or a swap could not be seen.
        waitFor("both photos", () -> showsAPhoto(source) && showsAPhoto(target));
        int sourceColour = shownColour(source);
        int targetColour = shownColour(target);
        Object sourceTag = source.getTag();
        Object targetTag = target.getTag();
        assertNotEquals(sourceColour, targetColour);
        long now = SystemClock.uptimeMillis();
        source.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the looper past the long-press timeout fires the long click while the finger
        // is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up keeps the original down time, so both events belong to one gesture.
        source.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The drop is built by hand with the PassObject as local state and dispatched straight to
        // the target.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(passObject).build();
        target.dispatchDragEvent(drop);

        // Colours and tags must both have moved, so the shown photos and the stored paths stay in
        // step.
        assertEquals(targetColour, shownColour(source));
        assertEquals(sourceColour, shownColour(target));
        assertEquals(targetTag, source.getTag());
        assertEquals(sourceTag, target.getTag());
    }
}
