/*
 * Builds the filter-icon strip used inside the template frame screen and keeps a 130x130 preview
 * of a source bitmap. The constructor inflates the shared selector layout, stores the strip and
 * close icon in static fields, and fills the strip from a one-icon adapter. Tapping the close icon
 * drops the static references that TemplateViewFrame holds to its filter bar and to this strip.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TemplateViewFrame;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class LibCollageViewSelectorFilterFrame extends FrameLayout
{

	/**
	 * The row count comes from this array, so its length decides how many icons appear.
	 */
	public static final Integer[] ImageIds = {
			R.drawable.ic_none

	};

	/**
	 * Static, so a tap in any instance's strip sets it for all of them.
	 */
	public static boolean isClicked = false;
	public BaseAdapter mAdapter;
	public Bitmap mSrc;
	/**
	 * Static and reassigned by every constructor; the close handler also sets scrollView to null.
	 */
	public static HorizontalListView scrollView;
	public static ImageView ivCloseEffect;

	// Scales the source so its shorter side is 130 px, then crops a centered 130x130 thumbnail
	public void setSrcBitmap(Bitmap src)
	{
		if(src != null)
		{
			int w = src.getWidth();
			int h = src.getHeight();
			// When either side is 130 px or smaller, the bitmap is kept at its own size with no
			// crop.
			if(w > 130 && h > 130) {
				int newW = 130;
				int newH = 130;
				int ow = Math.max(w, h);
				int oh = Math.min(w, h);
				// Example: a 300x600 portrait gives st = 600*130/300 = 260, so it is scaled to
				// 130x260 and cropped from y=65.
				int st = ow*newH/oh;
				if (w > h) {
					newW = st;
				} else {
					newH = st;
				}
				try {
					Bitmap temp = Bitmap.createScaledBitmap(src, newW, newH, true);
					src = Bitmap.createBitmap(temp, (newW - 130) / 2, (newH - 130) / 2, 130, 130);
					// The scaled copy is recycled once the 130x130 crop has been cut from it, unless the
					// crop is that same bitmap.
					if (temp != src) {
						temp.recycle();
					}
				} catch (Exception e) {
					// A failed scale or crop stores null in mSrc instead of a thumbnail.
					src = null;
				}
			}
		}
		else
		{
			src = null;
		}
		mSrc = src;
	}


	public LibCollageViewSelectorFilterFrame(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_lib_collage_sel_filter2, this, true);

		scrollView = (HorizontalListView) findViewById(R.id.horizontalListView2);
		ivCloseEffect = (ImageView) findViewById(R.id.ivCloseEffect);
		mAdapter = new BaseAdapter() {
			public int getCount()
			{
				return ImageIds.length;
			}

			public Object getItem(int id)
			{
				return null;
			}

			public long getItemId(int id)
			{
				return id;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				LayoutInflater li = LayoutInflater.from(parent.getContext());
				// A new row view is inflated for each position rather than reusing convertView.
				convertView = li.inflate(R.layout.adapter_filter,null);

				// -- set view in adapter
				ImageView img = (ImageView) convertView.findViewById(R.id.imageView_filter);
				img.setImageResource(ImageIds[position]);
				convertView.setOnClickListener(new OnClickListener()
				{

					public void onClick(View arg0)
					{
						isClicked = true;
					}
				});

				return convertView;
			}
		};
		scrollView.setAdapter(mAdapter);
		ivCloseEffect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The nested null checks mean that a second tap, once filter_bottom_bar is already
				// null, does nothing.
				if (TemplateViewFrame.filter_bottom_bar != null) {
					if(TemplateViewFrame.filter_bottom_bar.bar_effect != null)
					{
						if(scrollView != null)
						{
							scrollView = null;
						}
						// bar_effect is cleared before filter_bottom_bar itself, because it is
						// reached through that reference.
						TemplateViewFrame.filter_bottom_bar.bar_effect = null;
					}
					TemplateViewFrame.filter_bottom_bar = null;
				}
			}
		});

	}
}
