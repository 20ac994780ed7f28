/*
 * Adapts a WBRes array into icon cells for a scrolling strip. Icons are decoded lazily into the
 * parallel icons array the first time a position is bound, and are reused on later binds until
 * dispose recycles them. setSelectPosition stores the highlighted index and asks the list to
 * rebind, so getView repaints the ground of each cell.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A strip of the icons of a WBRes array. Each cell is containHeightDp high and holds the icon in
 * an imageBorderWidthDp x imageBorderHeightDp box; the selected cell is drawn on a blue ground.
 */
public class WBScrollBarArrayAdapter extends BaseAdapter {
    /**
     * An opaque blue, used as the ground of the cell at selectPosition.
     */
    public static final int SELECTED_COLOR = 0xFF2196F3;

    public Context mContext;
    public WBRes[] resArray;
    public Bitmap[] icons;
    /**
     * Sizes are in dp and are converted to pixels in every getView call, so changing them affects
     * cells built afterwards.
     */
    public int containHeightDp = 60;
    public int imageBorderWidthDp = 50;
    public int imageBorderHeightDp = 50;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosition is called.
     */
    public int selectPosition = -1;

    public WBScrollBarArrayAdapter(Context context, WBRes[] resArray) {
        mContext = context;
        this.resArray = resArray;
        // One slot per resource, all null at first. A slot is filled on its first bind.
        icons = new Bitmap[resArray.length];
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /** Recycles the icons decoded so far; the adapter must not be shown afterwards. */
    public void dispose() {
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != null && !icons[i].isRecycled()) {
                icons[i].recycle();
            }
            icons[i] = null;
        }
    }

    @Override
    public int getCount() {
        return resArray.length;
    }

    @Override
    public Object getItem(int position) {
        return resArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, at density 2, 50
        // dp gives a 100 px box, a cell width of 100 + 12 = 112 px and a cell height of 120 px.
        int boxW = (int) (imageBorderWidthDp * density + 0.5f);
        int boxH = (int) (imageBorderHeightDp * density + 0.5f);
        FrameLayout cell = (FrameLayout) convertView;
        // A new cell is built only when there is no view to recycle. A recycled cell already holds
        // its ImageView as child 0, which the code below relies on.
        if (cell == null) {
            cell = new FrameLayout(mContext);
            cell.setLayoutParams(new ViewGroup.LayoutParams(boxW + (int) (6 * density + 0.5f),
                    (int) (containHeightDp * density + 0.5f)));
            ImageView icon = new ImageView(mContext);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(icon, new FrameLayout.LayoutParams(boxW, boxH, Gravity.CENTER));
        }
        // A resource whose icon decodes to null leaves its slot null, so it is decoded again on
        // every bind.
        if (icons[position] == null) {
            icons[position] = resArray[position].getIconBitmap();
        }
        ((ImageView) cell.getChildAt(0)).setImageBitmap(icons[position]);
        cell.setBackgroundColor(position == selectPosition ? SELECTED_COLOR : Color.TRANSPARENT);
        return cell;
    }
}
