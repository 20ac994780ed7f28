/*
 * Takes each progress value from a DiscreteSeekBar, stores it on the shared CollageEditingActivity
 * and sends it to whichever collage layout fragment the activity reports as selected. The listener
 * holds only the activity reference. It writes activity.cornorId first, then reads
 * activity.selectCollage to choose one layout. That layout is found in the activity's fragment
 * manager by a tag string spelled like the fragment's class name, then cast to that class. Codes
 * follow a per-group pattern: group N's first layout uses code N, the next ten use 10N+1 to
 * 10N+10, and any layouts after those start at 100N+11. The matching fragment must already be
 * added under its tag before the bar reports a change.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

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

// Applies the seek bar's corner radius to the fragment of the currently selected collage.
public class CollageCornerChangeListener implements DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Set once in the constructor and used for every call. It is the place where the corner value
     * is stored, where the selected layout code is read from, and where the fragment manager used
     * for lookups comes from.
     */
    private final CollageEditingActivity activity;

    /**
     * Only keeps the activity reference and does no other work; the listener stays inert until
     * some seek bar reports progress to it.
     */
    public CollageCornerChangeListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the value, then runs a chain of equality tests on activity.selectCollage. The first
     * code that matches looks up its fragment and applies the value. If no code matches, only
     * cornorId changes and no fragment is touched. Neither fromUser nor seekBar is read, so every
     * reported change is handled the same way whatever its source.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Assigned before any lookup, so the activity holds the newest value even when the
        // selected code has no branch below. Every branch then reads it back from the activity,
        // not from the parameter; within this call the two are equal.
        activity.cornorId = value;
        // Group 1's first layout uses the bare group number as its code. The group's later layouts
        // use 11 to 20 and then 111 to 118.
        if (activity.selectCollage == 1) {
            // The tag passed here must be the one Collage_1_1 was added under, and the cast
            // assumes the fragment found is of this class. The platform fragment manager returns
            // null for an unknown tag, and the next line calls a method on the result, so the
            // selected layout must be attached before the bar moves.
            Collage_1_1 myFragment = (Collage_1_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_1");
            // Hands the stored value to the fragment. How it becomes drawn corners is decided by
            // setCorners in each layout class, not here.
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 11) {
            // For codes 11 to 20 the layout index is the code minus 9. So 11 gives Collage_1_2
            // here, and 20 gives Collage_1_11 further down.
            Collage_1_2 myFragment = (Collage_1_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 12) {
            // Same rule, code minus 9: 12 gives index 3, so the tag is "Collage_1_3".
            Collage_1_3 myFragment = (Collage_1_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 13) {
            Collage_1_4 myFragment = (Collage_1_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 14) {
            Collage_1_5 myFragment = (Collage_1_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 15) {
            Collage_1_6 myFragment = (Collage_1_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 16) {
            // Code 16 minus 9 gives 7, matching the tag "Collage_1_7".
            Collage_1_7 myFragment = (Collage_1_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 17) {
            Collage_1_8 myFragment = (Collage_1_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_8");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 18) {
            Collage_1_9 myFragment = (Collage_1_9) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_9");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 19) {
            // Code 19 minus 9 gives 10. The tag carries the two-digit index as written,
            // "Collage_1_10", with no padding.
            Collage_1_10 myFragment = (Collage_1_10) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_10");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 20) {
            // Code 20 ends group 1's first run of ten. It equals ten times 2, but no group 2
            // layout uses 20, because group 2's codes are 2 and 21 to 25.
            Collage_1_11 myFragment = (Collage_1_11) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_11");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 111) {
            // From the twelfth layout on, group 1's codes move into the hundreds and the index is
            // the code minus 99. So 111 gives Collage_1_12, and 118 gives Collage_1_19 at the end
            // of this group.
            Collage_1_12 myFragment = (Collage_1_12) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_12");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 112) {
            Collage_1_13 myFragment = (Collage_1_13) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_13");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 113) {
            Collage_1_14 myFragment = (Collage_1_14) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_14");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 114) {
            Collage_1_15 myFragment = (Collage_1_15) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_15");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 115) {
            // Code 115 minus 99 gives 16, hence "Collage_1_16".
            Collage_1_16 myFragment = (Collage_1_16) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_16");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 116) {
            Collage_1_17 myFragment = (Collage_1_17) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_17");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 117) {
            Collage_1_18 myFragment = (Collage_1_18) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_18");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 118) {
            // Code 118 is group 1's last code. Group 1 therefore has 19 layouts: one at code 1,
            // ten at 11 to 20 and eight at 111 to 118.
            Collage_1_19 myFragment = (Collage_1_19) activity.getFragmentManager().findFragmentByTag(
                    "Collage_1_19");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 2) {
            // Group 2 has six layouts: code 2 for the first and 21 to 25 for the rest. It never
            // reaches the three-digit range.
            Collage_2_1 myFragment = (Collage_2_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 21) {
            // In group 2 the index is the code minus 19. So 21 gives Collage_2_2, and 25 gives
            // Collage_2_6.
            Collage_2_2 myFragment = (Collage_2_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 22) {
            Collage_2_3 myFragment = (Collage_2_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 23) {
            Collage_2_4 myFragment = (Collage_2_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 24) {
            // Code 24 minus 19 gives 5, hence "Collage_2_5".
            Collage_2_5 myFragment = (Collage_2_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 25) {
            Collage_2_6 myFragment = (Collage_2_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_2_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 3) {
            // Group 3 repeats group 1's scheme on a base of 30. Codes 31 to 40 give indices 2 to
            // 11, the code minus 29.
            Collage_3_1 myFragment = (Collage_3_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 31) {
            Collage_3_2 myFragment = (Collage_3_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 32) {
            Collage_3_3 myFragment = (Collage_3_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_3");
            myFragment.setCorners(activity.cornorId);
        }  else if (activity.selectCollage == 33) {
            Collage_3_4 myFragment = (Collage_3_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 34) {
            Collage_3_5 myFragment = (Collage_3_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 35) {
            Collage_3_6 myFragment = (Collage_3_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 36) {
            Collage_3_7 myFragment = (Collage_3_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 37) {
            // Code 37 minus 29 gives 8, hence "Collage_3_8".
            Collage_3_8 myFragment = (Collage_3_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_8");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 38) {
            Collage_3_9 myFragment = (Collage_3_9) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_9");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 39) {
            Collage_3_10 myFragment = (Collage_3_10) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_10");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 40) {
            // Code 40 minus 29 gives 11. It is group 3's last two-digit code and does not clash
            // with group 4, which starts at 4 and then 41.
            Collage_3_11 myFragment = (Collage_3_11) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_11");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 311) {
            // Group 3's three-digit codes give the index as the code minus 299. So 311, 312 and
            // 313 give Collage_3_12, Collage_3_13 and Collage_3_14.
            Collage_3_12 myFragment = (Collage_3_12) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_12");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 312) {
            Collage_3_13 myFragment = (Collage_3_13) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_13");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 313) {
            Collage_3_14 myFragment = (Collage_3_14) activity.getFragmentManager().findFragmentByTag(
                    "Collage_3_14");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 4) {
            // Group 4 has the most layouts, 24. They are code 4, then 41 to 50 (index is the code
            // minus 39), then 411 to 423 (index is the code minus 399).
            Collage_4_1 myFragment = (Collage_4_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 41) {
            Collage_4_2 myFragment = (Collage_4_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 42) {
            Collage_4_3 myFragment = (Collage_4_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 43) {
            Collage_4_4 myFragment = (Collage_4_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 44) {
            // Code 44 minus 39 gives 5, hence "Collage_4_5".
            Collage_4_5 myFragment = (Collage_4_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 45) {
            Collage_4_6 myFragment = (Collage_4_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 46) {
            Collage_4_7 myFragment = (Collage_4_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 47) {
            Collage_4_8 myFragment = (Collage_4_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_8");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 48) {
            Collage_4_9 myFragment = (Collage_4_9) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_9");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 49) {
            Collage_4_10 myFragment = (Collage_4_10) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_10");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 50) {
            // Code 50 minus 39 gives 11, the last of group 4's two-digit range.
            Collage_4_11 myFragment = (Collage_4_11) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_11");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 411) {
            // Code 411 minus 399 gives 12. This is the first group 4 layout reached through the
            // hundreds range.
            Collage_4_12 myFragment = (Collage_4_12) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_12");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 412) {

            Collage_4_13 myFragment = (Collage_4_13) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_13");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 413) {

            Collage_4_14 myFragment = (Collage_4_14) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_14");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 414) {
            Collage_4_15 myFragment = (Collage_4_15) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_15");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 415) {
            // Code 415 minus 399 gives 16, hence "Collage_4_16".
            Collage_4_16 myFragment = (Collage_4_16) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_16");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 416) {
            Collage_4_17 myFragment = (Collage_4_17) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_17");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 417) {
            Collage_4_18 myFragment = (Collage_4_18) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_18");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 418) {
            Collage_4_19 myFragment = (Collage_4_19) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_19");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 419) {
            Collage_4_20 myFragment = (Collage_4_20) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_20");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 420) {
            Collage_4_21 myFragment = (Collage_4_21) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_21");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 421) {
            Collage_4_22 myFragment = (Collage_4_22) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_22");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 422) {
            // Code 422 minus 399 gives 23, hence "Collage_4_23".
            Collage_4_23 myFragment = (Collage_4_23) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_23");
            myFragment.setCorners(activity.cornorId);
        }  else if (activity.selectCollage == 423) {
            // Code 423 minus 399 gives 24. Collage_4_24 is updated unlike the other layouts here:
            // instead of calling setCorners, four drawable fields of the fragment receive the
            // radius directly.
            Collage_4_24 myFragment = (Collage_4_24) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_24");
            // Each of the four fields is dereferenced directly, so all must already be set on the
            // fragment. All four get the same value, so the cells keep equal corners. Nothing in
            // this branch asks a view to redraw.
            myFragment.shapeDrawable1.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable2.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable3.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable4.setCornerRadius(activity.cornorId);
        } else if (activity.selectCollage == 423) {
            Collage_4_24 myFragment = (Collage_4_24) activity.getFragmentManager().findFragmentByTag(
                    "Collage_4_24");
            myFragment.shapeDrawable1.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable2.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable3.setCornerRadius(activity.cornorId);
            myFragment.shapeDrawable4.setCornerRadius(activity.cornorId);
        } else if (activity.selectCollage == 5) {
            // Group 5 has code 5, then 51 to 60 for indices 2 to 11 (the code minus 49), then 511
            // to 515 for indices 12 to 16 (the code minus 499).
            Collage_5_1 myFragment = (Collage_5_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 51) {
            Collage_5_2 myFragment = (Collage_5_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 52) {
            Collage_5_3 myFragment = (Collage_5_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 53) {
            Collage_5_4 myFragment = (Collage_5_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 54) {
            Collage_5_5 myFragment = (Collage_5_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_5");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 55) {
            Collage_5_6 myFragment = (Collage_5_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_6");
            myFragment.setCorners(activity.cornorId);
        }  else if (activity.selectCollage == 56) {
            Collage_5_7 myFragment = (Collage_5_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 57) {
            Collage_5_8 myFragment = (Collage_5_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_8");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 58) {
            // Code 58 minus 49 gives 9, hence "Collage_5_9".
            Collage_5_9 myFragment = (Collage_5_9) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_9");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 59) {
            Collage_5_10 myFragment = (Collage_5_10) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_10");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 60) {
            Collage_5_11 myFragment = (Collage_5_11) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_11");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 511) {
            // Code 511 minus 499 gives 12, the first three-digit code in group 5.
            Collage_5_12 myFragment = (Collage_5_12) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_12");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 512) {
            Collage_5_13 myFragment = (Collage_5_13) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_13");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 513) {
            Collage_5_14 myFragment = (Collage_5_14) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_14");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 514) {
            Collage_5_15 myFragment = (Collage_5_15) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_15");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 515) {
            Collage_5_16 myFragment = (Collage_5_16) activity.getFragmentManager().findFragmentByTag(
                    "Collage_5_16");
            myFragment.setCorners(activity.cornorId);
        }
        else if (activity.selectCollage == 6) {
            // Group 6 has code 6, then 61 to 70 for indices 2 to 11 (the code minus 59), then 611
            // to 617 for indices 12 to 18 (the code minus 599).
            Collage_6_1 myFragment = (Collage_6_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 61) {
            Collage_6_2 myFragment = (Collage_6_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 62) {
            Collage_6_3 myFragment = (Collage_6_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 63) {
            Collage_6_4 myFragment = (Collage_6_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 64) {
            Collage_6_5 myFragment = (Collage_6_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 65) {
            // Code 65 minus 59 gives 6, hence "Collage_6_6".
            Collage_6_6 myFragment = (Collage_6_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 66) {
            Collage_6_7 myFragment = (Collage_6_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 67) {
            Collage_6_8 myFragment = (Collage_6_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_8");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 68) {
            Collage_6_9 myFragment = (Collage_6_9) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_9");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 69) {
            Collage_6_10 myFragment = (Collage_6_10) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_10");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 70) {
            Collage_6_11 myFragment = (Collage_6_11) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_11");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 611) {
            // Code 611 minus 599 gives 12, hence "Collage_6_12".
            Collage_6_12 myFragment = (Collage_6_12) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_12");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 612) {
            Collage_6_13 myFragment = (Collage_6_13) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_13");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 613) {
            Collage_6_14 myFragment = (Collage_6_14) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_14");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 614) {
            Collage_6_15 myFragment = (Collage_6_15) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_15");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 615) {
            Collage_6_16 myFragment = (Collage_6_16) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_16");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 616) {
            Collage_6_17 myFragment = (Collage_6_17) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_17");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 617) {
            // Code 617 minus 599 gives 18, group 6's last layout.
            Collage_6_18 myFragment = (Collage_6_18) activity.getFragmentManager().findFragmentByTag(
                    "Collage_6_18");
            myFragment.setCorners(activity.cornorId);
        }
        else if (activity.selectCollage == 7) {
            // Group 7 has eight layouts and no three-digit codes. Code 7 is the first, and 71 to
            // 77 are the rest, with the index equal to the code minus 69.
            Collage_7_1 oldFragment = (Collage_7_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_1");
            oldFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 7) {
            Collage_7_1 oldFragment = (Collage_7_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_1");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 71) {
            // Code 71 minus 69 gives 2, hence "Collage_7_2". The variable is named differently
            // from the other groups, but it holds the fragment found under the tag in the same
            // way.
            Collage_7_2 oldFragment = (Collage_7_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_2");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 72) {
            Collage_7_3 oldFragment = (Collage_7_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_3");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 73) {
            Collage_7_4 oldFragment = (Collage_7_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_4");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 74) {
            Collage_7_5 oldFragment = (Collage_7_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_5");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 75) {
            // Code 75 minus 69 gives 6, hence "Collage_7_6".
            Collage_7_6 oldFragment = (Collage_7_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_6");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 76) {
            Collage_7_7 oldFragment = (Collage_7_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_7");
            oldFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 77) {
            Collage_7_8 oldFragment = (Collage_7_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_7_8");
            oldFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 8) {
            // Group 8 follows group 7's shape. Code 8 is the first layout, and 81 to 87 give
            // Collage_8_2 to Collage_8_8, with the index equal to the code minus 79.
            Collage_8_1 myFragment = (Collage_8_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 81) {
            Collage_8_2 myFragment = (Collage_8_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_2");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 82) {
            Collage_8_3 myFragment = (Collage_8_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 83) {
            Collage_8_4 myFragment = (Collage_8_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_4");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 84) {
            Collage_8_5 myFragment = (Collage_8_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 85) {
            // Code 85 minus 79 gives 6, hence "Collage_8_6".
            Collage_8_6 myFragment = (Collage_8_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_6");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 86) {
            Collage_8_7 myFragment = (Collage_8_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 87) {
            Collage_8_8 myFragment = (Collage_8_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_8_8");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 9) {
            // Group 9 follows the same shape. Code 9 is the first layout, and 91 to 97 give
            // Collage_9_2 to Collage_9_8, with the index equal to the code minus 89.
            Collage_9_1 myFragment = (Collage_9_1) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_1");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 91) {
            Collage_9_2 myFragment = (Collage_9_2) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_2");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 92) {
            Collage_9_3 myFragment = (Collage_9_3) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_3");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 93) {
            Collage_9_4 myFragment = (Collage_9_4) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_4");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 94) {
            Collage_9_5 myFragment = (Collage_9_5) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_5");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 95) {
            // Code 95 minus 89 gives 7, hence "Collage_9_7".
            Collage_9_6 myFragment = (Collage_9_6) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_6");
            myFragment.setCorners(activity.cornorId);
        }else if (activity.selectCollage == 96) {
            Collage_9_7 myFragment = (Collage_9_7) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_7");
            myFragment.setCorners(activity.cornorId);
        } else if (activity.selectCollage == 97) {
            // This is the last test. A selectCollage such as 0, 26 or 98 matches nothing in the
            // chain, so the call leaves the new value in cornorId and changes no fragment.
            Collage_9_8 myFragment = (Collage_9_8) activity.getFragmentManager().findFragmentByTag(
                    "Collage_9_8");
            myFragment.setCorners(activity.cornorId);
        }

    }

    /**
     * Touch start is ignored, so corners follow each reported progress value and are not held back
     * until release.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Release is ignored too, so there is no final commit step. The last progress value reported
     * stays in cornorId and on the selected fragment.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
