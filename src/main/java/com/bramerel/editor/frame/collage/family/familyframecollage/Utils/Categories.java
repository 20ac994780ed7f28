/*
 * Plain holder of five string fields that other code fills and reads.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

public class Categories {
    public String id;
    public String name;
    public String m_name;
    public String thumb;
    public String orignal;
}
