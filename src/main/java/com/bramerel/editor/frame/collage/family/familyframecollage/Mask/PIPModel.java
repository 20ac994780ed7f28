/*
 * Holds eighteen integer coordinates as nine x/y pairs, set once through the constructor and
 * afterwards readable or writable through public fields. Nothing here checks or links the values;
 * each mask_xN pairs with mask_yN by its suffix.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Mask;

public class PIPModel {
    public int mask_x;
    public int mask_y;
    public int mask_x1;
    public int mask_y1;
    public int mask_x2;
    public int mask_y2;
    public int mask_x3;
    public int mask_y3;
    public int mask_x4;
    public int mask_y4;
    public int mask_x5;
    public int mask_y5;
    public int mask_x6;
    public int mask_y6;
    public int mask_x7;
    public int mask_y7;
    public int mask_x8;
    public int mask_y8;

    /**
     * Arguments come in x-then-y order for each pair, and all are int, so swapping two adjacent
     * arguments exchanges a coordinate without any compile error.
     */
    public PIPModel(int mask_x, int mask_y, int mask_x1, int mask_y1, int mask_x2, int mask_y2, int mask_x3, int mask_y3, int mask_x4, int mask_y4, int mask_x5, int mask_y5, int mask_x6, int mask_y6, int mask_x7, int mask_y7, int mask_x8, int mask_y8) {
        this.mask_x = mask_x;
        this.mask_y = mask_y;
        this.mask_x1 = mask_x1;
        this.mask_y1 = mask_y1;
        this.mask_x2 = mask_x2;
        this.mask_y2 = mask_y2;
        this.mask_x3 = mask_x3;
        this.mask_y3 = mask_y3;
        this.mask_x4 = mask_x4;
        this.mask_y4 = mask_y4;
        this.mask_x5 = mask_x5;
        this.mask_y5 = mask_y5;
        this.mask_x6 = mask_x6;
        this.mask_y6 = mask_y6;
        this.mask_x7 = mask_x7;
        this.mask_y7 = mask_y7;
        this.mask_x8 = mask_x8;
        this.mask_y8 = mask_y8;
    }
}
