/*
 * Robolectric tests for the free collage activity opened on one generated photo, driven through
 * its bottom bar, top bar, photo editor bar and direct touches on the sticker surface. Setup draws
 * a 400×300 bitmap in four coloured quarters, writes it into a gallery folder served by
 * GalleryProvider, launches the activity with media item 1, and waits until the surface holds one
 * sticker. Assertions read static fields of the activity and of FreeView; the pixel at (10, 10) of
 * FreeView.bitmaps.get(0) shows which quarter sits top-left after flips and filters. Private
 * helpers tap the photo, share, press bar items, synthesize touches and poll the main looper.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FreeView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.ViewFreePhotoEditorBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TemplateTopBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewFreeBottomBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.MainActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.SaveImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stubs.gallery.GalleryProvider;

/** The square collage editor with one photo: quarters red, green (top), blue, yellow (bottom). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FreeCollageTest {
    /**
     * Channels of 200 and 60 keep the four colours far apart, so one pixel tells which quarter it
     * came from.
     */
    private static final int TL = Color.rgb(200, 60, 60), TR = Color.rgb(60, 200, 60);
    private static final int BL = Color.rgb(60, 60, 200), BR = Color.rgb(200, 200, 60);
    /**
     * Rewritten before every test.
     */
    private static File photo;

    private Photo_FreeCollageActivity activity;
    /**
     * The activity's static collage view, captured once it has launched.
     */
    private FreeView tlView;

    @Before
    public void openWithOnePhoto() throws Exception {
        // Other test classes' saves leave their editors' pictures in these statics.
        EditActivity_1.finalbitmap = null;
        CollageEditingActivity.finalEditedBitmapImage = null;
        // Each part row is {left, top, colour}; every rectangle spans 200×150, so the four tile
        // the 400×300 bitmap exactly, e.g. {200, 150, BR} covers x 200–400, y 150–300.
        Bitmap quarters = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(quarters);
        Paint paint = new Paint();
        int[][] parts = {{0, 0, TL}, {200, 0, TR}, {0, 150, BL}, {200, 150, BR}};
        for (int[] part : parts) {
            paint.setColor(part[2]);
            canvas.drawRect(part[0], part[1], part[0] + 200, part[1] + 150, paint);
        }
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        // Under a Camera subfolder, so the photo belongs to an album named Camera.
        photo = new File(gallery, "Camera/quarters.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the decoded pixels keep the exact quarter colours the assertions
            // compare against.
            quarters.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryProvider.use(gallery);
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo_FreeCollageActivity.class);
        // The gallery holds one file, and the activity is given media item 1.
        intent.putStringArrayListExtra("uris", new ArrayList<>(Collections.singletonList("content://media/external/images/media/1")));
        intent.putExtra("pos", "1");
        activity = Robolectric.buildActivity(Photo_FreeCollageActivity.class, intent).setup().get();
        tlView = Photo_FreeCollageActivity.tlView;
        // The photo is loaded off the main thread; a single sticker means it has been placed.
        waitFor(() -> tlView.sfcView_faces.getStickersCount() == 1);
        // Lets delayed main-thread work run before the test body starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void onePhotoShowsPlacedOnTheDefaultBackground() {
        StickerRenderable placed = tlView.sfcView_faces.getStickers().get(0);
        // The placed sticker must be flagged as the collage photo and share the very bitmap in
        // FreeView.bitmaps.
        assertTrue(placed.mSticker.isFreePuzzleBitmap);
        assertSame(FreeView.bitmaps.get(0), placed.mSticker.bitmap);
        // TL at (10, 10) shows the photo is placed unturned.
        assertEquals(TL, FreeView.bitmaps.get(0).getPixel(10, 10));
        float[] centre = centre(placed);
        // The centre, mapped through the sticker's transform, must fall inside the collage view.
        assertTrue(centre[0] > 0 && centre[0] < tlView.getWidth() && centre[1] > 0 && centre[1] < tlView.getHeight());
        BgManager manager = new BgManager(activity, 2, null);
        // The default background is the resource eleven from the end of a manager built with
        // argument 2; only the first pixel is compared.
        Bitmap expected = ((BgRes) manager.getRes(manager.getCount() - 11)).getLocalImageBitmap();
        assertEquals(expected.getPixel(0, 0), FreeView.backgroundBitmap.getPixel(0, 0));
    }

    @Test
    public void backgroundPanelOpensAndAColourThenAnImageApply() {
        clickBottom(ViewFreeBottomBar.FreeBottomItem.Background);
        // Pressing Background must attach the background bar to the upper bar area.
        assertTrue(Photo_FreeCollageActivity.highbarlayout.indexOfChild(Photo_FreeCollageActivity.mViewbgBar2) >= 0);
        WBColorRes colour = new WBColorRes();
        colour.colorValue = Color.MAGENTA;
        // Calls the listener directly, as the background bar would on a pick.
        activity.new NewBgItemClickListener().onBgChanged(colour, 0);
        assertEquals(Color.MAGENTA, tlView.backgroundColor);
        // Picking a plain colour must drop any background bitmap.
        assertNull(FreeView.backgroundBitmap);
        BgRes image = (BgRes) new BgManager(activity, 2, null).getRes(0);
        activity.new NewBgItemClickListener().onBgChanged(image, 0);
        assertEquals(image.getLocalImageBitmap().getPixel(0, 0), FreeView.backgroundBitmap.getPixel(0, 0));
    }

    @Test
    public void aFrameAppliesAndStaysAfterSaving() {
        clickBottom(ViewFreeBottomBar.FreeBottomItem.Frame);
        // Picks frame position 1 as the frame bar's list would; the parent and view arguments are
        // not needed.
        Photo_FreeCollageActivity.mViewTplFrame.onItemClick(null, null, 1, 1);
        Bitmap frame = tlView.mFrameView.getBitmap();
        assertNotNull(frame);
        assertSame(Photo_FreeCollageActivity.borderRes, tlView.mFrameView.getCurrentRes());
        share();
        // Saving must leave the frame bitmap in use, not recycled.
        assertFalse(frame.isRecycled());
    }

    @Test
    public void flipAndMirrorTurnTheSelectedPhoto() {
        ViewFreePhotoEditorBar bar = tapPhoto();
        bar.findViewById(R.id.item_updown).performClick();
        // After the vertical flip the quarters read BL BR over TL TR, so (10, 10) shows BL.
        assertEquals(BL, FreeView.bitmaps.get(0).getPixel(10, 10));
        bar.findViewById(R.id.item_reversal).performClick();
        // Mirroring that gives BR BL over TR TL, so (10, 10) now shows BR; both flips act on the
        // one shared bitmap.
        assertEquals(BR, FreeView.bitmaps.get(0).getPixel(10, 10));
        assertSame(FreeView.bitmaps.get(0), tlView.sfcView_faces.getStickers().get(0).mSticker.bitmap);
    }

    @Test
    public void blurredBackgroundComesFromTheSelectedPhoto() {
        tapPhoto().findViewById(R.id.item_blur).performClick();
        Bitmap blurred = ((BitmapDrawable) tlView.mBackgroundDrawable).getBitmap();
        // The blurred background comes out 300 pixels wide.
        assertEquals(300, blurred.getWidth());
        int middle = blurred.getPixel(150, 150);
        // The middle pixel lies where the quarters meet, so a real blur mixes them and matches
        // none of the pure colours.
        for (int pure : new int[]{TL, TR, BL, BR}) {
            assertNotEquals(pure, middle);
        }
        assertNull(FreeView.backgroundBitmap);
    }

    @Test
    public void aFilterThumbnailChangesThePhotosPixels() {
        MainActivity.context = activity;
        ViewFreePhotoEditorBar bar = tapPhoto();
        bar.findViewById(R.id.item_filter).performClick();
        // Filter thumbnails are built asynchronously; 17 items means the list is complete.
        waitFor(() -> bar.mAdapter.getItemCount() == 17);
        // Extra idle time lets the list lay out, or findViewHolderForAdapterPosition would return
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        bar.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap filtered = FreeView.bitmaps.get(0);
        assertNotEquals(TL, filtered.getPixel(10, 10));
        assertSame(filtered, tlView.sfcView_faces.getStickers().get(0).mSticker.bitmap);
        // Position 0 must bring back the exact TL pixel, so filters are applied to the original
        // and not stacked.
        bar.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TL, FreeView.bitmaps.get(0).getPixel(10, 10));
    }

    @Test
    public void commonBarControlsAct() {
        clickBottom(ViewFreeBottomBar.FreeBottomItem.Common);
        ViewGroup bar = Photo_FreeCollageActivity.common_bar;
        assertTrue(Photo_FreeCollageActivity.highbarlayout.indexOfChild(bar) >= 0);

        byText(bar, "4:5").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        FrameLayout.LayoutParams size = (FrameLayout.LayoutParams) tlView.getLayoutParams();
        // With 4:5 the height is 1.25 times the width, e.g. 300 wide gives 375 high, within 0.02.
        assertEquals(1.25f, (float) size.height / size.width, 0.02f);

        StickerRenderable placed = tlView.sfcView_faces.getStickers().get(0);
        // The border starts shown, so one click on the checkbox must hide it.
        assertTrue(placed.mSticker.isShowBorder);
        ((CheckBox) byText(bar, "Border")).performClick();
        assertFalse(placed.mSticker.isShowBorder);
        ((CheckBox) byText(bar, "Shadow")).performClick();
        assertTrue(placed.mSticker.isShowShadow);

        SeekBar blur = Photo_FreeCollageActivity.blurSeekBar;
        blur.setProgress(100);
        // setProgress does not call the tracking callbacks, so the stop-tracking call is made by
        // hand to apply the blur.
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals(300, ((BitmapDrawable) tlView.mBackgroundDrawable).getBitmap().getWidth());

        byText(bar, "Gradient").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the gradient must replace the bitmap background and leave the colour
        // transparent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tlView.mBackgroundDrawable instanceof BitmapDrawable);
        assertEquals(Color.TRANSPARENT, tlView.backgroundColor);

        byText(bar, "Close").performClick();
        // Close must clear the static bar and empty the upper bar area.
        assertNull(Photo_FreeCollageActivity.common_bar);
        assertEquals(0, Photo_FreeCollageActivity.highbarlayout.getChildCount());
    }

    @Test
    public void shareSavesAFileAndTheResultScreenShowsIt() {
        Intent next = share();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        // Constant.path names the file the last save wrote.
        File saved = new File(Constant.path);
        assertTrue(saved.length() > 0);
        Bitmap onDisk = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture is 800 wide and as tall as the in-memory final image.
        assertEquals(800, onDisk.getWidth());
        assertEquals(Constant.finalImage.getHeight(), onDisk.getHeight());
        SaveImageActivity result = Robolectric.buildActivity(SaveImageActivity.class, next).setup().get();
        ImageView preview = result.findViewById(R.id.img1);
        // The result screen must show the same bitmap instance and print the saved path.
        assertSame(Constant.finalImage, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        assertEquals(Constant.path, ((TextView) result.findViewById(R.id.saveimg)).getText().toString());
    }

    @Test
    public void aSaveKeepsEveryEarlierSaveAndAFailedOneSaysSo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame - Family Photo Collage");
        // The parent directory must exist for createNewFile to succeed.
        folder.getParentFile().mkdirs();
        // A file where the folder belongs: nothing can be written there.
        assertTrue(folder.createNewFile());
        // With no folder to write into, share starts no screen and a toast reports the failure.
        assertNull(share());
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());

        // delete removes the blocking file and mkdirs makes the real folder.
        assertTrue(folder.delete() && folder.mkdirs());
        // Files Image-0 to Image-9999 already exist, so a new save must find a fresh name rather
        // than overwrite one.
        for (int n = 0; n < 10000; n++) {
            assertTrue(new File(folder, "Image-" + n + ".jpg").createNewFile());
        }
        share();
        // 10000 existing files plus the new save.
        assertEquals(10001, folder.list().length);
        assertTrue(new File(Constant.path).length() > 0);
    }

    @Test
    public void backAsksThenLeaves() {
        // The back key must ask first and leave the activity running until answered.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The negative button is the one that leaves.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragMovesTheSelectedPhoto() {
        StickerRenderable placed = tlView.sfcView_faces.getStickers().get(0);
        float[] before = centre(placed);
        touch(MotionEvent.ACTION_DOWN, before[0], before[1]);
        // The move goes in two steps; the centre must end 30 right and 20 down within half a
        // pixel.
        touch(MotionEvent.ACTION_MOVE, before[0] + 15, before[1] + 10);
        touch(MotionEvent.ACTION_MOVE, before[0] + 30, before[1] + 20);
        touch(MotionEvent.ACTION_UP, before[0] + 30, before[1] + 20);
        float[] after = centre(placed);
        assertEquals(before[0] + 30, after[0], 0.5f);
        assertEquals(before[1] + 20, after[1], 0.5f);
    }

    @Test
    public void theTransformButtonScalesTheSelectedPhoto() {
        // Selects the photo first, so the touch at its corner acts on the selected sticker.
        tapPhoto();
        StickerRenderable placed = tlView.sfcView_faces.getStickers().get(0);
        float[] c = centre(placed);
        // The local corner (width, height), mapped to view coordinates like the centre.
        float[] corner = {placed.width, placed.height};
        placed.makeTransform().mapPoints(corner);
        double before = Math.hypot(corner[0] - c[0], corner[1] - c[1]);
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        // Puts the drag target 1.5 times as far from the centre, e.g. centre (100, 100) and corner
        // (160, 140) give (190, 160).
        float farX = c[0] + (corner[0] - c[0]) * 1.5f, farY = c[1] + (corner[1] - c[1]) * 1.5f;
        touch(MotionEvent.ACTION_MOVE, farX, farY);
        touch(MotionEvent.ACTION_UP, farX, farY);
        corner = new float[]{placed.width, placed.height};
        placed.makeTransform().mapPoints(corner);
        // The corner's distance from the centre must grow by 1.5, within 0.02.
        assertEquals(1.5, Math.hypot(corner[0] - c[0], corner[1] - c[1]) / before, 0.02);
    }

    @Test
    public void theEditButtonRemovesASticker() {
        Bitmap heart = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        heart.eraseColor(Color.RED);
        tlView.addSticker(heart);
        // Index 1 because the new sticker goes after the photo.
        StickerRenderable added = tlView.sfcView_faces.getStickers().get(1);
        float[] c = centre(added);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        // The edit button sits at the sticker's local top-left corner, mapped to view coordinates.
        float[] editButton = {0, 0};
        added.makeTransform().mapPoints(editButton);
        touch(MotionEvent.ACTION_DOWN, editButton[0], editButton[1]);
        touch(MotionEvent.ACTION_UP, editButton[0], editButton[1]);
        // Only the photo must remain, and the removed sticker's bitmap must be recycled.
        assertEquals(1, tlView.sfcView_faces.getStickersCount());
        assertTrue(tlView.sfcView_faces.getStickers().get(0).mSticker.isFreePuzzleBitmap);
        assertTrue(heart.isRecycled());
    }

    /**
     * Taps the photo's centre; the photo editor bar must then be attached and the bottom bar
     * hidden, and that bar is returned.
     */
    private ViewFreePhotoEditorBar tapPhoto() {
        float[] c = centre(tlView.sfcView_faces.getStickers().get(0));
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        ViewFreePhotoEditorBar bar = Photo_FreeCollageActivity.mViewFreePhotoEditorBar;
        assertTrue(Photo_FreeCollageActivity.ly_sub_function.indexOfChild(bar) >= 0);
        assertEquals(View.INVISIBLE, Photo_FreeCollageActivity.viewTemplateBottomBar1.getVisibility());
        return bar;
    }

    /**
     * Clicks the top bar item tagged TOP_SHARE, idles a second for the save, and returns the
     * started screen, or null when none started.
     */
    private Intent share() {
        activity.findViewById(R.id.templateTopBar).findViewWithTag(TemplateTopBar.TemplateTopBarType.TOP_SHARE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void clickBottom(ViewFreeBottomBar.FreeBottomItem item) {
        // Bottom bar items are found by their enum tag.
        Photo_FreeCollageActivity.viewTemplateBottomBar1.findViewWithTag(item).performClick();
    }

    /**
     * Shared by every touch in a gesture; it changes only on a down, so each gesture must begin
     * with ACTION_DOWN.
     */
    private long downTime;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        tlView.sfcView_faces.dispatchTouchEvent(event);
        // The event is not used after dispatch, so it goes back to the pool.
        event.recycle();
        // Advancing the looper clock also gives the next event a later time and runs any posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Maps the sticker's local midpoint through its transform, e.g. a 300×200 sticker maps local
     * (150, 100).
     */
    private static float[] centre(StickerRenderable sticker) {
        float[] c = {sticker.width / 2f, sticker.height / 2f};
        sticker.makeTransform().mapPoints(c);
        return c;
    }

    /**
     * Depth-first search returning the first TextView, CheckBox included, whose text matches, or
     * null; contentEquals compares styled text too.
     */
    private static View byText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = byText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls up to 200 rounds of idle plus a 50 ms sleep, about ten seconds, then idles once more
     * and fails if the condition still does not hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The supplier loop declares no checked exception, so an interrupt ends the test
                // as an assertion failure.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
