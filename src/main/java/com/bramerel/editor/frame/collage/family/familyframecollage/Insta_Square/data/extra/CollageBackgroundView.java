/*
 * Builds one NewBgAdapter whose list starts with its type-0 entries, then appends every BgManager
 * mode-0 resource and every NewBgManager type-1 resource, and shows that list in a
 * HorizontalListView 60 dp high. A tap looks up the entry at that position in the same combined
 * list. dispose detaches the list before clearing the adapter.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.NewBgAdapter;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.NewBgManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;

/**
 * The background panel: one strip holding the colours (NewBgManager type 0), then the gradients
 * (BgManager mode 0), then white, black and the image backgrounds (NewBgManager type 1). A tap
 * reports the entry and its position in the strip.
 */
public class CollageBackgroundView extends FrameLayout implements AdapterView.OnItemClickListener {
    public HorizontalListView bgList;
    public NewBgAdapter bgAdapter;
    public OnNewBgItemClickListener mListener;

    public interface OnNewBgItemClickListener {
        void onBgChanged(WBRes res, int position);
    }

    public CollageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgAdapter = new NewBgAdapter(context, 0);
        BgManager gradients = new BgManager(context, 0, null);
        // Entries are appended after whatever the adapter already holds, so a reported position
        // counts the type-0 entries first; adding a group earlier shifts every later position.
        for (int i = 0; i < gradients.getCount(); i++) {
            bgAdapter.list.add(gradients.getRes(i));
        }
        NewBgManager images = new NewBgManager(context, 1);
        for (int i = 0; i < images.getCount(); i++) {
            bgAdapter.list.add(images.getRes(i));
        }
        bgAdapter.setSize(50, 50, 6);
        bgList = new HorizontalListView(context, null);
        // 60 dp rounded to the nearest pixel: at density 2.0 that is 120 px.
        addView(bgList, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * getResources().getDisplayMetrics().density + 0.5f)));
        bgList.setAdapter(bgAdapter);
        bgList.setOnItemClickListener(this);
    }

    public void setOnNewBgItemClickListener(OnNewBgItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, a tap is ignored.
        if (mListener != null) {
            mListener.onBgChanged(bgAdapter.list.get(position), position);
        }
    }

    /** Detaches the strip and frees the icons it decoded. */
    public void dispose() {
        // Detached first so the strip stops reading from the adapter before clearAll runs;
        // afterwards the strip has no adapter until one is set again.
        bgList.setAdapter(null);
        bgAdapter.clearAll();
    }
}
