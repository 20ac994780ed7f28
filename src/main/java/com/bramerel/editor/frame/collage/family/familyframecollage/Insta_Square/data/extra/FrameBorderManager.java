/*
 * Builds a fixed catalogue of border resources for a picker and serves it through the WBManager
 * count-and-position interface. The constructor picks one of two sets by the requested border
 * type. For IMAGE it adds 21 entries, each an icon plus one whole border image. For any other type
 * it adds 11 nine-patch entries, each an icon plus four edge images and four corner images. Both
 * factory methods copy the manager's context onto each entry, so the context must be assigned
 * before they run. The list is built once in the constructor and is then read by index through
 * getCount and getRes.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

import java.util.ArrayList;
import java.util.List;

public class FrameBorderManager implements WBManager {

    /**
     * Backing list in insertion order. getCount and getRes read it directly, so its order is the
     * order the picker shows. Because the list is public, anything appended from outside also
     * shows up through those two methods.
     */
    public List<FrameBorderRes> mFrameBorderResList;

    /**
     * Context copied into every entry built by the two factory methods; it stays null until the
     * constructor assigns it.
     */
    public Context mContext;

    /**
     * The IMAGE default is always replaced by the value the constructor receives, so this field
     * records which catalogue was built.
     */
    public FrameBorderRes.BorderType borderType = FrameBorderRes.BorderType.IMAGE;

    /**
     * Passing IMAGE gives the whole-image catalogue. Any other value, null included, falls into
     * the nine-patch branch, because the only test is equality with IMAGE.
     */
    public FrameBorderManager(Context context, FrameBorderRes.BorderType borderType) {
        mFrameBorderResList = new ArrayList<>();
        // Must be assigned before the entries below are built, because each factory method copies
        // mContext into the entry it creates.
        mContext = context;
        this.borderType = borderType;
        if (borderType == FrameBorderRes.BorderType.IMAGE) {
            // Entries 0 to 20 follow one pattern: index N maps to border/N/icon.png for the
            // thumbnail and border/N/b.png for the border image. The name strings are written out
            // one by one, with their mixed bd and bg prefixes kept as they stand, rather than
            // built from N.
            String name = "img_border_bd_0";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/0/icon.png", "border/0/b.png"));
            
            name = "img_border_bd_1";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/1/icon.png" ,"border/1/b.png"));
            
            name = "img_border_bd_2";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/2/icon.png" ,"border/2/b.png"));
            
            name = "img_border_bg_3";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/3/icon.png" ,"border/3/b.png"));
            
            name = "img_border_bd_4";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/4/icon.png" ,"border/4/b.png"));
            
            name = "img_border_bg_5";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/5/icon.png" ,"border/5/b.png"));
            
            name = "img_border_bd_6";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/6/icon.png" ,"border/6/b.png"));
            
            name = "img_border_bg_7";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/7/icon.png" ,"border/7/b.png"));
            
            name = "img_border_bg_8";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/8/icon.png" ,"border/8/b.png"));
            
            name = "img_border_bg_9";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/9/icon.png" ,"border/9/b.png"));
            
            name = "img_border_bg_10";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/10/icon.png" ,"border/10/b.png"));
            
            name = "img_border_bg_11";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/11/icon.png" ,"border/11/b.png"));
            
            name = "img_border_bg_12";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/12/icon.png" ,"border/12/b.png"));
            
            name = "img_border_bg_13";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/13/icon.png" ,"border/13/b.png"));
            
            name = "img_border_bg_14";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/14/icon.png" ,"border/14/b.png"));
            
            name = "img_border_bd_15";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/15/icon.png" ,"border/15/b.png"));
        
            name = "img_border_bd_16";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/16/icon.png" ,"border/16/b.png"));
        
            name = "img_border_bd_17";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/17/icon.png" ,"border/17/b.png"));
        
            name = "img_border_bd_18";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/18/icon.png" ,"border/18/b.png"));
        
            name = "img_border_bd_19";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/19/icon.png" ,"border/19/b.png"));
        
            name = "img_border_bd_20";
            mFrameBorderResList.add(withAssetGradientImageBorderRes(name, "border/20/icon.png" ,"border/20/b.png"));
        } else {
            // Concatenation yields the folder name, so for 11 the value of item is "border11". The
            // paths then run from border/border11/icon.png and border/border11/l.png through
            // border/border11/r-b.png. The entries run from border11 to border21, 11 in all, and
            // item also serves as each entry's name.
            String item = "border" + 11;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
            
            item = "border" + 12;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
            
            item = "border" + 13;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));

            item = "border" + 14;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 15;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 16;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 17;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 18;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 19;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 20;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        
            item = "border" + 21;
            mFrameBorderResList.add(withAssetNinePitchBorderRes(item, "border/" + item + "/icon.png", "border/" + item + "/l.png", "border/" + item + "/r.png"
                    , "border/" + item + "/t.png", "border/" + item + "/b.png", "border/" + item + "/l-t.png", "border/" + item + "/l-b.png", "border/" + item + "/r-t.png"
                    , "border/" + item + "/r-b.png"));
        }
    }

    /**
     * Returns the size of the list built in the constructor: 21 for IMAGE and 11 otherwise, unless
     * the public list is changed later.
     */
    @Override
    public int getCount() {
        return mFrameBorderResList.size();
    }

    /**
     * Does no bounds check of its own, so an index outside 0 to getCount()-1 makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    @Override
    public WBRes getRes(int position) {
        return mFrameBorderResList.get(position);
    }

    /**
     * 创建imageBorderRes
     * @param name 资源名字
     * @param iconFileName 资源对应的icon文件在asset下的位置 如:border/pic1/icon.png
     * @param imageFileName 资源对应的image文件在asset下的位置 如:border/pic1/image.png
     * @return imageBorderRes对象
     */
    public final FrameBorderRes withAssetGradientImageBorderRes(String name, String iconFileName, String imageFileName){
        // Each call makes a new entry, so adding the same paths twice gives two separate list
        // items.
        FrameBorderRes borderRes = new FrameBorderRes();
        // Reads the manager's current context, which is why the constructor sets mContext before
        // adding entries.
        borderRes.context = mContext;
        borderRes.name = name;
        // The icon and the full border image both get the ASSERT location type, matching the
        // asset-relative paths the constructor passes in, such as border/3/b.png.
        borderRes.iconType = WBRes.LocationType.ASSERT;
        borderRes.iconFileName = iconFileName;
        borderRes.imageType = WBRes.LocationType.ASSERT;
        borderRes.imageFileName = imageFileName;
        // Marks the entry as a whole-image border. FramesViewProcess.changeRes checks this value
        // to decide between loading this single image and composing the border from pieces.
        borderRes.borderType = FrameBorderRes.BorderType.IMAGE;
        return borderRes;
    }
    
    /**
     * 创建nineBorderRes, 9宫格模式
     * @param name 资源名字
     * @param iconFileName icon地址
     * @param leftUri 边框和角的字段都是assets文件夹下的路径uri
     * @return nineBorderRes对象
     */
    public final FrameBorderRes withAssetNinePitchBorderRes(String name, String iconFileName, String leftUri, String rightUri, String topUri, 
                    String bottomUri, String leftTopCornorUri, String leftBottomCornorUri, String rightTopCornorUri, String rightBottomCornorUri){
        // Builds the nine-patch form. Only the icon gets a location type, while the eight piece
        // paths are stored as plain strings. No imageType or imageFileName is set here, so those
        // fields keep whatever value FrameBorderRes starts them with.
        FrameBorderRes borderRes = new FrameBorderRes();
        // Same context copy as in the whole-image factory, so this method also depends on mContext
        // being set first.
        borderRes.context = mContext;
        borderRes.name = name;
        borderRes.iconType = WBRes.LocationType.ASSERT;
        borderRes.iconFileName = iconFileName;
        // Edges come first (left, right, top, bottom), then corners (left-top, left-bottom,
        // right-top, right-bottom). All of these parameters are Strings, so swapping two arguments
        // at a call site still compiles but puts the wrong image on that side.
        borderRes.leftUri = leftUri;
        borderRes.rightUri = rightUri;
        borderRes.topUri = topUri;
        borderRes.bottomUri = bottomUri;
        borderRes.leftTopCornorUri = leftTopCornorUri;
        borderRes.leftBottomCornorUri = leftBottomCornorUri;
        borderRes.rightTopCornorUri = rightTopCornorUri;
        borderRes.rightBottomCornorUri = rightBottomCornorUri;
        // Any type other than IMAGE, this NINE value included, makes FramesViewProcess.changeRes
        // compose the border through TBorderProcess instead of loading one image.
        borderRes.borderType = FrameBorderRes.BorderType.NINE;
        return borderRes;
    }

}
