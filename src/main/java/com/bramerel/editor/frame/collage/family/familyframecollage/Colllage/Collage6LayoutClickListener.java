/*
 * Switches the collage editor to one of eighteen six-photo layouts when the user taps an item in a
 * layout list. For each tap, the listener empties the activity's frame container, schedules a
 * replace with a new fragment for the tapped position, and stores a layout code in the activity's
 * shared selectCollage field. The code always starts with the set number 6. Its remaining digits
 * follow the tapped position, so other code can tell which six-photo layout is showing by reading
 * that field.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.view.View;
import android.widget.AdapterView;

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
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class Collage6LayoutClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose iv_frm container, fragment manager and selectCollage field this listener
     * reads and writes on every tap. It is assigned only in the constructor.
     */
    public final CollageEditingActivity activity;

    public Collage6LayoutClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on the UI thread with the zero-based position in the layout list. Only positions 0 to
     * 17 are handled. For any other position the container is still cleared, but no fragment is
     * added and the previous code stays in selectCollage.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Clears the previous layout's views right away. commit() only schedules the replace, so the
        // new fragment's view is attached after this call and is not removed by it.
        this.activity.iv_frm.removeAllViews();
        // Position 0 gets the plain set number 6 as its code. Each branch builds a fresh fragment
        // and uses its class name as the tag, so the tag names the layout class that was
        // committed.
        if (postion == 0) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_1(), "Collage_6_1").commit();
            // The code is stored right after the commit is scheduled, so it already holds the new
            // layout's value before that fragment's view exists.
            this.activity.selectCollage = 6;
        } else if (postion == 1) {
            // Positions 1 to 10 map to six times ten plus the position, so position 1 gives 61 and
            // position 4 gives 64.
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_2(), "Collage_6_2").commit();
            this.activity.selectCollage = 61;
        } else if (postion == 2) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_3(), "Collage_6_3").commit();
            this.activity.selectCollage = 62;
        } else if (postion == 3) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_4(), "Collage_6_4").commit();
            this.activity.selectCollage = 63;
        } else if (postion == 4) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_5(), "Collage_6_5").commit();
            this.activity.selectCollage = 64;
        } else if (postion == 5) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_6(), "Collage_6_6").commit();
            this.activity.selectCollage = 65;
        } else if (postion == 6) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_7(), "Collage_6_7").commit();
            this.activity.selectCollage = 66;
        } else if (postion == 7) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_8(), "Collage_6_8").commit();
            this.activity.selectCollage = 67;
        } else if (postion == 8) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_9(), "Collage_6_9").commit();
            this.activity.selectCollage = 68;
        } else if (postion == 9) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_10(), "Collage_6_10").commit();
            this.activity.selectCollage = 69;
        } else if (postion == 10) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_11(), "Collage_6_11").commit();
            // Position 10 gives 6*10+10 = 70, the last code under the two-digit rule. Set 7 starts
            // at 71, so the two sets do not share a code.
            this.activity.selectCollage = 70;
        } else if (postion == 11) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_12(), "Collage_6_12").commit();
            // Positions 11 to 17 switch to six times one hundred plus the position, so position 11
            // gives 611. That gap keeps them clear of every two-digit code.
            this.activity.selectCollage = 611;
        } else if (postion == 12) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_13(), "Collage_6_13").commit();
            this.activity.selectCollage = 612;
        } else if (postion == 13) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_14(), "Collage_6_14").commit();
            this.activity.selectCollage = 613;
        } else if (postion == 14) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_15(), "Collage_6_15").commit();
            this.activity.selectCollage = 614;
        } else if (postion == 15) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_16(), "Collage_6_16").commit();
            this.activity.selectCollage = 615;
        } else if (postion == 16) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_17(), "Collage_6_17").commit();
            // Position 16 gives 600+16 = 616, the second-to-last layout of this set.
            this.activity.selectCollage = 616;
        } else if (postion == 17) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_18(), "Collage_6_18").commit();
            // Position 17 gives 617, the eighteenth and last layout; no position beyond it is
            // mapped.
            this.activity.selectCollage = 617;
        }
    }
}
