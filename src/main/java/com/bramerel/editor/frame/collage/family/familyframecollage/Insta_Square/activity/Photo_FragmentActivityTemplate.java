package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the photo pickers and the free collage editor. These screens draw their own top bar, so
 * they have no action bar.
 */
public class Photo_FragmentActivityTemplate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
