package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/**
 * Single-image collage cell (one-photo layout 11): Collage_1_1 with its own layout.
 */
public class Collage_1_11 extends Collage_1_1 {
    @Override
    protected int layout() {
        return R.layout.fragment_collage_1_11;
    }
}
