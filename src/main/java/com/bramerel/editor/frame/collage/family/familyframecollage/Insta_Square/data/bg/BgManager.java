/*
 * Builds the list of background choices for one picker mode and serves them by position through
 * the WBManager count-and-lookup calls. The constructor picks one catalogue from the mode:
 * two-color gradients, plain colors or asset image pairs. It fills resList through three factory
 * methods, each of which puts the shared context and a name onto a new resource. getCount and
 * getRes only read that list afterwards, so its order is the display order, and this class adds
 * nothing to it after construction.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.GradientRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes.FitType;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes.LocationType;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

public class BgManager implements WBManager {

    /**
     * Context given to every resource built here and used to resolve color ids; the constructor
     * sets it first because initGradientItem calls mContext.getResources() directly.
     */
    public Context mContext;
    /**
     * Backing list for getCount and getRes; each entry's position is the index a caller passes to
     * getRes.
     */
    public List<WBRes> resList = new ArrayList<>();
    /**
     * Catalogue selector: 0 gives gradients, 1 gives solid colors and 2 gives asset images; any
     * other value leaves resList empty, so getCount returns 0.
     */
    public int mMode;

    /**
     * Fills resList in the exact order written: 22 gradient entries for mode 0, 30 color entries
     * for mode 1, 18 asset entries for mode 2.
     */
    public BgManager(Context context, int mode, List<Object> files) {
        mContext = context;
        resList.clear();
        mMode = mode;
        // Mode 0 returns once its gradients are added, so the mode-1 check that follows, which is
        // not chained with else, is never reached for mode 0.
        if (mMode == 0) {
            // Each gradient entry takes a name, an asset icon path, start and end color ids, a
            // direction and a type flag; here bg_gradient_1_1 is the start and bg_gradient_1_2 the
            // end, drawn top to bottom.
            this.resList.add(initGradientItem("gradient1", "gradient/1.png", R.color.bg_gradient_1_1, R.color.bg_gradient_1_2, Orientation.TOP_BOTTOM, 0));
            this.resList.add(initGradientItem("gradient2", "gradient/2.png", R.color.bg_gradient_2_1, R.color.bg_gradient_2_2, Orientation.LEFT_RIGHT, 0));
            // Some entries pass the _2 color first; for example, gradient3 gets bg_gradient_3_2 as
            // mColors[0] and bg_gradient_3_1 as mColors[1], so its colors run in the opposite
            // order along TR_BL.
            this.resList.add(initGradientItem("gradient3", "gradient/3.png", R.color.bg_gradient_3_2, R.color.bg_gradient_3_1, Orientation.TR_BL, 0));
            this.resList.add(initGradientItem("gradient4", "gradient/4.png", R.color.bg_gradient_4_1, R.color.bg_gradient_4_2, Orientation.TL_BR, 0));
            // gradient5, gradient10 and gradient15 are the only entries with type flag 1; every
            // other gradient passes 0.
            this.resList.add(initGradientItem("gradient5", "gradient/5.png", R.color.bg_gradient_5_2, R.color.bg_gradient_5_1, Orientation.TOP_BOTTOM, 1));
            this.resList.add(initGradientItem("gradient6", "gradient/6.png", R.color.bg_gradient_6_1, R.color.bg_gradient_6_2, Orientation.TOP_BOTTOM, 0));
            this.resList.add(initGradientItem("gradient7", "gradient/7.png", R.color.bg_gradient_7_1, R.color.bg_gradient_7_2, Orientation.LEFT_RIGHT, 0));
            this.resList.add(initGradientItem("gradient8", "gradient/8.png", R.color.bg_gradient_8_2, R.color.bg_gradient_8_1, Orientation.TR_BL, 0));
            this.resList.add(initGradientItem("gradient9", "gradient/9.png", R.color.bg_gradient_9_1, R.color.bg_gradient_9_2, Orientation.TL_BR, 0));
            this.resList.add(initGradientItem("gradient10", "gradient/10.png", R.color.bg_gradient_10_2, R.color.bg_gradient_10_1, Orientation.TOP_BOTTOM, 1));
            this.resList.add(initGradientItem("gradient11", "gradient/11.png", R.color.bg_gradient_11_1, R.color.bg_gradient_11_2, Orientation.TOP_BOTTOM, 0));
            this.resList.add(initGradientItem("gradient12", "gradient/12.png", R.color.bg_gradient_12_1, R.color.bg_gradient_12_2, Orientation.LEFT_RIGHT, 0));
            this.resList.add(initGradientItem("gradient13", "gradient/13.png", R.color.bg_gradient_13_2, R.color.bg_gradient_13_1, Orientation.TR_BL, 0));
            this.resList.add(initGradientItem("gradient14", "gradient/14.png", R.color.bg_gradient_14_1, R.color.bg_gradient_14_2, Orientation.TL_BR, 0));
            this.resList.add(initGradientItem("gradient15", "gradient/15.png", R.color.bg_gradient_15_2, R.color.bg_gradient_15_1, Orientation.TOP_BOTTOM, 1));
            this.resList.add(initGradientItem("gradient16", "gradient/16.png", R.color.bg_gradient_16_1, R.color.bg_gradient_16_2, Orientation.LEFT_RIGHT, 0));
            this.resList.add(initGradientItem("gradient17", "gradient/17.png", R.color.bg_gradient_17_1, R.color.bg_gradient_17_2, Orientation.TOP_BOTTOM, 0));
            this.resList.add(initGradientItem("gradient18", "gradient/18.png", R.color.bg_gradient_18_1, R.color.bg_gradient_18_2, Orientation.BL_TR, 0));
            this.resList.add(initGradientItem("gradient19", "gradient/19.png", R.color.bg_gradient_19_1, R.color.bg_gradient_19_2, Orientation.TL_BR, 0));
            this.resList.add(initGradientItem("gradient20", "gradient/20.png", R.color.bg_gradient_20_1, R.color.bg_gradient_20_2, Orientation.LEFT_RIGHT, 0));
            this.resList.add(initGradientItem("gradient21", "gradient/21.png", R.color.bg_gradient_21_1, R.color.bg_gradient_21_2, Orientation.TOP_BOTTOM, 0));
            this.resList.add(initGradientItem("gradient22", "gradient/22.png", R.color.bg_gradient_22_1, R.color.bg_gradient_22_2, Orientation.BL_TR, 0));
            return;
        } if (mMode == 1) {
	    // Solid colors start with white and black, then bg_fresh1 to bg_fresh25 and bg_fresh27 to
	    // bg_fresh29. The name bg_fresh30 carries black and there is no bg_fresh26, so a name's
	    // number does not match its index; for example, bg_fresh1 sits at index 2.
	    this.resList.add(initItem("bg_fresh0", R.color.white));
            this.resList.add(initItem("bg_fresh30", R.color.black));
            this.resList.add(initItem("bg_fresh1", R.color.bg_fresh1));
            this.resList.add(initItem("bg_fresh2", R.color.bg_fresh2));
            this.resList.add(initItem("bg_fresh3", R.color.bg_fresh3));
            this.resList.add(initItem("bg_fresh4", R.color.bg_fresh4));
            this.resList.add(initItem("bg_fresh5", R.color.bg_fresh5));
            this.resList.add(initItem("bg_fresh6", R.color.bg_fresh6));
            this.resList.add(initItem("bg_fresh7", R.color.bg_fresh7));
            this.resList.add(initItem("bg_fresh8", R.color.bg_fresh8));
            this.resList.add(initItem("bg_fresh9", R.color.bg_fresh9));
            this.resList.add(initItem("bg_fresh10", R.color.bg_fresh10));
            this.resList.add(initItem("bg_fresh11", R.color.bg_fresh11));
            this.resList.add(initItem("bg_fresh12", R.color.bg_fresh12));
            this.resList.add(initItem("bg_fresh13", R.color.bg_fresh13));
            this.resList.add(initItem("bg_fresh14", R.color.bg_fresh14));
            this.resList.add(initItem("bg_fresh15", R.color.bg_fresh15));
            this.resList.add(initItem("bg_fresh16", R.color.bg_fresh16));
            this.resList.add(initItem("bg_fresh17", R.color.bg_fresh17));
            this.resList.add(initItem("bg_fresh18", R.color.bg_fresh18));
            this.resList.add(initItem("bg_fresh19", R.color.bg_fresh19));
            this.resList.add(initItem("bg_fresh20", R.color.bg_fresh20));
            this.resList.add(initItem("bg_fresh21", R.color.bg_fresh21));
            this.resList.add(initItem("bg_fresh22", R.color.bg_fresh22));
            this.resList.add(initItem("bg_fresh23", R.color.bg_fresh23));
            this.resList.add(initItem("bg_fresh24", R.color.bg_fresh24));
            this.resList.add(initItem("bg_fresh25", R.color.bg_fresh25));
            this.resList.add(initItem("bg_fresh27", R.color.bg_fresh27));
            this.resList.add(initItem("bg_fresh28", R.color.bg_fresh28));
            this.resList.add(initItem("bg_fresh29", R.color.bg_fresh29));
        }else if (mMode == 2) {
//            basic
            this.resList.add(initAssetItem("basic_main_1", FitType.TITLE, "bg/basic/basic_icon_1.png", "bg/basic/basic_main_1.png"));
            // Every mode-2 entry uses FitType.TITLE and pairs an icon with a main image under
            // bg/basic that share the same number, so basic_main_N sits at index N-1.
            this.resList.add(initAssetItem("basic_main_2", FitType.TITLE, "bg/basic/basic_icon_2.png", "bg/basic/basic_main_2.png"));
            this.resList.add(initAssetItem("basic_main_3", FitType.TITLE, "bg/basic/basic_icon_3.png", "bg/basic/basic_main_3.png"));
            this.resList.add(initAssetItem("basic_main_4", FitType.TITLE, "bg/basic/basic_icon_4.png", "bg/basic/basic_main_4.png"));
            this.resList.add(initAssetItem("basic_main_5", FitType.TITLE, "bg/basic/basic_icon_5.png", "bg/basic/basic_main_5.png"));
            this.resList.add(initAssetItem("basic_main_6", FitType.TITLE, "bg/basic/basic_icon_6.png", "bg/basic/basic_main_6.png"));
            this.resList.add(initAssetItem("basic_main_7", FitType.TITLE, "bg/basic/basic_icon_7.png", "bg/basic/basic_main_7.png"));
            this.resList.add(initAssetItem("basic_main_8", FitType.TITLE, "bg/basic/basic_icon_8.png", "bg/basic/basic_main_8.png"));
            this.resList.add(initAssetItem("basic_main_9", FitType.TITLE, "bg/basic/basic_icon_9.png", "bg/basic/basic_main_9.png"));
            this.resList.add(initAssetItem("basic_main_10", FitType.TITLE, "bg/basic/basic_icon_10.png", "bg/basic/basic_main_10.png"));
            this.resList.add(initAssetItem("basic_main_11", FitType.TITLE, "bg/basic/basic_icon_11.png", "bg/basic/basic_main_11.png"));
            this.resList.add(initAssetItem("basic_main_12", FitType.TITLE, "bg/basic/basic_icon_12.png", "bg/basic/basic_main_12.png"));
            this.resList.add(initAssetItem("basic_main_13", FitType.TITLE, "bg/basic/basic_icon_13.png", "bg/basic/basic_main_13.png"));
            this.resList.add(initAssetItem("basic_main_14", FitType.TITLE, "bg/basic/basic_icon_14.png", "bg/basic/basic_main_14.png"));
            this.resList.add(initAssetItem("basic_main_15", FitType.TITLE, "bg/basic/basic_icon_15.png", "bg/basic/basic_main_15.png"));
            this.resList.add(initAssetItem("basic_main_16", FitType.TITLE, "bg/basic/basic_icon_16.png", "bg/basic/basic_main_16.png"));
            this.resList.add(initAssetItem("basic_main_17", FitType.TITLE, "bg/basic/basic_icon_17.png", "bg/basic/basic_main_17.png"));
            this.resList.add(initAssetItem("basic_main_18", FitType.TITLE, "bg/basic/basic_icon_18.png", "bg/basic/basic_main_18.png"));
        }
    }

    /**
     * Creates a solid-color resource; the context is assigned before res.getResources() is called,
     * and colorId is resolved once into colorValue, which is stored as a color int rather than an
     * id.
     */
    public WBColorRes initItem(String name, int colorId) {
        WBColorRes res = new WBColorRes();
        res.context = mContext;
        res.name = name;
        res.colorValue = res.getResources().getColor(colorId);
        return res;
    }

    /**
     * Builds an image background whose icon and full image are both marked ASSERT, so BgRes skips
     * its CACHE file-path branches and loading falls through to WBImageRes with these paths.
     */
    public BgRes initAssetItem(String name, FitType fittype, String iconfilename, String imagefilename) {
        BgRes res = new BgRes();
        res.context = mContext;
        res.name = name;
        res.iconFileName = iconfilename;
        res.iconType = LocationType.ASSERT;
        res.imageFileName = imagefilename;
        res.imageType = LocationType.ASSERT;
        res.fitType = fittype;
        return res;
    }

    /**
     * Resolves both color ids through mContext into a two-element array, start first, then stores
     * it with the orientation and type flag on a GradientRes whose only file is its preview icon;
     * an unknown id makes getColor throw Resources.NotFoundException.
     */
    public GradientRes initGradientItem(String name, String iconfilename, int startColorID, int endColorID, Orientation orientation, int graType) {
        int[] mColors = new int[]{this.mContext.getResources().getColor(startColorID), this.mContext.getResources().getColor(endColorID)};
        GradientRes res = new GradientRes();
        res.context = mContext;
        res.name = name;
        res.iconFileName = iconfilename;
        res.iconType = LocationType.ASSERT;
        res.mColors = mColors;
        res.mOrientation = orientation;
        res.mGraType = graType;
        return res;
    }

    /**
     * Number of entries for the current mode: 22, 30 or 18, or 0 for any other mode.
     */
    @Override
    public int getCount() {
        return this.resList.size();
    }

    /**
     * Reads the entry straight from resList; an index outside 0 to getCount()-1 makes ArrayList
     * throw IndexOutOfBoundsException.
     */
    @Override
    public WBRes getRes(int index) {
        return (WBRes) this.resList.get(index);
    }
}
