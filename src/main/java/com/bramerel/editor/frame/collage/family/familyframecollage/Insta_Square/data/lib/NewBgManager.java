/*
 * Builds the fixed catalogue of background choices for one type and serves it by index through the
 * WBManager count and lookup methods. Type 0 yields 28 solid colors read from color resources,
 * labelled C1 to C28. Type 1 yields white and black (C1, C2), an asset entry labelled Color and 19
 * asset patterns labelled P1 to P19. Any other type leaves the list empty. initItem builds the
 * color entries and initAssetItem the asset ones, and both set white label text.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.graphics.Color;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes.FitType;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

public class NewBgManager implements WBManager {
    public Context mContext;
    /**
     * Filled once in the constructor and only read afterwards; its order is the display order.
     */
    public List<WBRes> resList = new ArrayList<WBRes>();

    public NewBgManager(Context c, int bg_type) {
        this.mContext = c;
        resList.clear();
        if (bg_type == 0) {
            // The third argument only drives the label, which is that value minus one, so 2 to 29
            // give C1 to C28 in this order. Labels run consecutively regardless of resource names,
            // so bg_fresh27 is labelled C26.
            resList.add(initItem("bg_fresh1", R.color.collage_bg_fresh1, 2));
            resList.add(initItem("bg_fresh2", R.color.collage_bg_fresh2, 3));
            resList.add(initItem("bg_fresh3", R.color.collage_bg_fresh3, 4));
            resList.add(initItem("bg_fresh4", R.color.collage_bg_fresh4, 5));
            resList.add(initItem("bg_fresh5", R.color.collage_bg_fresh5, 6));
            resList.add(initItem("bg_fresh6", R.color.collage_bg_fresh6, 7));
            resList.add(initItem("bg_fresh7", R.color.collage_bg_fresh7, 8));
            resList.add(initItem("bg_fresh8", R.color.collage_bg_fresh8, 9));
            resList.add(initItem("bg_fresh9", R.color.collage_bg_fresh9, 10));
            resList.add(initItem("bg_fresh10", R.color.collage_bg_fresh10, 11));
            resList.add(initItem("bg_fresh11", R.color.collage_bg_fresh11, 12));
            resList.add(initItem("bg_fresh12", R.color.collage_bg_fresh12, 13));
            resList.add(initItem("bg_fresh13", R.color.collage_bg_fresh13, 14));
            resList.add(initItem("bg_fresh14", R.color.collage_bg_fresh14, 15));
            resList.add(initItem("bg_fresh15", R.color.collage_bg_fresh15, 16));
            resList.add(initItem("bg_fresh16", R.color.collage_bg_fresh16, 17));
            resList.add(initItem("bg_fresh17", R.color.collage_bg_fresh17, 18));
            resList.add(initItem("bg_fresh18", R.color.collage_bg_fresh18, 19));
            resList.add(initItem("bg_fresh19", R.color.collage_bg_fresh19, 20));
            resList.add(initItem("bg_fresh20", R.color.collage_bg_fresh20, 21));
            resList.add(initItem("bg_fresh21", R.color.collage_bg_fresh21, 22));
            resList.add(initItem("bg_fresh22", R.color.collage_bg_fresh22, 23));
            resList.add(initItem("bg_fresh23", R.color.collage_bg_fresh23, 24));
            resList.add(initItem("bg_fresh24", R.color.collage_bg_fresh24, 25));
            resList.add(initItem("bg_fresh25", R.color.collage_bg_fresh25, 26));
            resList.add(initItem("bg_fresh27", R.color.collage_bg_fresh27, 27));
            resList.add(initItem("bg_fresh28", R.color.collage_bg_fresh28, 28));
            resList.add(initItem("bg_fresh29", R.color.collage_bg_fresh29, 29));
        } else if (bg_type == 1) {
            // White and black use label values 2 and 3, so this set also starts at C1 and C2.
            resList.add(initItem("bg_fresh0", R.color.white, 2));
            resList.add(initItem("bg_fresh30", R.color.black, 3));
            // The same file serves as both icon and image. id -1 gives this entry the Color label
            // instead of a P number.
            resList.add(initAssetItem("basic_color", FitType.SCALE, "background/color_icon.png",
                    "background/color_icon.png", -1));
            // Each pattern passes the plain file as iconFile and the _i file as fileName, and they
            // land in iconFileName and imageFileName in that order. ids 0 to 18 become labels P1
            // to P19, and all of these entries share the name basic_01.
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_1.png",
                    "background/basic/basic_1_i.png", 0));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_2.jpg",
                    "background/basic/basic_2_i.jpg", 1));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_3.jpg",
                    "background/basic/basic_3_i.jpg", 2));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_4.png",
                    "background/basic/basic_4_i.png", 3));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_5.png",
                    "background/basic/basic_5_i.png", 4));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_6.png",
                    "background/basic/basic_6_i.jpg", 5));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_7.png",
                    "background/basic/basic_7_i.jpg", 6));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_8.png",
                    "background/basic/basic_8_i.jpg", 7));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_9.png",
                    "background/basic/basic_9_i.jpg", 8));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_10.png",
                    "background/basic/basic_10_i.jpg", 9));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_11.png",
                    "background/basic/basic_11_i.jpg", 10));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_12.png",
                    "background/basic/basic_12_i.jpg", 11));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_13.png",
                    "background/basic/basic_13_i.jpg", 12));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_14.png",
                    "background/basic/basic_14_i.jpg", 13));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_15.png",
                    "background/basic/basic_15_i.jpg", 14));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_16.png",
                    "background/basic/basic_16_i.jpg", 15));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_17.png",
                    "background/basic/basic_17_i.jpg", 16));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_18.png",
                    "background/basic/basic_18_i.jpg", 17));
            resList.add(initAssetItem("basic_01", FitType.SCALE, "background/basic/basic_19.png",
                    "background/basic/basic_19_i.jpg", 18));
        }

    }

    @Override
    public int getCount() {
        // 0 for any type other than 0 or 1.
        return resList.size();
    }

    @Override
    public WBRes getRes(int pos) {
        // pos must be within 0 to getCount() minus 1; ArrayList throws IndexOutOfBoundsException
        // otherwise.
        return resList.get(pos);
    }

    /**
     * Makes a solid-color entry. context is assigned before the item's getResources call resolves
     * res into a color value. type feeds only the label, C followed by type minus one, so type 5
     * gives C4.
     */
    public WBColorRes initItem(String name, int res, int type) {
        WBColorRes tool = new WBColorRes();
        tool.context = mContext;
        String s = "C";
        tool.name = name;
        tool.colorValue = tool.getResources().getColor(res);

        tool.showText = s + (type - 1);
        tool.isShowText = true;
        tool.textColor = Color.WHITE;
        mContext.getResources()
                .getColor(R.color.collage_new_text_bg_color);

        return tool;
    }

    /**
     * Makes an asset-backed entry: both file paths are marked as ASSERT locations, and fittype
     * sets how the image is fitted. id only decides the label: -1 gives Color, and any other value
     * gives P followed by id plus one, so 0 gives P1 and 18 gives P19.
     */
    public BgRes initAssetItem(String name, FitType fittype, String iconFile, String fileName,
                                int id) {
        BgRes tool = new BgRes();
        tool.context = mContext;
        tool.name = name;

        tool.iconFileName = iconFile;
        tool.iconType = WBRes.LocationType.ASSERT;
        tool.imageFileName = fileName;
        tool.imageType = WBRes.LocationType.ASSERT;
        tool.fitType = fittype;
        if (id == -1) {
            tool.showText = "Color";
        } else {

            String s = "P";
            tool.showText = s + (id + 1);
        }
        tool.isShowText = true;
        tool.textColor = Color.WHITE;
        mContext.getResources()
                .getColor(R.color.collage_new_text_bg_color);

        return tool;
    }

}
