/*
 * Routes each step of a rotation slider to the collage layout that the editing activity has marked
 * as current. The integer in the activity's selectCollage field picks both a fragment class and
 * the tag that fragment was added under. Within group g from 1 to 9, code g selects Collage_g_1,
 * and the codes from 10g+1 onward select Collage_g_2 onward, up to at most 10g+10 for
 * Collage_g_11. Codes from 100g+11 select Collage_g_12 and later, so 40 selects Collage_3_11, not
 * a group-4 layout, and 413 selects Collage_4_14. For codes 1 and 11 to 20 the listener insets and
 * turns the fragment's ivImg1 itself; every other listed code passes the raw value to the
 * fragment's own setRotation method.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.widget.LinearLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_10;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_11;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_12;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_13;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_14;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_15;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_16;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_17;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_18;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_19;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_9;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_10;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_11;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_12;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_13;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_14;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_9;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_10;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_11;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_12;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_13;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_14;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_15;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_16;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_17;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_18;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_19;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_20;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_21;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_22;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_23;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_24;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_9;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_10;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_11;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_12;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_13;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_14;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_15;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_16;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_9;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_10;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_11;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_12;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_13;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_14;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_15;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_16;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_17;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_18;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_9;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_8;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Slider listener for CollageEditingActivity that turns the photos of the current collage layout
 * as the seek bar moves. All the work happens in onProgressChanged. The touch start and stop
 * callbacks do nothing, because the angle is applied live on every step.
 */
public class CollageRotationChangeListener
        implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Final reference to the host activity. Its fragment manager and its selectCollage field are
     * read on every progress change, so the listener depends on the activity's state at that
     * moment and keeps no state of its own.
     */
    public final CollageEditingActivity activity;

    /**
     * Takes the activity that hosts the collage fragments. The tag lookups in onProgressChanged
     * only succeed against that activity's fragment manager.
     */
    public CollageRotationChangeListener(CollageEditingActivity paramCollageEditingActivity) {
        // Stored once and never reassigned, so the listener keeps serving the same activity for as
        // long as the seek bar holds it.
        this.activity = paramCollageEditingActivity;
    }

    /**
     * Called for each step of the discrete seek bar. The value is used as a rotation angle in
     * degrees for the image or images of the collage fragment that is currently chosen. The
     * fromUser flag is never read, so a change made from code rotates the image just as a drag
     * does. Every call sets an absolute angle rather than adding to the previous one, so skipped
     * intermediate steps do not change the final result.
     */
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The branch is chosen by activity.selectCollage, which is read fresh on every slider
        // event. This means switching layouts needs no new listener. The codes are compared top to
        // bottom, and only the first matching branch runs. A code with no branch falls through
        // every test, and the slider change is silently ignored. In group 1, code 1 selects
        // Collage_1_1, codes 11 to 20 select Collage_1_2 to Collage_1_11 in order, and codes 111
        // to 118 select Collage_1_12 to Collage_1_19.
        if (this.activity.selectCollage == 1) {
            // findFragmentByTag only finds a fragment that was added with exactly this tag string
            // and is still held by the activity's fragment manager. When selectCollage is 1, a
            // fragment tagged "Collage_1_1" must be present and must be a Collage_1_1. Otherwise
            // the null result or the wrong type fails here, and the slider does nothing for that
            // layout. The fragment is looked up again on every change and is not cached. Because
            // of that, a fragment that was replaced under the same tag is still the one that gets
            // rotated.
            Collage_1_1 collage = (Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // Inset the image by the rotation angle before rotating it
            int margin = Math.abs(value);
            // The cast requires ivImg1's parent to be a LinearLayout, since a view's layout params
            // are built by its parent. If the layout puts the image in another container, this
            // line throws ClassCastException before any margin or rotation is applied.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // setMargins takes pixels, and here one degree becomes one pixel on every side, with
            // no density scaling. For example, a value of -30 gives a 30 px inset on all four
            // sides, so the image is 60 px narrower and 60 px shorter inside its parent. On a
            // screen with a density factor of 3, that 30 px is about 10 dp. Each call replaces the
            // previous margins rather than adding to them.
            layoutParams.setMargins(margin, margin, margin, margin);
            // Changing the margins on the params object alone does not move the view.
            // setLayoutParams hands the params back to the view and requests a new layout, so the
            // inset shows on the same frame as the rotation.
            collage.ivImg1.setLayoutParams(layoutParams);
            // The rotation is in degrees, clockwise for positive values. It turns around the
            // view's pivot, which is the view's centre unless a pivot is set elsewhere. It comes
            // after the margins so that both changes belong to the same slider value. A value of 0
            // clears the inset and the rotation together, which puts the image back to its
            // unrotated layout.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 11) {
            // Codes 11 to 20 repeat the steps for code 1 exactly, one fragment each: the image is
            // inset by the absolute angle, then rotated. Each of these fragments has the same
            // preconditions: ivImg1 must sit in a LinearLayout, and the tagged fragment must be
            // attached.
            Collage_1_2 collage = (Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            // Code 11 opens the 11-to-20 run, where the class suffix is the code minus 9, so 11
            // gives Collage_1_2. The margin comes from the absolute value. A value of 20 and a
            // value of -20 both give a 20 px inset and differ only in which way the image turns.
            int margin = Math.abs(value);
            // getLayoutParams hands back the params object the view already holds. Editing it in
            // place keeps the width, height, weight and gravity that the layout gave ivImg1, and
            // only the margin part of the object changes.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // The inset follows the slider number, not the angle the eye sees. A value of 360
            // leaves the image looking unturned, yet it sits 360 px in from every side, which
            // makes it 720 px smaller in each direction than with a value of 0.
            layoutParams.setMargins(margin, margin, margin, margin);
            // The same params object goes back in, so nothing else about the view's layout is
            // reset. Only the four margins written just above differ from the previous slider
            // step.
            collage.ivImg1.setLayoutParams(layoutParams);
            // setRotation takes a float, so the int is widened, and an angle such as 45 reaches
            // the view as exactly 45.0. Rotation changes only how the view is drawn, not its
            // measured bounds. The layout therefore never fits the turned corners into the inset
            // box; only the margins change the box itself.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 12) {
            // Code 12 gives Collage_1_3, since 12 - 9 = 3. The tag string and the cast both name
            // that class. If a fragment is found under the tag but belongs to another class, the
            // cast still fails even though the lookup succeeded.
            Collage_1_3 collage = (Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            // Math.abs cannot make Integer.MIN_VALUE positive, so that one input would leave a
            // negative margin. Every other int gives a margin of zero or more.
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // Moving the slider back from 30 to 10 shrinks the inset from 30 px to 10 px, because
            // setMargins overwrites all four margins with the new figure each time rather than
            // adjusting them.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            // After this call the view holds both the new inset and the new angle. Neither value
            // is kept in the listener, so the view itself is the only record of the current
            // rotation for this layout.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 13) {
            // Code 13 gives Collage_1_4, since 13 - 9 = 4. Only this fragment is touched. Any
            // other collage fragment that is still attached keeps the inset and angle it was last
            // given while the code pointed at it.
            Collage_1_4 collage = (Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // With a value of 90, ivImg1 is inset 90 px per side and given a quarter turn
            // clockwise. If it fills a 300 px square parent, its box shrinks to 120 by 120 px,
            // because 300 - 2 × 90 = 120.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            // The angle is not wrapped into any range. A value of 450 is drawn the same as 90,
            // while its inset stays 450 px on each side.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 14) {
            // Code 14 gives Collage_1_5, since 14 - 9 = 5. The lookup goes through the activity's
            // getFragmentManager, so the fragment must have been added through that same manager.
            // A fragment held by a different manager, such as another fragment's child manager, is
            // not found under this tag.
            Collage_1_5 collage = (Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // The inset is the same on all four sides, so the box shrinks equally from every edge
            // of the slot the LinearLayout gives it. The box stays centred in that slot, and so
            // does the default rotation pivot at the view's centre.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 15) {
            // Code 15 gives Collage_1_6, since 15 - 9 = 6. A negative value works the same way:
            // -15 gives a 15 px inset and a 15 degree counter-clockwise turn.
            Collage_1_6 collage = (Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            // setRotation only asks for a redraw and needs no measure or layout pass. Of the two
            // changes made for each step, the margin change is the one that costs a new layout.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 16) {
            // Code 16 gives Collage_1_7, since 16 - 9 = 7. The fragment is fetched again on every
            // step, so a drag that passes through 40 values performs 40 tag lookups against the
            // same manager.
            Collage_1_7 collage = (Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // Equal margins add up across the box. An inset of 25 px on each side removes 50 px
            // from the width and 50 px from the height of the space the parent gives ivImg1.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 17) {
            // Code 17 gives Collage_1_8, since 17 - 9 = 8. This branch changes no view of the
            // fragment other than ivImg1, so any other image in that layout keeps its own angle
            // and margins.
            Collage_1_8 collage = (Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // setMargins takes left, top, right and bottom in that order. Because the same figure
            // is passed four times, no side ends up with a different inset from the others.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 18) {
            // Code 18 gives Collage_1_9, since 18 - 9 = 9. As in every branch of this run, the
            // tag, the cast and the field name must all agree with the fragment the activity
            // attached for code 18.
            Collage_1_9 collage = (Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 19) {
            // Code 19 gives Collage_1_10, since 19 - 9 = 10. findFragmentByTag compares whole
            // tags, so "Collage_1_10" is never matched to the fragment tagged "Collage_1_1" that
            // code 1 uses.
            Collage_1_10 collage = (Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // Each slider step requests a layout. During a fast drag several requests can arrive
            // before the next frame, and the view system handles them together in its next layout
            // pass.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 20) {
            // Code 20, the last code in group 1 that handles ivImg1 here. From code 111 onward,
            // each layout receives the same value through its own setRotation method. Whether
            // those layouts inset their images, and which views they turn, is decided in each
            // fragment and not in this listener.
            Collage_1_11 collage = (Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            // Code 20 gives Collage_1_11, since 20 - 9 = 11, and ends the 11-to-20 run. The next
            // code, 21, already belongs to group 2, while codes 111 to 118 cover the rest of group
            // 1.
            int margin = Math.abs(value);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collage.ivImg1.getLayoutParams();
            // The first slider step already replaces any margins that ivImg1 had from its layout,
            // because the four figures are written outright, not added. For example, a layout
            // margin of 8 px is gone after a step to 5, which leaves 5 px on each side.
            layoutParams.setMargins(margin, margin, margin, margin);
            collage.ivImg1.setLayoutParams(layoutParams);
            // With this call the last of the layouts handled inline has both its inset and its
            // angle set from the same slider value. Every later code leaves both steps to the
            // fragment's own setRotation method.
            collage.ivImg1.setRotation(value);
        } else if (this.activity.selectCollage == 111) {
            ((Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12")).setRotation(value);
        } else if (this.activity.selectCollage == 112) {
            ((Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13")).setRotation(value);
        } else if (this.activity.selectCollage == 113) {
            ((Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14")).setRotation(value);
        } else if (this.activity.selectCollage == 114) {
            ((Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15")).setRotation(value);
        } else if (this.activity.selectCollage == 115) {
            ((Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16")).setRotation(value);
        } else if (this.activity.selectCollage == 116) {
            ((Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17")).setRotation(value);
        } else if (this.activity.selectCollage == 117) {
            ((Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18")).setRotation(value);
        } else if (this.activity.selectCollage == 118) {
            ((Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setRotation(value);
        } else if (this.activity.selectCollage == 2) {
            ((Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setRotation(value);
        } else if (this.activity.selectCollage == 21) {
            ((Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setRotation(value);
        } else if (this.activity.selectCollage == 22) {
            ((Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setRotation(value);
        } else if (this.activity.selectCollage == 23) {
            ((Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setRotation(value);
        } else if (this.activity.selectCollage == 24) {
            ((Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setRotation(value);
        } else if (this.activity.selectCollage == 25) {
            ((Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setRotation(value);
        } else if (this.activity.selectCollage == 3) {
            ((Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1")).setRotation(value);
        } else if (this.activity.selectCollage == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setRotation(value);
        } else if (this.activity.selectCollage == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setRotation(value);
        } else if (this.activity.selectCollage == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setRotation(value);
        } else if (this.activity.selectCollage == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setRotation(value);
        } else if (this.activity.selectCollage == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setRotation(value);
        } else if (this.activity.selectCollage == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setRotation(value);
        } else if (this.activity.selectCollage == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setRotation(value);
        } else if (this.activity.selectCollage == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setRotation(value);
        } else if (this.activity.selectCollage == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).setRotation(value);
        } else if (this.activity.selectCollage == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).setRotation(value);
        } else if (this.activity.selectCollage == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setRotation(value);
        } else if (this.activity.selectCollage == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setRotation(value);
        } else if (this.activity.selectCollage == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setRotation(value);
        } else if (this.activity.selectCollage == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setRotation(value);
        } else if (this.activity.selectCollage == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setRotation(value);
        } else if (this.activity.selectCollage == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).setRotation(value);
        } else if (this.activity.selectCollage == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setRotation(value);
        } else if (this.activity.selectCollage == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setRotation(value);
        } else if (this.activity.selectCollage == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setRotation(value);
        } else if (this.activity.selectCollage == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setRotation(value);
        } else if (this.activity.selectCollage == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setRotation(value);
        } else if (this.activity.selectCollage == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setRotation(value);
        } else if (this.activity.selectCollage == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setRotation(value);
        } else if (this.activity.selectCollage == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setRotation(value);
        } else if (this.activity.selectCollage == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setRotation(value);
        } else if (this.activity.selectCollage == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setRotation(value);
        } else if (this.activity.selectCollage == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setRotation(value);
        } else if (this.activity.selectCollage == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setRotation(value);
        } else if (this.activity.selectCollage == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setRotation(value);
        } else if (this.activity.selectCollage == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setRotation(value);
        } else if (this.activity.selectCollage == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setRotation(value);
        } else if (this.activity.selectCollage == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setRotation(value);
        } else if (this.activity.selectCollage == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setRotation(value);
        } else if (this.activity.selectCollage == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setRotation(value);
        } else if (this.activity.selectCollage == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setRotation(value);
        } else if (this.activity.selectCollage == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setRotation(value);
        } else if (this.activity.selectCollage == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setRotation(value);
        } else if (this.activity.selectCollage == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setRotation(value);
        } else if (this.activity.selectCollage == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setRotation(value);
        } else if (this.activity.selectCollage == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setRotation(value);
        } else if (this.activity.selectCollage == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setRotation(value);
        } else if (this.activity.selectCollage == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setRotation(value);
        } else if (this.activity.selectCollage == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setRotation(value);
        } else if (this.activity.selectCollage == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setRotation(value);
        } else if (this.activity.selectCollage == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setRotation(value);
        } else if (this.activity.selectCollage == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setRotation(value);
        } else if (this.activity.selectCollage == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setRotation(value);
        } else if (this.activity.selectCollage == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setRotation(value);
        } else if (this.activity.selectCollage == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setRotation(value);
        } else if (this.activity.selectCollage == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setRotation(value);
        } else if (this.activity.selectCollage == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setRotation(value);
        } else if (this.activity.selectCollage == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setRotation(value);
        } else if (this.activity.selectCollage == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setRotation(value);
        } else if (this.activity.selectCollage == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setRotation(value);
        } else if (this.activity.selectCollage == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setRotation(value);
        } else if (this.activity.selectCollage == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setRotation(value);
        } else if (this.activity.selectCollage == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setRotation(value);
        } else if (this.activity.selectCollage == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setRotation(value);
        } else if (this.activity.selectCollage == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setRotation(value);
        } else if (this.activity.selectCollage == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setRotation(value);
        } else if (this.activity.selectCollage == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setRotation(value);
        } else if (this.activity.selectCollage == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setRotation(value);
        } else if (this.activity.selectCollage == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setRotation(value);
        } else if (this.activity.selectCollage == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setRotation(value);
        } else if (this.activity.selectCollage == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setRotation(value);
        } else if (this.activity.selectCollage == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setRotation(value);
        } else if (this.activity.selectCollage == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setRotation(value);
        } else if (this.activity.selectCollage == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setRotation(value);
        } else if (this.activity.selectCollage == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setRotation(value);
        } else if (this.activity.selectCollage == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setRotation(value);
        } else if (this.activity.selectCollage == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setRotation(value);
        } else if (this.activity.selectCollage == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setRotation(value);
        } else if (this.activity.selectCollage == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setRotation(value);
        } else if (this.activity.selectCollage == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setRotation(value);
        } else if (this.activity.selectCollage == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setRotation(value);
        } else if (this.activity.selectCollage == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setRotation(value);
        } else if (this.activity.selectCollage == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setRotation(value);
        } else if (this.activity.selectCollage == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setRotation(value);
        } else if (this.activity.selectCollage == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setRotation(value);
        } else if (this.activity.selectCollage == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setRotation(value);
        } else if (this.activity.selectCollage == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setRotation(value);
        } else if (this.activity.selectCollage == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setRotation(value);
        } else if (this.activity.selectCollage == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setRotation(value);
        } else if (this.activity.selectCollage == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setRotation(value);
        } else if (this.activity.selectCollage == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setRotation(value);
        } else if (this.activity.selectCollage == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setRotation(value);
        } else if (this.activity.selectCollage == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setRotation(value);
        } else if (this.activity.selectCollage == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setRotation(value);
        } else if (this.activity.selectCollage == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setRotation(value);
        } else if (this.activity.selectCollage == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).setRotation(value);
        } else if (this.activity.selectCollage == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setRotation(value);
        } else if (this.activity.selectCollage == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setRotation(value);
        } else if (this.activity.selectCollage == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setRotation(value);
        } else if (this.activity.selectCollage == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setRotation(value);
        } else if (this.activity.selectCollage == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setRotation(value);
        } else if (this.activity.selectCollage == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setRotation(value);
        } else if (this.activity.selectCollage == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setRotation(value);
        }
    }

    /**
     * Nothing needs to happen when a drag begins. The angle is taken from each progress change,
     * not from the point where the touch started.
     */
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Nothing is committed when the drag ends. The angle and inset from the last onProgressChanged
     * call simply remain on the views.
     */
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
