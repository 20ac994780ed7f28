package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

/**
 * Indexed resource source; getCount bounds the indexes passed to getRes.
 */
public interface WBManager {
    
        public int getCount();
        
        public WBRes getRes(int index);
}
