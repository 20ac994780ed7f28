/*
 * Adapter and click listener in one: getCount and getView draw one coloured cell per SysColors
 * entry, and onItemClick recolours the shared TextFixedView's text and records the tapped position
 * in selectionItem. notifyDataSetChanged then makes the grid redraw, so getView outlines only the
 * new selection. Taps change anything only when the grid has this object as its item click
 * listener as well as its adapter.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SysColors;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextFixedView;

/**
 * Grid of the SysColors swatches; a tap colours the text view's text and marks the swatch with a
 * black outline. selectionItem is -1 while no swatch is chosen.
 */
public class BitmapColorAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public Context mContext;
    public TextFixedView textFixedView;
    public int selectionItem = -1;

    public BitmapColorAdapter(Context context, TextFixedView textFixedView) {
        mContext = context;
        this.textFixedView = textFixedView;
    }

    @Override
    public int getCount() {
        return SysColors.length;
    }

    @Override
    public Object getItem(int position) {
        return SysColors.getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(mContext);
            // The cell height is 36 dp converted to pixels by truncation: at density 2.0 that is
            // 36 * 2 = 72 px, at 1.5 it is 54 px.
            swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    (int) (36 * mContext.getResources().getDisplayMetrics().density)));
        }
        // A fresh drawable is built on every call, recycled view or not, so a cell that was
        // outlined before loses the outline once its position no longer equals selectionItem.
        GradientDrawable cell = new GradientDrawable();
        cell.setColor(SysColors.getColor(position));
        if (position == selectionItem) {
            // The stroke width of 4 is in raw pixels, not dp, so the outline looks thinner on
            // denser screens.
            cell.setStroke(4, Color.BLACK);
        }
        swatch.setBackground(cell);
        return swatch;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        textFixedView.setTextColor(SysColors.getColor(position));
        // selectionItem must be stored before notifyDataSetChanged, or the redraw would still
        // outline the previous swatch.
        selectionItem = position;
        notifyDataSetChanged();
    }
}
