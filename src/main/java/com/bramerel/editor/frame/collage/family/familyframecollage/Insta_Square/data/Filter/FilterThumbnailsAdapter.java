/*
 * Each row is built in code as a vertical LinearLayout, a thumbnail above a white label, and
 * onBindViewHolder fills it from the ThumbnailItem at its position. The list and listener are kept
 * as passed, and the list is read again on every bind and count.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.Filter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * The filter strip: each row shows a filtered thumbnail with its filter's name; a tap reports the
 * filter (null for the unfiltered one).
 */
public class FilterThumbnailsAdapter extends RecyclerView.Adapter<FilterThumbnailsAdapter.ThumbnailHolder> {

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }

    public Context mContext;
    public List<ThumbnailItem> thumbnailItemList;
    public ThumbnailsAdapterListener listener;

    public FilterThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        this.mContext = context;
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView thumbnail = new ImageView(mContext);
        cell.addView(thumbnail);
        TextView name = new TextView(mContext);
        name.setTextColor(Color.WHITE);
        // The single-argument setTextSize takes sp, so the label follows the user's font scale.
        name.setTextSize(11);
        cell.addView(name);
        return new ThumbnailHolder(cell, thumbnail, name);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        final ThumbnailItem item = thumbnailItemList.get(position);
        holder.thumbnail.setImageBitmap(item.image);
        holder.filterName.setText(item.filterName);
        // Set on every bind because holders are reused for other positions; the captured item
        // makes a tap report the filter bound last, not the one the holder was created for.
        holder.itemView.setOnClickListener(v -> listener.onFilterSelected(item.filter));
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }

    /**
     * Keeps the two child views so binding does not have to look them up in the cell.
     */
    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView filterName;

        public ThumbnailHolder(LinearLayout cell, ImageView thumbnail, TextView filterName) {
            super(cell);
            this.thumbnail = thumbnail;
            this.filterName = filterName;
        }
    }
}
