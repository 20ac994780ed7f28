/*
 * Turns a tap in a list of five-photo layout thumbnails into the matching layout screen. The
 * adapter view reports the tapped position, and the listener empties the activity's frame
 * container. It then swaps in a fresh layout fragment for that position and records a numeric
 * layout code in the activity's selectCollage field. The activity and this listener share that
 * container and that field, so reads of selectCollage return the code written here until another
 * click changes it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.view.View;
import android.widget.AdapterView;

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
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class Collage5LayoutClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose frame container, fragment manager and selectCollage field each click uses; it
     * is set once in the constructor and never reassigned.
     */
    public final CollageEditingActivity activity;

    public Collage5LayoutClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on each tap with the zero-based position of the tapped item. Positions 0 to 15 each map
     * to one fragment class and one code. Any other position still empties the container, but it
     * replaces nothing and leaves selectCollage as it was.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Clears the previous layout's views right away. commit() only schedules the replace, so the
        // new fragment's view is attached after this call and is not removed by it.
        this.activity.iv_frm.removeAllViews();
        // Each branch creates a new fragment instance and tags it with its own class name. Because
        // replace removes the fragments already added to that container, only the newly chosen
        // layout remains there once the transaction runs.
        if (postion == 0) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_1(), "Collage_5_1").commit();
            // The first layout's code is the bare set number, 5. The field is written after
            // commit() but before the scheduled replace runs, so code run while the new fragment
            // is created already sees this value.
            this.activity.selectCollage = 5;
        } else if (postion == 1) {
            // Positions 1 to 10 use the set number times ten plus the position, so position 1
            // gives 5*10+1 = 51.
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_2(), "Collage_5_2").commit();
            this.activity.selectCollage = 51;
        } else if (postion == 2) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_3(), "Collage_5_3").commit();
            this.activity.selectCollage = 52;
        } else if (postion == 3) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_4(), "Collage_5_4").commit();
            this.activity.selectCollage = 53;
        } else if (postion == 4) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_5(), "Collage_5_5").commit();
            this.activity.selectCollage = 54;
        } else if (postion == 5) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_6(), "Collage_5_6").commit();
            this.activity.selectCollage = 55;
        } else if (postion == 6) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_7(), "Collage_5_7").commit();
            this.activity.selectCollage = 56;
        } else if (postion == 7) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_8(), "Collage_5_8").commit();
            this.activity.selectCollage = 57;
        } else if (postion == 8) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_9(), "Collage_5_9").commit();
            this.activity.selectCollage = 58;
        } else if (postion == 9) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_10(), "Collage_5_10").commit();
            // Position 9 gives 5*10+9 = 59, and position 10 gives 60, which is the last code under
            // the times-ten rule.
            this.activity.selectCollage = 59;
        } else if (postion == 10) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_11(), "Collage_5_11").commit();
            this.activity.selectCollage = 60;
        } else if (postion == 11) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_12(), "Collage_5_12").commit();
            // From position 11 on, the code is the set number times one hundred plus the position,
            // so 500+11 = 511. The jump to three digits keeps these codes apart from the two-digit
            // ones above.
            this.activity.selectCollage = 511;
        } else if (postion == 12) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_13(), "Collage_5_13").commit();
            this.activity.selectCollage = 512;
        } else if (postion == 13) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_14(), "Collage_5_14").commit();
            this.activity.selectCollage = 513;
        } else if (postion == 14) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_15(), "Collage_5_15").commit();
            this.activity.selectCollage = 514;
        } else if (postion == 15) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_5_16(), "Collage_5_16").commit();
            // Position 15 gives 500+15 = 515, the highest code this listener writes.
            this.activity.selectCollage = 515;
        }
    }
}
