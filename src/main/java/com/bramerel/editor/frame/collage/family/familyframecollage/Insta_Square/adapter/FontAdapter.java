/*
 * Shows every font from FontManager as a grid of rows with two fonts each, where each slot draws
 * the sample word "Image" in its typeface. The constructor loads one Typeface per FontManager
 * resource into tfList. getView maps a row index to the font indices 2*row and 2*row+1. Each
 * slot's click listener writes its index into the shared selectionItem, applies the font to
 * editText and refreshes the grid so the highlight moves. editText must be assigned before any
 * slot is clicked.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FontManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FontRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.InstaTextView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextFixedView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.LinkedList;
import java.util.List;

public class FontAdapter extends BaseAdapter {
    /**
     * Sample text drawn in every filled slot; the constructor sets it to "Image".
     */
    public String appName = null;
    public Context mContext;
    public List<Typeface> tfList;

    /**
     * Index into tfList of the highlighted font; it starts at 0, so the first font is highlighted
     * until a click changes it.
     */
    public int selectionItem = 0;
    public TextFixedView editText;

    /**
     * Cached in each row view's tag so that recycled rows skip the findViewById lookups.
     */
    public static class Holder {
        public TextView textView1;
        public TextView textView2;
    }

    public FontAdapter(Context context) {
        mContext = context;
        appName = "Image";
        List<Typeface> list = new LinkedList<>();
        FontManager fontManager = new FontManager();
        int resSize = fontManager.getCount();
        for (int i = 0; i < resSize; i++) {
            FontRes res = fontManager.resList.get(i);
            Typeface tf = null;
            // Only asset-based resources are loaded; any other or missing location type leaves tf
            // null.
            if ((res.locationType != null) && (res.locationType.equals(WBRes.LocationType.ASSERT))) {
                try {
                    // The resource named "Default" maps to the system default face instead of a
                    // file in assets.
                    tf = res.name == "Default" ? Typeface.DEFAULT : Typeface.createFromAsset(
                            context.getAssets(), res.fontFileName);
                } catch (Exception ex) {
                    // A failed load is logged and only that slot keeps a null typeface, so the
                    // rest of the list still loads.
                    ex.printStackTrace();
                }
            }

            // Null entries are still added so each tfList index lines up with the same index in
            // FontManager's list and in the click tags.
            list.add(tf);
        }
        tfList = list;
    }

    @Override
    public int getCount() {
        // Two fonts are shown per row
        int listCount = tfList.size();
        // Rounds up: 7 fonts give 3 + 1 = 4 rows, the last with an empty second slot, while 6
        // fonts give exactly 3.
        if (listCount % 2 == 0) {
            return listCount / 2;
        } else {
            return (listCount / 2) + 1;
        }

    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int gridPosition, View convertView, ViewGroup parent) {

        TextView textView1;
        TextView textView2;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) inflater.inflate(R.layout.adapter_font, null);
            textView1 = (TextView) convertView.findViewById(R.id.font_name1);
            textView2 = (TextView) convertView.findViewById(R.id.font_name2);
            Holder holder = new Holder();
            holder.textView1 = textView1;
            holder.textView2 = textView2;

            convertView.setTag(holder);
        } else {
            Holder holder = (Holder) convertView.getTag();
            textView1 = holder.textView1;
            textView2 = holder.textView2;
        }
        // For example, row 3 shows fonts 6 and 7.
        int itemPosition1 = gridPosition * 2;
        int itemPosition2 = gridPosition * 2 + 1;

        if (tfList.size() > itemPosition1) {
            textView1.setText(appName);
            textView1.setTypeface(tfList.get(itemPosition1));
            // The font index is stored on the view so BtnFontClickListener can read it back.
            textView1.setTag(itemPosition1);
            textView1.setOnClickListener(new BtnFontClickListener());
        }

        if (tfList.size() > itemPosition2) {
            textView2.setText(appName);
            textView2.setTypeface(tfList.get(itemPosition2));
            textView2.setTag(itemPosition2);
            textView2.setOnClickListener(new BtnFontClickListener());
        } else {
            // Clears a recycled second slot, so a leftover font, tag or click handler from an
            // earlier row does not appear after an odd last font.
            textView2.setText("");
            textView2.setTypeface(null);
            textView2.setTag(null);
            textView2.setOnClickListener(null);
        }

        // Both colors are set in every branch because recycled views keep the color from their
        // previous row.
        if (selectionItem == itemPosition1) {
            textView1.setTextColor(
                    mContext.getResources().getColor(R.color.fontselect_color));
            textView2.setTextColor(
                    mContext.getResources().getColor(R.color.font_color));
        } else if (selectionItem == itemPosition2) {
            textView1.setTextColor(mContext.getResources().getColor(R.color.font_color));
            textView2.setTextColor(mContext.getResources().getColor(R.color.fontselect_color));
        } else {
            textView1.setTextColor(mContext.getResources().getColor(R.color.font_color));
            textView2.setTextColor(mContext.getResources().getColor(R.color.font_color));
        }

        return convertView;
    }

    public class BtnFontClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the index stored by getView; the emptied second slot has its listener removed,
            // so its null tag is not read here.
            int fontPosition = (Integer) v.getTag();

            // The typeface is looked up by the same index in InstaTextView's list, not in tfList.
            editText.setTextTypeface(InstaTextView.getTfList().get(fontPosition));
            selectionItem = fontPosition;
            // Rebinding the rows moves the highlight color to the newly selected slot.
            notifyDataSetChanged();
        }
    }
}
