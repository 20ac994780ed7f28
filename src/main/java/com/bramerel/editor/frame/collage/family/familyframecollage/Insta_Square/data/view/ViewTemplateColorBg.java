/*
 * A color-background list whose item clicks are reported to an OnSizeColorBgSeletorListener.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {
    public HorizontalListView mFrameList;
    public WBScrollBarArrayAdapter scrollBarAdapter;

    public OnSizeColorBgSeletorListener mListener;


    public void setOnSizeColorBgSeletorListener(OnSizeColorBgSeletorListener listener) {
        mListener = listener;
    }
    public interface OnSizeColorBgSeletorListener {
        void onSizeColorBgChange(WBRes res);
    }
    protected ViewTemplateColorBg() {
        super(null);


    }





    /**
     * Callback when a color is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every position reports a change with a null resource; the position and the view are
            // not used.
            if (mListener != null) mListener.onSizeColorBgChange(null);
    }
}
