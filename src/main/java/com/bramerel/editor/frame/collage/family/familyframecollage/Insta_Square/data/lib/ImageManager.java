/*
 * Builds a list of background resources read from the app's assets and serves them by index
 * through the WBManager interface. The constructor's tag picks the groups. Each value from 0xff00
 * to 0xff06 adds one group, -1 adds all of them in source order, and any other tag leaves the list
 * empty. Each entry is made by initAssetItem, which copies the shared context into it. getCount
 * and getRes then read the finished list.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

import java.util.ArrayList;
import java.util.List;

public class ImageManager implements WBManager {
    /**
     * Copied into every WBImageRes made by initAssetItem, so it is assigned before the constructor
     * adds any entries.
     */
    public Context mContext;

    /**
     * Entries keep the order in which they were added, and that order is the index getRes uses.
     */
    public List <WBImageRes> resList = new ArrayList <> ();

    public ImageManager(Context context, int tag) {
        mContext = context;
        // Every entry this constructor adds gets this same fit type.
        WBImageRes.FitType defaultFitType = WBImageRes.FitType.TITLE;
        resList.clear();

        // Tag 0xff00 or -1 adds the seven group entries, which have an icon but an empty image
        // path. With -1 every block runs, giving 7 + 5 + 5 + 7 + 12 + 7 + 6 = 49 entries; tag
        // 0xff04 alone gives 12.
        if (tag == 0xff00 || tag == -1) {
            resList.add(initAssetItem("color", defaultFitType, "bg/total/color.png", ""));
            resList.add(initAssetItem("grid", defaultFitType, "bg/total/grid.png", ""));
            resList.add(initAssetItem("dot", defaultFitType, "bg/total/dot.png", ""));
            resList.add(initAssetItem("simple", defaultFitType, "bg/total/simple.png", ""));
            resList.add(initAssetItem("graph", defaultFitType, "bg/total/graph.png", ""));
            resList.add(initAssetItem("line", defaultFitType, "bg/total/line.png", ""));
            resList.add(initAssetItem("texture", defaultFitType, "bg/total/texture.png", ""));
        }

        if (tag == 0xff01 || tag == -1) {
            // From here on, each entry pairs a small "_i.png" icon with a full ".jpg" image of the
            // same number, and its name carries the group as a prefix.
            resList.add(initAssetItem("grid_03", defaultFitType, "bg/grid/03_i.png", "bg/grid/03.jpg"));
            resList.add(initAssetItem("grid_04", defaultFitType, "bg/grid/04_i.png", "bg/grid/04.jpg"));
            resList.add(initAssetItem("grid_21", defaultFitType, "bg/grid/21_i.png", "bg/grid/21.jpg"));
            resList.add(initAssetItem("grid_51", defaultFitType, "bg/grid/51_i.png", "bg/grid/51.jpg"));
            resList.add(initAssetItem("grid_54", defaultFitType, "bg/grid/54_i.png", "bg/grid/54.jpg"));
        }

        if (tag == 0xff02 || tag == -1) {
            resList.add(initAssetItem("dot_14", defaultFitType, "bg/dot/14_i.png", "bg/dot/14.jpg"));
            resList.add(initAssetItem("dot_15", defaultFitType, "bg/dot/15_i.png", "bg/dot/15.jpg"));
            resList.add(initAssetItem("dot_40", defaultFitType, "bg/dot/40_i.png", "bg/dot/40.jpg"));
            resList.add(initAssetItem("dot_53", defaultFitType, "bg/dot/53_i.png", "bg/dot/53.jpg"));
            resList.add(initAssetItem("dot_57", defaultFitType, "bg/dot/57_i.png", "bg/dot/57.jpg"));
        }

        if (tag == 0xff03 || tag == -1) {
            resList.add(initAssetItem("simple_04", defaultFitType, "bg/simple/04_i.png", "bg/simple/04.jpg"));
            resList.add(initAssetItem("simple_07", defaultFitType, "bg/simple/07_i.png", "bg/simple/07.jpg"));
            resList.add(initAssetItem("simple_08", defaultFitType, "bg/simple/08_i.png", "bg/simple/08.jpg"));
            resList.add(initAssetItem("simple_11", defaultFitType, "bg/simple/11_i.png", "bg/simple/11.jpg"));
            resList.add(initAssetItem("simple_12", defaultFitType, "bg/simple/12_i.png", "bg/simple/12.jpg"));
            resList.add(initAssetItem("simple_13", defaultFitType, "bg/simple/13_i.png", "bg/simple/13.jpg"));
            resList.add(initAssetItem("simple_14", defaultFitType, "bg/simple/14_i.png", "bg/simple/14.jpg"));
        }

        if (tag == 0xff04 || tag == -1) {
            resList.add(initAssetItem("graph_01", defaultFitType, "bg/graph/01_i.png", "bg/graph/01.jpg"));
            resList.add(initAssetItem("graph_12", defaultFitType, "bg/graph/12_i.png", "bg/graph/12.jpg"));
            resList.add(initAssetItem("graph_19", defaultFitType, "bg/graph/19_i.png", "bg/graph/19.jpg"));
            resList.add(initAssetItem("graph_54", defaultFitType, "bg/graph/54_i.png", "bg/graph/54.jpg"));
            resList.add(initAssetItem("graph_55", defaultFitType, "bg/graph/55_i.png", "bg/graph/55.jpg"));
            resList.add(initAssetItem("graph_56", defaultFitType, "bg/graph/56_i.png", "bg/graph/56.jpg"));
            resList.add(initAssetItem("graph_57", defaultFitType, "bg/graph/57_i.png", "bg/graph/57.jpg"));
            resList.add(initAssetItem("graph_59", defaultFitType, "bg/graph/59_i.png", "bg/graph/59.jpg"));
            resList.add(initAssetItem("graph_60", defaultFitType, "bg/graph/60_i.png", "bg/graph/60.jpg"));
            resList.add(initAssetItem("graph_62", defaultFitType, "bg/graph/62_i.png", "bg/graph/62.jpg"));
            resList.add(initAssetItem("graph_66", defaultFitType, "bg/graph/66_i.png", "bg/graph/66.jpg"));
            resList.add(initAssetItem("graph_75", defaultFitType, "bg/graph/75_i.png", "bg/graph/75.jpg"));
        }

        if (tag == 0xff05 || tag == -1) {
            resList.add(initAssetItem("line_06", defaultFitType, "bg/line/06_i.png", "bg/line/06.jpg"));
            resList.add(initAssetItem("line_07", defaultFitType, "bg/line/07_i.png", "bg/line/07.jpg"));
            resList.add(initAssetItem("line_10", defaultFitType, "bg/line/10_i.png", "bg/line/10.jpg"));
            resList.add(initAssetItem("line_13", defaultFitType, "bg/line/13_i.png", "bg/line/13.jpg"));
            resList.add(initAssetItem("line_15", defaultFitType, "bg/line/15_i.png", "bg/line/15.jpg"));
            resList.add(initAssetItem("line_18", defaultFitType, "bg/line/18_i.png", "bg/line/18.jpg"));
            resList.add(initAssetItem("line_20", defaultFitType, "bg/line/20_i.png", "bg/line/20.jpg"));
        }

        if (tag == 0xff06 || tag == -1) {
            resList.add(initAssetItem("texture_03", defaultFitType, "bg/texture/03_i.png", "bg/texture/03.jpg"));
            resList.add(initAssetItem("texture_09", defaultFitType, "bg/texture/09_i.png", "bg/texture/09.jpg"));
            resList.add(initAssetItem("texture_10", defaultFitType, "bg/texture/10_i.png", "bg/texture/10.jpg"));
            resList.add(initAssetItem("texture_11", defaultFitType, "bg/texture/11_i.png", "bg/texture/11.jpg"));
            resList.add(initAssetItem("texture_13", defaultFitType, "bg/texture/13_i.png", "bg/texture/13.jpg"));
            resList.add(initAssetItem("texture_14", defaultFitType, "bg/texture/14_i.png", "bg/texture/14.jpg"));
        }
    }

    /**
     * get item size
     */
    @Override
    public int getCount() {
        // This is 0 when the constructor's tag matched no group.
        return resList.size();
    }

    @Override
    public WBRes getRes(int index) {
        // The index must lie in 0 to getCount() - 1, or List.get throws IndexOutOfBoundsException.
        return resList.get(index);
    }

    /**
     * Builds one entry whose icon and image are both read from assets (LocationType.ASSERT). It
     * reads mContext at call time, so the context must be set first.
     */
    public WBImageRes initAssetItem(String name, WBImageRes.FitType fitType, String icon,
                                    String image) {
        WBImageRes wbImageRes = new WBImageRes();
        wbImageRes.context = mContext;
        wbImageRes.name = name;
        wbImageRes.iconFileName = icon;
        wbImageRes.iconType = WBRes.LocationType.ASSERT;
        wbImageRes.imageFileName = image;
        wbImageRes.imageType = WBRes.LocationType.ASSERT;
        wbImageRes.fitType = fitType;
        return wbImageRes;
    }
}
