/*
 * Adapts a fixed list of ImageViews, one made per entry of labelImagePath, to a ViewPager. Pages
 * are added to and removed from the container, but the views stay in icViews and are reused, so
 * each page keeps whatever image was set on it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of label images, one ImageView per asset path; ListLabelView fills and frees their bitmaps.
 */
public class LabelPagerAdapter extends PagerAdapter {
    public Context context;
    public String[] labelImagePath;
    public List<ImageView> icViews = new ArrayList<>();

    public LabelPagerAdapter(Context context, String[] labelImagePath) {
        this.context = context;
        this.labelImagePath = labelImagePath;
        // The paths only set the page count here; no image is loaded, so the views start empty.
        for (int i = 0; i < labelImagePath.length; i++) {
            icViews.add(new ImageView(context));
        }
    }

    @Override
    public int getCount() {
        return icViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(icViews.get(position));
        return icViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container but stays in icViews for when the page is shown again.
        container.removeView((View) object);
    }
}
