/*
 * Shows a horizontal strip of image-type frame borders and applies the tapped one to the collage.
 * The constructor inflates the layout, copies every border from a FrameBorderManager into a
 * WBScrollBarArrayAdapter and binds it to the list. A tap highlights the item and, when a listener
 * is set, stores the border in Photo_FreeCollageActivity's static borderRes and adds it to the
 * static tlView. The tap also records the frame's name on the listener's activity. dispose
 * releases the manager, list and adapter.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FrameBorderManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FrameBorderRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class ViewTemplateFrame extends FrameLayout implements
        AdapterView.OnItemClickListener{

    public WBScrollBarArrayAdapter scrollBarAdapter;
    public HorizontalListView mFrameList;
    public FrameBorderManager mManager;

    public OnTemplateFrameSeletorListener mListener;

    public ViewTemplateFrame(Context context, AttributeSet attrs) {
        super(context, null);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.template_frame, this, true);

        mFrameList = (HorizontalListView) this.findViewById(R.id.frameList);

        // Fields are still null while the constructor runs, so a new manager is always created
        // here and no earlier adapter is disposed.
        if(mManager==null){
            mManager = new FrameBorderManager(getContext(), FrameBorderRes.BorderType.IMAGE);
        }
        // Each border is fetched by index into the array the adapter takes; a count of 0 yields an
        // empty strip.
        final int count = mManager.getCount();
        WBRes[] framesRes = new WBRes[count];
        for(int i=0;i < count;++i)
            framesRes[i] = mManager.getRes(i);
        if(null!=scrollBarAdapter)
            scrollBarAdapter.dispose();
        scrollBarAdapter = null;
        scrollBarAdapter = new WBScrollBarArrayAdapter( getContext(),  framesRes);
        // Cell sizes in dp: each cell is 65 dp tall and its image border is 55 by 55 dp.
        scrollBarAdapter.containHeightDp = 65;
        scrollBarAdapter.imageBorderWidthDp = 55;
        scrollBarAdapter.imageBorderHeightDp = 55;
        // The list is bound only if the inflated layout contains the frameList id.
        if (null != mFrameList) {
            mFrameList.setAdapter(scrollBarAdapter);
            mFrameList.setOnItemClickListener(this);
        }
    }

    /**
     * Every step is null-guarded, so calling dispose twice does nothing extra; any exception from
     * detaching the adapter is swallowed.
     */
    public void dispose(){
        if(null!=mManager){
            mManager = null;
        }
        if(null!=mFrameList){
            try {
                mFrameList.setAdapter(null);
            } catch (Exception e) {
            }
            mFrameList = null;
        }
        if(null!=scrollBarAdapter)
            scrollBarAdapter.dispose();
        scrollBarAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        scrollBarAdapter.setSelectPosition(position);
        Log.e("Frame Selected:",""+position);

        WBRes res = null;
        if (null != mManager)
            res = mManager.mFrameBorderResList.get(position);

        if (mListener != null) {
            // The cast requires the registered listener to be a TemplateFrameSelectorListener,
            // otherwise a ClassCastException is thrown.
            Photo_FreeCollageActivity.TemplateFrameSelectorListener listener =
                    (Photo_FreeCollageActivity.TemplateFrameSelectorListener) mListener;
            if (res != null) {
                // apply the chosen frame and remember its name for the collage
                Photo_FreeCollageActivity.borderRes = (FrameBorderRes) res;
                Photo_FreeCollageActivity.tlView.addFrame(Photo_FreeCollageActivity.borderRes);
                // For example, a frame named "f1" gives "FrameUse_f1".
                listener.activity.useFrameString = "FrameUse_" + res.name;
            }
        }
    }

    public void setOnTemplateFrameSeletorListener(
            OnTemplateFrameSeletorListener l) {
        mListener = l;
    }

    /**
     * Has no methods; it serves only as the declared type that onItemClick casts from.
     */
    public interface OnTemplateFrameSeletorListener {

    }

}
