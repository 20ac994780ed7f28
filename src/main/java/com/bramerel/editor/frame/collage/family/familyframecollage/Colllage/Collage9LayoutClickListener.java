/*
 * Shows the nine-photo layout chosen from a list. Each tap empties the activity's frame container,
 * schedules a replace with a new fragment for the tapped position, and writes that layout's code
 * to the activity's selectCollage field. The first item's code is 9, and the others are
 * ninety-something.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class Collage9LayoutClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity providing the iv_frm container and the selectCollage field used on every tap; it is
     * fixed at construction.
     */
    public final CollageEditingActivity activity;

    public Collage9LayoutClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps positions 0 to 7 only. Any other position clears the container without adding a
     * fragment and leaves selectCollage untouched.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Clears the previous layout's views right away. commit() only schedules the replace, so the
        // new fragment's view is attached after this call and is not removed by it.
        this.activity.iv_frm.removeAllViews();
        if (postion == 0) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_1(), "Collage_9_1").commit();
            // Position 0 stores the bare set number 9, and the fragment's tag is its class name.
            this.activity.selectCollage = 9;
        } else if (postion == 1) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_2(), "Collage_9_2").commit();
            // Positions 1 to 7 store 9*10 plus the position, so position 1 gives 91 and position 5
            // gives 95.
            this.activity.selectCollage = 91;
        } else if (postion == 2) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_3(), "Collage_9_3").commit();
            this.activity.selectCollage = 92;
        } else if (postion == 3) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_4(), "Collage_9_4").commit();
            this.activity.selectCollage = 93;
        } else if (postion == 4) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_5(), "Collage_9_5").commit();
            this.activity.selectCollage = 94;
        } else if (postion == 5) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_6(), "Collage_9_6").commit();
            this.activity.selectCollage = 95;
        } else if (postion == 6) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_7(), "Collage_9_7").commit();
            this.activity.selectCollage = 96;
        } else if (postion == 7) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_9_8(), "Collage_9_8").commit();
            // Position 7 gives 97, the eighth and last layout of this set.
            this.activity.selectCollage = 97;
        }
    }
}
