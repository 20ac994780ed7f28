/*
 * Shows the eight-photo layout chosen from a list. On each tap it empties the activity's frame
 * container, schedules a replace with a new fragment for the tapped position, and stores that
 * layout's code in the activity's selectCollage field. The first item's code is 8, and the other
 * items get eighty-something codes.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_2;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_3;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_4;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_5;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_6;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_7;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_8;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class Collage8LayoutClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose iv_frm container is cleared and whose selectCollage field is written on every
     * tap; it is assigned only in the constructor.
     */
    public final CollageEditingActivity activity;

    public Collage8LayoutClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only positions 0 to 7 are mapped. Other positions leave the container empty and keep the old
     * selectCollage value.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Clears the previous layout's views right away. commit() only schedules the replace, so the
        // new fragment's view is attached after this call and is not removed by it.
        this.activity.iv_frm.removeAllViews();
        if (postion == 0) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_1(), "Collage_8_1").commit();
            // Position 0 stores the bare set number 8. The new fragment carries its class name as
            // its tag.
            this.activity.selectCollage = 8;
        } else if (postion == 1) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_2(), "Collage_8_2").commit();
            // Positions 1 to 7 store 8*10 plus the position, so position 2 gives 82.
            this.activity.selectCollage = 81;
        } else if (postion == 2) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_3(), "Collage_8_3").commit();
            this.activity.selectCollage = 82;
        } else if (postion == 3) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_4(), "Collage_8_4").commit();
            this.activity.selectCollage = 83;
        } else if (postion == 4) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_5(), "Collage_8_5").commit();
            this.activity.selectCollage = 84;
        } else if (postion == 5) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_6(), "Collage_8_6").commit();
            this.activity.selectCollage = 85;
        } else if (postion == 6) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_7(), "Collage_8_7").commit();
            this.activity.selectCollage = 86;
        } else if (postion == 7) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_8_8(), "Collage_8_8").commit();
            // Position 7 gives 87, the highest code this listener writes.
            this.activity.selectCollage = 87;
        }
    }
}
