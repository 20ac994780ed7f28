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
     * Owning activity; this listener changes its iv_frm container, its fragment manager and its
     * selectCollage field.
     */
    public final CollageEditingActivity this$0;

    public Collage6LayoutClickListener(CollageEditingActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Clears the previous layout's views right away. commit() only schedules the replace, so the
        // new fragment's view is attached after this call and is not removed by it.
        this.this$0.iv_frm.removeAllViews();
        if (postion == 0) {
            // The tag is the same as the class name, so findFragmentByTag("Collage_6_1") can find
            // this fragment later.
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_1(), "Collage_6_1").commit();
            // The code scheme has three ranges. Position 0 sets 6. Positions 1 to 10 set 60 plus
            // the position, which gives 61 to 70. Positions 11 to 17 set 600 plus the position,
            // which gives 611 to 617. Any position above 17 leaves the container empty and
            // selectCollage unchanged.
            this.this$0.selectCollage = 6;
        } else if (postion == 1) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_2(), "Collage_6_2").commit();
            this.this$0.selectCollage = 61;
        } else if (postion == 2) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_3(), "Collage_6_3").commit();
            this.this$0.selectCollage = 62;
        } else if (postion == 3) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_4(), "Collage_6_4").commit();
            this.this$0.selectCollage = 63;
        } else if (postion == 4) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_5(), "Collage_6_5").commit();
            this.this$0.selectCollage = 64;
        } else if (postion == 5) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_6(), "Collage_6_6").commit();
            this.this$0.selectCollage = 65;
        } else if (postion == 6) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_7(), "Collage_6_7").commit();
            this.this$0.selectCollage = 66;
        } else if (postion == 7) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_8(), "Collage_6_8").commit();
            this.this$0.selectCollage = 67;
        } else if (postion == 8) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_9(), "Collage_6_9").commit();
            this.this$0.selectCollage = 68;
        } else if (postion == 9) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_10(), "Collage_6_10").commit();
            this.this$0.selectCollage = 69;
        } else if (postion == 10) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_11(), "Collage_6_11").commit();
            // Code 70 belongs to this list. The Collage_7_* listener assigns only 7 and 71 to 77,
            // so the two lists never share a code.
            this.this$0.selectCollage = 70;
        } else if (postion == 11) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_12(), "Collage_6_12").commit();
            // From here on the code switches to 600 plus the position. For example, position 11
            // gives 611 rather than 71, which stays with the Collage_7_* list.
            this.this$0.selectCollage = 611;
        } else if (postion == 12) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_13(), "Collage_6_13").commit();
            this.this$0.selectCollage = 612;
        } else if (postion == 13) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_14(), "Collage_6_14").commit();
            this.this$0.selectCollage = 613;
        } else if (postion == 14) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_15(), "Collage_6_15").commit();
            this.this$0.selectCollage = 614;
        } else if (postion == 15) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_16(), "Collage_6_16").commit();
            this.this$0.selectCollage = 615;
        } else if (postion == 16) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_17(), "Collage_6_17").commit();
            this.this$0.selectCollage = 616;
        } else if (postion == 17) {
            this.this$0.getFragmentManager().beginTransaction().replace(R.id.iv_frm, new Collage_6_18(), "Collage_6_18").commit();
            this.this$0.selectCollage = 617;
        }
    }
}
