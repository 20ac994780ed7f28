/*
 * Builds a horizontal strip of filter icons from a fixed icon list and keeps a square preview of a
 * source bitmap in mSrc. The constructor inflates the layout, publishes the strip and the close
 * icon through static fields, and attaches an adapter whose rows set a shared click flag.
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
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class LibCollageViewSelectorFilter extends FrameLayout
{

	/**
	 * The adapter's row count is this array's length, so the strip shows a single row.
	 */
	public static final Integer[] ImageIds = {
			R.drawable.ic_none

	};

	/**
	 * Static, so it is shared by every instance and set to true by a tap on any row.
	 */
	public static boolean isClicked = false;
	public BaseAdapter mAdapter;
	public Bitmap mSrc;
	/**
	 * Each constructor call overwrites these static references, so they point at the views of the
	 * most recently built instance.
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
			// A bitmap with either side at 130 px or less skips scaling and is stored unchanged.
			if(w > 130 && h > 130) {
				int newW = 130;
				int newH = 130;
				int ow = Math.max(w, h);
				int oh = Math.min(w, h);
				// Example: 400x200 gives st = 400*130/200 = 260, so the scaled size is 260x130 and
				// the crop starts at x=65, y=0.
				int st = ow*newH/oh;
				if (w > h) {
					newW = st;
				} else {
					newH = st;
				}
				try {
					Bitmap temp = Bitmap.createScaledBitmap(src, newW, newH, true);
					src = Bitmap.createBitmap(temp, (newW - 130) / 2, (newH - 130) / 2, 130, 130);
					// The crop can be the scaled copy itself; only a separate copy is recycled.
					if (temp != src) {
						temp.recycle();
					}
				} catch (Exception e) {
					// Any failure while scaling or cropping leaves mSrc null.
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


	public LibCollageViewSelectorFilter(Context context, AttributeSet attrs) {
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
				// A fresh row is inflated on every call, and the recycled convertView passed in is
				// not reused.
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
			}
		});

	}
}
