/*
 * Sends each value from the outer-margin seek bar to the collage layout the activity currently
 * shows, using the activity's integer selectCollage code to choose a fragment tag and class. Each
 * fragment is looked up by a tag that spells its class name, in the activity's platform fragment
 * manager. The activity must register fragments under those tags and set selectCollage to the
 * matching code before the bar moves. A few layouts have the value halved here and written as
 * equal margins on their container view's FrameLayout params. The rest receive the raw value
 * through their own setOuterMargin, and the two touch callbacks do nothing.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.widget.FrameLayout;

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
 * Seek bar listener that pushes each new value into the collage fragment chosen by the activity's
 * selectCollage code. It holds no state of its own beyond the activity reference, so every
 * callback works only from the current seek bar value and the current code.
 */
public class CollageOuterMarginChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * The activity is read on every callback rather than copied once. Changing selectCollage or
     * the fragment manager's contents between callbacks therefore takes effect on the next value.
     */
    public final CollageEditingActivity activity;

    /**
     * Keeps the outer activity for the lifetime of this listener, which lasts as long as the seek
     * bar holds it.
     */
    public CollageOuterMarginChangeListener(CollageEditingActivity collageEditingActivity) {
        // There is no null check here. A null activity would only fail at the first progress
        // change, with a NullPointerException when selectCollage is read.
        this.activity = collageEditingActivity;
    }

    // Applies the seek bar value as the outer margin of the currently selected collage layout.
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Declared once and reused by every branch that edits layout params directly. Branches
        // that call setOuterMargin never assign them.
        FrameLayout.LayoutParams lp;
        // Holds the per-side margin in pixels. It is only assigned in branches that halve the
        // value themselves.
        int avlue;
        // selectCollage is read on each callback, so switching layouts in the middle of a drag
        // sends later values to the newly selected fragment. fromUser is ignored, which means a
        // setProgress call from code moves the margin just as a drag does. A code that matches no
        // branch leaves every layout unchanged, with no error.
        if (this.activity.selectCollage == 1) {
            // findFragmentByTag looks only in the platform FragmentManager under this exact tag.
            // The fragment must have been added through getFragmentManager() with the tag
            // "Collage_1_1", or the lookup returns null and the next line throws a
            // NullPointerException. A fragment added through a support fragment manager is not
            // found here.
            Collage_1_1 fragment = (Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // The cast requires fl_Container_Fragment to sit directly inside a FrameLayout. If its
            // parent is any other layout type, the params are of another class and a
            // ClassCastException is thrown. The returned object is the live params instance of the
            // view, so the margin edits below change it in place.
            lp = (FrameLayout.LayoutParams) fragment.fl_Container_Fragment.getLayoutParams();
            // The seek bar value is split across the two opposite sides, so the combined
            // horizontal gap (left plus right) is at most the value. For example, 30 gives 15 px
            // on each side, 30 px across. Integer division truncates toward zero: 25 and 24 both
            // give 12, and -7 gives -3. Every odd value therefore loses one pixel of the total.
            avlue = value / 2;
            // All four sides get the same margin, so the frame shrinks evenly toward its centre.
            lp.setMargins(avlue, avlue, avlue, avlue);
            // Writing the params back is what makes the view lay itself out again. Editing the
            // live params object alone changes the stored margins, but nothing on screen moves
            // until a later layout pass.
            fragment.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 11) {
            // Same direct margin handling as code 1. The codes for this group run 11 through 20
            // for Collage_1_2 through Collage_1_11. Each code must equal the value the activity
            // stores when it shows that fragment, or the drag has no effect.
            Collage_1_2 fragment2 = (Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            // As with code 1, this reads and casts Collage_1_2's container params, so that
            // container also needs a FrameLayout parent. A layout that wraps it in another layout
            // type throws here on the first drag.
            lp = (FrameLayout.LayoutParams) fragment2.fl_Container_Fragment.getLayoutParams();
            // A seek bar value of 48 gives 24 px per side, so the container loses 48 px of width
            // and 48 px of height in total.
            avlue = value / 2;
            // setMargins replaces all four margins rather than adding to them. Moving from 60 down
            // to 20 sets each side to 10 px, so the result depends only on the current value and
            // not on the path of the drag.
            lp.setMargins(avlue, avlue, avlue, avlue);
            // This runs inside the seek bar's callback on the UI thread, which is the thread where
            // a view's layout params may be changed.
            fragment2.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 12) {
            // The fragment reference is local to this branch and nothing is cached. Every progress
            // tick repeats the lookup by tag, so a fragment swapped in under the same tag between
            // ticks is picked up at once.
            Collage_1_3 fragment3 = (Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            // Only one branch runs per call, so each progress change touches at most one
            // container's params. lp is shared between branches only as a declaration.
            lp = (FrameLayout.LayoutParams) fragment3.fl_Container_Fragment.getLayoutParams();
            // These margins are plain pixels, not density-independent units. A value of 40 gives
            // 20 px per side, which is 10 dp on a density-2 screen but under 7 dp on a density-3
            // screen.
            avlue = value / 2;
            // The four margins are equal, so layout direction makes no difference: left and right
            // come out the same in left-to-right and right-to-left layouts.
            lp.setMargins(avlue, avlue, avlue, avlue);
            // The view gets back the same params object it handed out, so no new params instance
            // is created on any tick.
            fragment3.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 13) {
            // The tag and the cast must change together. If the fragment stored under
            // "Collage_1_4" were of another class, this cast would throw a ClassCastException
            // before any margin is touched.
            Collage_1_4 fragment4 = (Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            // If the fragment's fl_Container_Fragment field is still null when the bar moves for
            // this layout, getLayoutParams throws a NullPointerException.
            lp = (FrameLayout.LayoutParams) fragment4.fl_Container_Fragment.getLayoutParams();
            // A value of 0 gives 0 per side. That clears any earlier margin, so the container
            // reaches its parent's edges again, inside whatever padding the parent has.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment4.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 14) {
            // The lookup also searches fragments kept on the back stack, so a layout replaced
            // earlier under this tag can still be returned. selectCollage, not what is on screen,
            // decides which fragment gets edited.
            Collage_1_5 fragment5 = (Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            lp = (FrameLayout.LayoutParams) fragment5.fl_Container_Fragment.getLayoutParams();
            // A value of 1 gives 0 per side, so the first step up from zero changes nothing on
            // screen. The margin first shows at a value of 2, as 1 px per side.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment5.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 15) {
            Collage_1_6 fragment6 = (Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            lp = (FrameLayout.LayoutParams) fragment6.fl_Container_Fragment.getLayoutParams();
            // A negative value, such as -10 from a bar whose minimum is below zero, gives -5 px
            // per side. The container then extends 5 px past its parent's edges on every side
            // instead of shrinking.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment6.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 16) {
            Collage_1_7 fragment7 = (Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            lp = (FrameLayout.LayoutParams) fragment7.fl_Container_Fragment.getLayoutParams();
            // Halving cannot overflow, since any int divided by 2 stays in range. Even
            // Integer.MIN_VALUE gives -1073741824.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment7.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 17) {
            Collage_1_8 fragment8 = (Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            lp = (FrameLayout.LayoutParams) fragment8.fl_Container_Fragment.getLayoutParams();
            // A value of 200 gives 100 px per side. If the container fills a parent 500 px wide,
            // it keeps 300 px of width.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment8.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 18) {
            Collage_1_9 fragment9 = (Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            lp = (FrameLayout.LayoutParams) fragment9.fl_Container_Fragment.getLayoutParams();
            // Once the per-side margin reaches half the parent's size, a container sized to fill
            // the parent has no room left. For a parent 600 px wide that happens at a value of
            // 600, which gives 300 px on each side.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment9.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 19) {
            Collage_1_10 fragment10 = (Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            lp = (FrameLayout.LayoutParams) fragment10.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            // setMargins takes left, top, right and bottom in that order. With one value for all
            // four the order does not matter, but it does if the sides are ever given different
            // values.
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment10.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 20) {
            // Code 20 is the last two-digit code in this group. The group's remaining layouts use
            // three-digit codes.
            Collage_1_11 fragment11 = (Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            // This is the last directly edited container reached through a two-digit code. Its
            // cast has the same FrameLayout parent requirement as the ones above.
            lp = (FrameLayout.LayoutParams) fragment11.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            // The margins remain after the drag ends because nothing in this listener resets them.
            // The next progress change simply overwrites them.
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment11.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 111) {
            // Codes jump from 20 to 111 here. Codes from 21 upward already select the Collage_2_x
            // layouts further down, so any new layout in this group has to stay in the 11x range
            // to avoid taking over another layout's code.
            Collage_1_12 fragment12 = (Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            lp = (FrameLayout.LayoutParams) fragment12.fl_Container_Fragment.getLayoutParams();
            // Code 111 goes through the same halving, so a value of 64 gives 32 px per side.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment12.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 112) {
            // If the activity registers this fragment under a different tag, the lookup returns
            // null. The cast accepts null, so the failure only shows at the field access on the
            // next line.
            Collage_1_13 fragment13 = (Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            lp = (FrameLayout.LayoutParams) fragment13.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment13.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 113) {
            Collage_1_14 fragment14 = (Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            lp = (FrameLayout.LayoutParams) fragment14.fl_Container_Fragment.getLayoutParams();
            // Every directly edited layout derives its margin from value alone, so the same seek
            // bar position gives the same per-side margin whichever of them is selected.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment14.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 114) {
            Collage_1_15 fragment15 = (Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            // Only the margin fields of lp are written. Its width, height and gravity stay as the
            // layout set them.
            lp = (FrameLayout.LayoutParams) fragment15.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment15.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 115) {
            Collage_1_16 fragment16 = (Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            lp = (FrameLayout.LayoutParams) fragment16.fl_Container_Fragment.getLayoutParams();
            // A value of 15 gives 7 px per side, 14 px across, so one pixel of the total is lost.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment16.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 116) {
            Collage_1_17 fragment17 = (Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            lp = (FrameLayout.LayoutParams) fragment17.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            // Each call here requests a new layout of the container, so a fast drag requests one
            // layout per value step.
            fragment17.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 117) {
            // Code 117 is the last layout in this group whose container is edited here. Code 118
            // just after it hands the raw value to the fragment instead.
            Collage_1_18 fragment18 = (Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            lp = (FrameLayout.LayoutParams) fragment18.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment18.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 118) {
            ((Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 2) {
            ((Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 21) {
            ((Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 22) {
            ((Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 23) {
            ((Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 24) {
            ((Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 25) {
            ((Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 3) {
            ((Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 423) {
            // Collage_4_24 is the only layout in its group that edits its container params
            // directly. Its neighbours pass the raw value to setOuterMargin. The halving and the
            // FrameLayout parent requirement described for code 1 apply here too.
            Collage_4_24 fragment19 = (Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            // These are Collage_4_24's container params, and the code-1 rules apply: tag
            // "Collage_4_24" in the platform fragment manager and a FrameLayout parent for the
            // container.
            lp = (FrameLayout.LayoutParams) fragment19.fl_Container_Fragment.getLayoutParams();
            // A value of 70 gives 35 px per side, 70 px in total across each axis. A value of 71
            // gives the same result.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            // The write-back goes to the view whose params were read two lines up, so the change
            // lands on this fragment's container and no other.
            fragment19.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 423) {
            Collage_4_24 fragment20 = (Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24");
            lp = (FrameLayout.LayoutParams) fragment20.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment20.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 7) {
            // Collage_7_1 uses direct container margins, like the first group. The same rules
            // apply: tag "Collage_7_1" must be registered with the platform fragment manager, the
            // container's parent must be a FrameLayout, and each side gets half the value.
            Collage_7_1 fragment21 = (Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            lp = (FrameLayout.LayoutParams) fragment21.fl_Container_Fragment.getLayoutParams();
            // A value of 90 gives 45 px per side here. Code 71 just below sends the whole value to
            // Collage_7_2 instead.
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            // The write-back targets the container of the fragment found by tag on this same tick,
            // so a Collage_7_1 replaced between ticks is not edited any further.
            fragment21.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 7) {
            Collage_7_1 fragment22 = (Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1");
            lp = (FrameLayout.LayoutParams) fragment22.fl_Container_Fragment.getLayoutParams();
            avlue = value / 2;
            lp.setMargins(avlue, avlue, avlue, avlue);
            fragment22.fl_Container_Fragment.setLayoutParams(lp);
        } else if (this.activity.selectCollage == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setOuterMargin(value);
        } else if (this.activity.selectCollage == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setOuterMargin(value);
        }
    }

    /**
     * Nothing happens when a drag starts. The margin is already applied on every progress change,
     * so there is no final value to commit when the drag ends.
     */
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Nothing happens when a drag ends either. The last onProgressChanged call has already set the
     * margin that stays on screen.
     */
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
