/*
 * Shows a back control and a horizontal list of image backgrounds, and reports the tapped one. The
 * list stays empty until setBgImageManager supplies a WBManager and builds the adapter.
 * setBgImageManager and a listener must both be in place before taps. Each tap builds a new
 * WBImageRes from the chosen entry and passes it to onImageBgChange on the ViewTemplateBg that the
 * TemplateImageBgSelectorListener refers to. The back control removes this view from that
 * ViewTemplateBg's layout_pager.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class ViewTemplateImageBg extends FrameLayout implements
        AdapterView.OnItemClickListener {

    public HorizontalListView mFrameList;
    public WBManager mManager;
    public WBScrollBarArrayAdapter scrollBarAdapter;

    public OnTemplateImageBgSeletorListener mListener;
    public View ly_back;


    public ViewTemplateImageBg(Context context, AttributeSet attrs) {
        super(context, null);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_imgbg, this, true);

        ly_back=this.findViewById(R.id.ly_back);
        mFrameList = (HorizontalListView) this.findViewById(R.id.imgbgList);

        // Only the back control is wired at construction; the list gets its adapter and click
        // handler in setBgImageManager.
        ly_back.setOnClickListener(new BgRemoveClickListener());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        scrollBarAdapter.setSelectPosition(position);

        WBRes res = null;
        if(null!=mManager)
            res = mManager.getRes(position);

        if(mListener!=null){
            ViewTemplateBg.TemplateImageBgSelectorListener listener =
                    (ViewTemplateBg.TemplateImageBgSelectorListener) mListener;
            // copy the asset-based image and icon of the chosen background
            WBRes.LocationType type = WBRes.LocationType.ASSERT;
            // A fresh object is filled, so the selected resource is left untouched. The image and
            // icon file names are copied only when their location type is ASSERT; otherwise they
            // keep WBImageRes defaults. For example, an asset image with a non-asset icon copies
            // only imageFileName.
            WBImageRes imageRes = new WBImageRes();
            imageRes.name = res.name;
            WBImageRes selectedRes = (WBImageRes) res;
            if (selectedRes.imageType == type) {
                imageRes.imageType = type;
                imageRes.imageFileName = selectedRes.imageFileName;
            }
            if (selectedRes.iconType == type) {
                imageRes.iconType = type;
                imageRes.iconFileName = selectedRes.iconFileName;
            }
            // The change is forwarded through the ViewTemplateBg's own listener; if that is null,
            // the tap only moves the highlight.
            ViewTemplateBg.OnTemplateBgSeletorListener bgListener = listener.bg.mListener;
            if (bgListener != null) {
                bgListener.onImageBgChange(imageRes);
            }
        }
    }

    /**
     * Calling this again disposes the previous adapter and rebuilds the list from the new
     * manager's entries in index order.
     */
    public void setBgImageManager(WBManager manager) {
        this.mManager = manager;
        final int count = mManager.getCount();
        WBRes[] imgsbg = new WBRes[count];
        for(int i=0;i < count;++i)
            imgsbg[i] = mManager.getRes(i);
        if(null!=scrollBarAdapter)
            scrollBarAdapter.dispose();
        scrollBarAdapter = null;
        mFrameList.setVisibility(VISIBLE);
        scrollBarAdapter = new WBScrollBarArrayAdapter( getContext(),  imgsbg);
        mFrameList.setAdapter(scrollBarAdapter);
        mFrameList.setOnItemClickListener(this);
    }

    public void setOnTemplateImageBgSeletorListener(
            OnTemplateImageBgSeletorListener l) {
        mListener = l;
    }

    public interface OnTemplateImageBgSeletorListener {

    }

    /**
     * Detaches this view from the pager and clears the ViewTemplateBg's reference to it. It relies
     * on mListener being a TemplateImageBgSelectorListener.
     */
    public class BgRemoveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ViewTemplateBg.TemplateImageBgSelectorListener listener =
                    (ViewTemplateBg.TemplateImageBgSelectorListener) ViewTemplateImageBg.this.mListener;
            ViewTemplateBg bg = listener.bg;
            bg.layout_pager.removeView(bg.mViewTplImageBg);
            listener.bg.mViewTplImageBg = null;
        }
    }
}
