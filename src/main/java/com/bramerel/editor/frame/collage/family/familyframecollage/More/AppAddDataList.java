/*
 * Holds five public strings for one entry, none validated, and each stays null until assigned.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.More;

public class AppAddDataList {
    public String app_link;
    public String native_desc;
    public String native_icon;
    public String native_title;
    public String package_name;
}
