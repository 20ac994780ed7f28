/*
 * Turns each progress value from a DiscreteSeekBar into spacing on the collage layout the activity
 * is currently showing. The layout item click listeners write a numeric code into
 * activity.selectCollage and add the matching fragment under a tag equal to its class name.
 * onProgressChanged reads that code and looks the fragment up by the same tag. It then either sets
 * pixel margins on the fragment's ivImg1, for single-image layouts, or hands the value to the
 * fragment's setInnerMargin. A layout must be chosen, and its fragment transaction executed,
 * before the bar moves. The two tracking callbacks do no work.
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
 * Seek bar listener that turns the bar's progress into spacing on whichever collage layout the
 * activity currently shows. It keeps no state of its own; every value is read from the activity on
 * each callback.
 */
public class CollageInnerMarginChangeListener implements DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Activity whose selectCollage code and fragment manager decide which layout receives the
     * margin.
     */
    public final CollageEditingActivity activity;

    /**
     * The activity is taken once, but its selectCollage is read only inside each callback. One
     * listener instance therefore keeps following the layout as the click listeners switch it,
     * with no need to build a new listener per layout.
     */
    public CollageInnerMarginChangeListener(CollageEditingActivity collageActivity) {
        // The field is final, so this listener stays bound to the same activity for its whole
        // life. Serving another activity needs another instance.
        this.activity = collageActivity;
    }

    /**
     * Picks the target layout from activity.selectCollage. Single-image layouts (codes 1, 11 to 20
     * and 111 to 118) get an outer margin on ivImg1. Every other code passes i unchanged to that
     * fragment's setInnerMargin. A code with no matching branch does nothing and raises no error.
     * The flag b is never read, so a progress change made from code is applied exactly like a user
     * drag.
     */
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {

        // Layout codes follow one pattern per group n. The first layout is n, layouts 2 to 11 are
        // n*10+(k-1), and layouts from 12 on are n*100+(k-1). For example, Collage_4_15 is
        // 4*100+14 = 414. A new layout must get a code that no other branch already uses.
        if (this.activity.selectCollage == 1) {
            // The lookup is by tag, not by class. The fragment must already be added through
            // getFragmentManager() under exactly this tag, or findFragmentByTag returns null and
            // the next line throws.
            Collage_1_1 collage5 = (Collage_1_1) this.activity.getFragmentManager().findFragmentByTag("Collage_1_1");
            // This cast requires ivImg1's parent to be a LinearLayout. Any other parent type
            // throws ClassCastException here.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Half the progress goes on each of the four sides, so the image is inset by i in
            // total along each axis. Integer division truncates: i = 7 gives 3 per side, or 6 in
            // total, so an odd value loses one pixel.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // The params are written back through setLayoutParams so that the view is laid out
            // again. Changing the margins on the params object alone would not trigger a new
            // layout.
            collage5.ivImg1.setLayoutParams(params1);

        } else if (this.activity.selectCollage == 11) {
            // Code 11 is the second single-image layout (1*10+1). It gets the same half-per-side
            // margin as code 1.
            Collage_1_2 collage5 = (Collage_1_2) this.activity.getFragmentManager().findFragmentByTag("Collage_1_2");
            // getLayoutParams returns the params object the view already holds, so setMargins
            // below edits it in place. All four margins are overwritten rather than added to, so
            // sliding the bar back down shrinks the inset again instead of growing it further.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 0 gives 0 on every side, so the image has no inset at all. i = 1
            // also gives 0, so the first visible change in this path comes at i = 2.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // Only ivImg1 is adjusted. This listener changes nothing else in a single-image
            // fragment, so any other view there keeps whatever params it already had.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 12) {
            // From here to code 20 the code is 10 plus the layout index minus one.
            Collage_1_3 collage5 = (Collage_1_3) this.activity.getFragmentManager().findFragmentByTag("Collage_1_3");
            // The cast pairs the tag "Collage_1_3" with the class Collage_1_3. That pairing holds
            // only while fragments are added under their own class name, as the layout click
            // listeners do. A fragment of another class stored under this tag would throw
            // ClassCastException here.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // setMargins takes pixel values, so i is used directly as pixels. For example, i = 20
            // gives 10 px on each side, which looks thinner on a denser screen than on a sparser
            // one.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // Each reported progress step runs this whole branch again, lookup included. The inset
            // therefore follows the thumb step by step rather than changing only when the drag
            // ends.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 13) {
            // Worked mapping: code 13 is 10 + (4 - 1), so it selects the fourth single-image
            // layout and looks up the tag "Collage_1_4".
            Collage_1_4 collage5 = (Collage_1_4) this.activity.getFragmentManager().findFragmentByTag("Collage_1_4");
            // The cast accepts only LinearLayout.LayoutParams. Params of another layout class,
            // such as a FrameLayout's, fail here even though they also carry margins.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 9 gives 9 / 2 = 4 on each side. That is an inset of 8 in total
            // along each axis, one short of the bar's value.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // No result is returned and nothing is remembered. The next progress step recomputes
            // the margins from its own value alone.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 14) {
            // Code 14 is 10 + (5 - 1), so it finds the fifth single-image layout under the tag
            // "Collage_1_5".
            Collage_1_5 collage5 = (Collage_1_5) this.activity.getFragmentManager().findFragmentByTag("Collage_1_5");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // setMargins takes left, top, right and bottom in that order. Passing the same value
            // four times keeps the inset equal on all four sides of the image.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 15) {
            // Code 15 is 10 + (6 - 1) and selects Collage_1_6. Because the branches form one
            // else-if chain, only the first branch whose code equals selectCollage runs, so at
            // most one fragment is touched per progress step.
            Collage_1_6 collage5 = (Collage_1_6) this.activity.getFragmentManager().findFragmentByTag("Collage_1_6");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 14 and i = 15 both give 7 per side, and i = 16 gives 8. An odd
            // value therefore lands on the same inset as the even value just below it.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 16) {
            // The fragment is looked up again on every call rather than cached. A layout switched
            // between two drags is therefore reached through its own tag without re-creating this
            // listener.
            Collage_1_7 collage5 = (Collage_1_7) this.activity.getFragmentManager().findFragmentByTag("Collage_1_7");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Java integer division truncates toward zero. If the bar's range allowed a negative
            // i, it would give a negative margin: i = -3 gives -1 per side.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 17) {
            // Code 17 maps to Collage_1_8 (10 + 7). The tag string must match exactly, including
            // case and underscores, because findFragmentByTag compares it with the tag given when
            // the fragment was added.
            Collage_1_8 collage5 = (Collage_1_8) this.activity.getFragmentManager().findFragmentByTag("Collage_1_8");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 2 gives 1 on each side, the smallest non-zero inset this path can
            // produce.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // The object passed back is the same one read from the view. No new params object is
            // allocated on a drag step.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 18) {
            // Code 18 maps to Collage_1_9 (10 + 8), the ninth layout. The next code, 19, moves on
            // to the tenth.
            Collage_1_9 collage5 = (Collage_1_9) this.activity.getFragmentManager().findFragmentByTag("Collage_1_9");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 30 gives 15 on each side, so the image sits 15 px in from each edge
            // of its slot.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 19) {
            // Code 19 maps to the tenth layout (1*10+9), not the ninth.
            Collage_1_10 collage5 = (Collage_1_10) this.activity.getFragmentManager().findFragmentByTag("Collage_1_10");
            // The tag "Collage_1_10" ends in 10 while the code ends in 9. When a layout is added,
            // the tag follows the layout index and the two-digit code follows the index minus one.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // The cast needs the same parent type as for code 1. A parent of another layout class
            // makes this line throw before setMargins runs, so the inset from the previous call
            // stays in place.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // Worked case: if the bar reports 10, 11 and 12 in turn, the margins become 5, 5 and 6
            // per side. Only two of those three steps move the image.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 20) {
            // Code 20 is the eleventh layout and the last one in the two-digit range for group 1.
            // The next layout jumps to the three-digit scheme.
            Collage_1_11 collage5 = (Collage_1_11) this.activity.getFragmentManager().findFragmentByTag("Collage_1_11");
            // A replace into the same container removes the old fragment, and findFragmentByTag
            // then no longer finds it under its tag. selectCollage therefore has to change in step
            // with each replace, as it does in the click listeners for groups 5 to 9.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            // setLayoutParams runs on every progress step, so a fast drag asks for a new layout
            // once for each value the bar reports.
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 111) {
            // From the twelfth layout on, codes switch to n*100+(k-1): Collage_1_12 is 1*100+11 =
            // 111. This keeps them clear of the two-digit codes 21 and up that group 2 uses.
            Collage_1_12 collage5 = (Collage_1_12) this.activity.getFragmentManager().findFragmentByTag("Collage_1_12");
            // The three-digit codes for group 1 run from 111 to 118, eight layouts. Together with
            // code 1 and codes 11 to 20, they cover nineteen single-image layouts, Collage_1_1 to
            // Collage_1_19.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 112) {
            // Code 112 is 1 * 100 + (13 - 1), so it selects Collage_1_13.
            Collage_1_13 collage5 = (Collage_1_13) this.activity.getFragmentManager().findFragmentByTag("Collage_1_13");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // In this path odd and even values pair up: 6 and 7 both give 3 per side, and 8 and 9
            // both give 4.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 113) {
            // Code 113 selects Collage_1_14 (100 + 13). A code from 21 to 110 never reaches a
            // group-1 branch; it goes to a later branch or to none at all.
            Collage_1_14 collage5 = (Collage_1_14) this.activity.getFragmentManager().findFragmentByTag("Collage_1_14");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // The margin is stored in the view's params, so it stays after the drag ends. It
            // changes only when another progress value arrives or the fragment is replaced.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 114) {
            // Code 114 maps to Collage_1_15 (100 + 14).
            Collage_1_15 collage5 = (Collage_1_15) this.activity.getFragmentManager().findFragmentByTag("Collage_1_15");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 25 gives 12 on each side, 24 in total per axis.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 115) {
            // Code 115 maps to Collage_1_16 (100 + 15).
            Collage_1_16 collage5 = (Collage_1_16) this.activity.getFragmentManager().findFragmentByTag("Collage_1_16");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // The branch does not compare the new margins with the old ones. For values such as 4
            // then 5, the second call writes the same 2 per side again.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 116) {
            // Code 116 maps to Collage_1_17 (100 + 16).
            Collage_1_17 collage5 = (Collage_1_17) this.activity.getFragmentManager().findFragmentByTag("Collage_1_17");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 40 gives 20 on each side, 40 in total per axis, because an even
            // value is split with no remainder.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 117) {
            // Code 117 maps to Collage_1_18 (100 + 17).
            Collage_1_18 collage5 = (Collage_1_18) this.activity.getFragmentManager().findFragmentByTag("Collage_1_18");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked case: i = 3 gives 1 per side, so the inset totals 2 along each axis.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 118) {
            // Code 118 is the last single-image layout. Every code after this branch goes through
            // setInnerMargin, which receives the full value i rather than i/2.
            Collage_1_19 collage5 = (Collage_1_19) this.activity.getFragmentManager().findFragmentByTag("Collage_1_19");
            // Code 118 is 1 * 100 + (19 - 1) and selects Collage_1_19, the nineteenth and last
            // group-1 tag.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) collage5.ivImg1.getLayoutParams();
            // Worked contrast with the branches that follow: at i = 10 this branch insets ivImg1
            // by 5 per side. A group-2 layout instead receives 10 through setInnerMargin, and that
            // fragment's own method decides how to apply it.
            params1.setMargins(i / 2, i / 2, i / 2, i / 2);
            collage5.ivImg1.setLayoutParams(params1);
        } else if (this.activity.selectCollage == 2) {
            ((Collage_2_1) this.activity.getFragmentManager().findFragmentByTag("Collage_2_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 21) {
            ((Collage_2_2) this.activity.getFragmentManager().findFragmentByTag("Collage_2_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 22) {
            ((Collage_2_3) this.activity.getFragmentManager().findFragmentByTag("Collage_2_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 23) {
            ((Collage_2_4) this.activity.getFragmentManager().findFragmentByTag("Collage_2_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 24) {
            ((Collage_2_5) this.activity.getFragmentManager().findFragmentByTag("Collage_2_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 25) {
            ((Collage_2_6) this.activity.getFragmentManager().findFragmentByTag("Collage_2_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 3) {
            ((Collage_3_1) this.activity.getFragmentManager().findFragmentByTag("Collage_3_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 31) {
            ((Collage_3_2) this.activity.getFragmentManager().findFragmentByTag("Collage_3_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 32) {
            ((Collage_3_3) this.activity.getFragmentManager().findFragmentByTag("Collage_3_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 33) {
            ((Collage_3_4) this.activity.getFragmentManager().findFragmentByTag("Collage_3_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 34) {
            ((Collage_3_5) this.activity.getFragmentManager().findFragmentByTag("Collage_3_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 35) {
            ((Collage_3_6) this.activity.getFragmentManager().findFragmentByTag("Collage_3_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 36) {
            ((Collage_3_7) this.activity.getFragmentManager().findFragmentByTag("Collage_3_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 37) {
            ((Collage_3_8) this.activity.getFragmentManager().findFragmentByTag("Collage_3_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 38) {
            ((Collage_3_9) this.activity.getFragmentManager().findFragmentByTag("Collage_3_9")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 39) {
            ((Collage_3_10) this.activity.getFragmentManager().findFragmentByTag("Collage_3_10")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 40) {
            ((Collage_3_11) this.activity.getFragmentManager().findFragmentByTag("Collage_3_11")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 311) {
            ((Collage_3_12) this.activity.getFragmentManager().findFragmentByTag("Collage_3_12")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 312) {
            ((Collage_3_13) this.activity.getFragmentManager().findFragmentByTag("Collage_3_13")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 313) {
            ((Collage_3_14) this.activity.getFragmentManager().findFragmentByTag("Collage_3_14")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 4) {
            ((Collage_4_1) this.activity.getFragmentManager().findFragmentByTag("Collage_4_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 41) {
            ((Collage_4_2) this.activity.getFragmentManager().findFragmentByTag("Collage_4_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 42) {
            ((Collage_4_3) this.activity.getFragmentManager().findFragmentByTag("Collage_4_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 43) {
            ((Collage_4_4) this.activity.getFragmentManager().findFragmentByTag("Collage_4_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 44) {
            ((Collage_4_5) this.activity.getFragmentManager().findFragmentByTag("Collage_4_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 45) {
            ((Collage_4_6) this.activity.getFragmentManager().findFragmentByTag("Collage_4_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 46) {
            ((Collage_4_7) this.activity.getFragmentManager().findFragmentByTag("Collage_4_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 47) {
            ((Collage_4_8) this.activity.getFragmentManager().findFragmentByTag("Collage_4_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 48) {
            ((Collage_4_9) this.activity.getFragmentManager().findFragmentByTag("Collage_4_9")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 49) {
            ((Collage_4_10) this.activity.getFragmentManager().findFragmentByTag("Collage_4_10")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 50) {
            ((Collage_4_11) this.activity.getFragmentManager().findFragmentByTag("Collage_4_11")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 411) {
            ((Collage_4_12) this.activity.getFragmentManager().findFragmentByTag("Collage_4_12")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 412) {
            ((Collage_4_13) this.activity.getFragmentManager().findFragmentByTag("Collage_4_13")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 413) {
            ((Collage_4_14) this.activity.getFragmentManager().findFragmentByTag("Collage_4_14")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 414) {
            ((Collage_4_15) this.activity.getFragmentManager().findFragmentByTag("Collage_4_15")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 415) {
            ((Collage_4_16) this.activity.getFragmentManager().findFragmentByTag("Collage_4_16")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 416) {
            ((Collage_4_17) this.activity.getFragmentManager().findFragmentByTag("Collage_4_17")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 417) {
            ((Collage_4_18) this.activity.getFragmentManager().findFragmentByTag("Collage_4_18")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 418) {
            ((Collage_4_19) this.activity.getFragmentManager().findFragmentByTag("Collage_4_19")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 419) {
            ((Collage_4_20) this.activity.getFragmentManager().findFragmentByTag("Collage_4_20")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 420) {
            ((Collage_4_21) this.activity.getFragmentManager().findFragmentByTag("Collage_4_21")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 421) {
            ((Collage_4_22) this.activity.getFragmentManager().findFragmentByTag("Collage_4_22")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 422) {
            ((Collage_4_23) this.activity.getFragmentManager().findFragmentByTag("Collage_4_23")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 423) {
            ((Collage_4_24) this.activity.getFragmentManager().findFragmentByTag("Collage_4_24")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 5) {
            ((Collage_5_1) this.activity.getFragmentManager().findFragmentByTag("Collage_5_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 51) {
            ((Collage_5_2) this.activity.getFragmentManager().findFragmentByTag("Collage_5_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 52) {
            ((Collage_5_3) this.activity.getFragmentManager().findFragmentByTag("Collage_5_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 53) {
            ((Collage_5_4) this.activity.getFragmentManager().findFragmentByTag("Collage_5_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 54) {
            ((Collage_5_5) this.activity.getFragmentManager().findFragmentByTag("Collage_5_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 55) {
            ((Collage_5_6) this.activity.getFragmentManager().findFragmentByTag("Collage_5_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 56) {
            ((Collage_5_7) this.activity.getFragmentManager().findFragmentByTag("Collage_5_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 57) {
            ((Collage_5_8) this.activity.getFragmentManager().findFragmentByTag("Collage_5_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 58) {
            ((Collage_5_9) this.activity.getFragmentManager().findFragmentByTag("Collage_5_9")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 59) {
            ((Collage_5_10) this.activity.getFragmentManager().findFragmentByTag("Collage_5_10")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 60) {
            ((Collage_5_11) this.activity.getFragmentManager().findFragmentByTag("Collage_5_11")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 511) {
            ((Collage_5_12) this.activity.getFragmentManager().findFragmentByTag("Collage_5_12")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 512) {
            ((Collage_5_13) this.activity.getFragmentManager().findFragmentByTag("Collage_5_13")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 513) {
            ((Collage_5_14) this.activity.getFragmentManager().findFragmentByTag("Collage_5_14")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 514) {
            ((Collage_5_15) this.activity.getFragmentManager().findFragmentByTag("Collage_5_15")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 515) {
            ((Collage_5_16) this.activity.getFragmentManager().findFragmentByTag("Collage_5_16")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 6) {
            ((Collage_6_1) this.activity.getFragmentManager().findFragmentByTag("Collage_6_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 61) {
            ((Collage_6_2) this.activity.getFragmentManager().findFragmentByTag("Collage_6_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 62) {
            ((Collage_6_3) this.activity.getFragmentManager().findFragmentByTag("Collage_6_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 63) {
            ((Collage_6_4) this.activity.getFragmentManager().findFragmentByTag("Collage_6_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 64) {
            ((Collage_6_5) this.activity.getFragmentManager().findFragmentByTag("Collage_6_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 65) {
            ((Collage_6_6) this.activity.getFragmentManager().findFragmentByTag("Collage_6_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 66) {
            ((Collage_6_7) this.activity.getFragmentManager().findFragmentByTag("Collage_6_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 67) {
            ((Collage_6_8) this.activity.getFragmentManager().findFragmentByTag("Collage_6_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 68) {
            ((Collage_6_9) this.activity.getFragmentManager().findFragmentByTag("Collage_6_9")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 69) {
            ((Collage_6_10) this.activity.getFragmentManager().findFragmentByTag("Collage_6_10")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 70) {
            ((Collage_6_11) this.activity.getFragmentManager().findFragmentByTag("Collage_6_11")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 611) {
            ((Collage_6_12) this.activity.getFragmentManager().findFragmentByTag("Collage_6_12")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 612) {
            ((Collage_6_13) this.activity.getFragmentManager().findFragmentByTag("Collage_6_13")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 613) {
            ((Collage_6_14) this.activity.getFragmentManager().findFragmentByTag("Collage_6_14")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 614) {
            ((Collage_6_15) this.activity.getFragmentManager().findFragmentByTag("Collage_6_15")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 615) {
            ((Collage_6_16) this.activity.getFragmentManager().findFragmentByTag("Collage_6_16")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 616) {
            ((Collage_6_17) this.activity.getFragmentManager().findFragmentByTag("Collage_6_17")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 617) {
            ((Collage_6_18) this.activity.getFragmentManager().findFragmentByTag("Collage_6_18")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 7) {
            ((Collage_7_1) this.activity.getFragmentManager().findFragmentByTag("Collage_7_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 71) {
            ((Collage_7_2) this.activity.getFragmentManager().findFragmentByTag("Collage_7_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 72) {
            ((Collage_7_3) this.activity.getFragmentManager().findFragmentByTag("Collage_7_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 73) {
            ((Collage_7_4) this.activity.getFragmentManager().findFragmentByTag("Collage_7_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 74) {
            ((Collage_7_5) this.activity.getFragmentManager().findFragmentByTag("Collage_7_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 75) {
            ((Collage_7_6) this.activity.getFragmentManager().findFragmentByTag("Collage_7_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 76) {
            ((Collage_7_7) this.activity.getFragmentManager().findFragmentByTag("Collage_7_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 77) {
            ((Collage_7_8) this.activity.getFragmentManager().findFragmentByTag("Collage_7_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 8) {
            ((Collage_8_1) this.activity.getFragmentManager().findFragmentByTag("Collage_8_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 81) {
            ((Collage_8_2) this.activity.getFragmentManager().findFragmentByTag("Collage_8_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 82) {
            ((Collage_8_3) this.activity.getFragmentManager().findFragmentByTag("Collage_8_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 83) {
            ((Collage_8_4) this.activity.getFragmentManager().findFragmentByTag("Collage_8_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 84) {
            ((Collage_8_5) this.activity.getFragmentManager().findFragmentByTag("Collage_8_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 85) {
            ((Collage_8_6) this.activity.getFragmentManager().findFragmentByTag("Collage_8_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 86) {
            ((Collage_8_7) this.activity.getFragmentManager().findFragmentByTag("Collage_8_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 87) {
            ((Collage_8_8) this.activity.getFragmentManager().findFragmentByTag("Collage_8_8")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 9) {
            ((Collage_9_1) this.activity.getFragmentManager().findFragmentByTag("Collage_9_1")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 91) {
            ((Collage_9_2) this.activity.getFragmentManager().findFragmentByTag("Collage_9_2")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 92) {
            ((Collage_9_3) this.activity.getFragmentManager().findFragmentByTag("Collage_9_3")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 93) {
            ((Collage_9_4) this.activity.getFragmentManager().findFragmentByTag("Collage_9_4")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 94) {
            ((Collage_9_5) this.activity.getFragmentManager().findFragmentByTag("Collage_9_5")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 95) {
            ((Collage_9_6) this.activity.getFragmentManager().findFragmentByTag("Collage_9_6")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 96) {
            ((Collage_9_7) this.activity.getFragmentManager().findFragmentByTag("Collage_9_7")).setInnerMargin(i);
        } else if (this.activity.selectCollage == 97) {
            ((Collage_9_8) this.activity.getFragmentManager().findFragmentByTag("Collage_9_8")).setInnerMargin(i);
        }

    }

    /**
     * Nothing is needed when a drag starts, because each progress step is applied as it arrives in
     * onProgressChanged.
     */
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    /**
     * Nothing is needed on release: the last onProgressChanged call has already applied the final
     * margin.
     */
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {


    }
}
