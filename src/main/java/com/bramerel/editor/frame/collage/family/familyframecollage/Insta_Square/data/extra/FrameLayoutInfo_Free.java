/*
 * Collects ComposeLayoutInfo_Free items in a list carried by one WBRes; addLayoutInfo appends them
 * in call order, keeping duplicates and nulls.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

import java.util.ArrayList;

public class FrameLayoutInfo_Free extends WBRes{

    public ArrayList<ComposeLayoutInfo_Free> layoutInfoes = new ArrayList<>();

    public FrameLayoutInfo_Free() {
    }

    public void addLayoutInfo(ComposeLayoutInfo_Free linfo){
        layoutInfoes.add(linfo);
    }

}
