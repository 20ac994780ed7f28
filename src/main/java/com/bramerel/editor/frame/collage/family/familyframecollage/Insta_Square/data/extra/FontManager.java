/*
 * Fills resList once in the constructor, so each FontManager holds its own three entries in the
 * order added, and getCount is that list's size. initItem gives every entry location type ASSERT
 * with a path relative to assets.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts offered for text, in display order: the system default, then the asset fonts.
 */
public class FontManager {
    public List<FontRes> resList = new ArrayList<>();

    public FontManager() {
        // The default entry has a null file name, so any code reading fontFileName has to handle
        // null.
        resList.add(initItem("Default", null));
        resList.add(initItem("Mono Oblique", "fonts/DejaVuSansMono-Oblique.ttf"));
        resList.add(initItem("Mono Bold Oblique", "fonts/DejaVuSansMono-BoldOblique.ttf"));
    }

    public int getCount() {
        return resList.size();
    }

    public FontRes initItem(String name, String fontFileName) {
        FontRes res = new FontRes();
        res.name = name;
        res.locationType = WBRes.LocationType.ASSERT;
        res.fontFileName = fontFileName;
        return res;
    }
}
