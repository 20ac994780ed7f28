/*
 * Shows a horizontal strip of filter icons for the free collage screen, where tapping a row
 * applies that row's index as a filter on the activity's shared tlView. It inflates its own
 * layout, keeps no source bitmap and sets no close handler.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class LibCollageViewSelectorFilterFreeee extends FrameLayout
{

	public static final Integer[] ImageIds = {
			R.drawable.ic_none

	};

	/**
	 * Static flag shared across instances and set to true by any row tap.
	 */
	public static boolean isClicked = false;
	public BaseAdapter mAdapter;
	/**
	 * These static references are overwritten by each new instance, so they track the latest one.
	 */
	public static HorizontalListView scrollView;
	public static ImageView ivCloseEffect;


	public LibCollageViewSelectorFilterFreeee(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_lib_collage_sel_filter_freeee, this, true);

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

			// position is final so that each row's click listener keeps its own index.
			public View getView(final int position, View convertView, ViewGroup parent)
			{
				LayoutInflater li = LayoutInflater.from(parent.getContext());
				convertView = li.inflate(R.layout.adapter_filter,null);

				// -- set view in adapter
				ImageView img = (ImageView) convertView.findViewById(R.id.imageView_filter);
				img.setImageResource(ImageIds[position]);
				convertView.setOnClickListener(new OnClickListener()
				{

					public void onClick(View arg0)
					{
						isClicked = true;
						// The row index is the filter number, so the first icon sends 0, and
						// tlView is read through the activity's static field when the tap happens.
						Photo_FreeCollageActivity.tlView.setFilter(position);
					}
				});

				return convertView;
			}
		};
		scrollView.setAdapter(mAdapter);

	}
}
