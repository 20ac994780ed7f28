/*
 * Lists frame thumbnails from a list of Categories and, on a tap, loads that item's image into
 * CollageEditingActivity's static Iv_FrameLayer ImageView. The click does not finish the host, so
 * the user can tap several frames in turn, each replacing the last.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;

import java.util.List;

public class FrameAdpter_Collage extends RecyclerView.Adapter {
    /**
     * Holds the row view most recently inflated by onCreateViewHolder; each call overwrites it.
     */
    public View view;
    /**
     * The context passed to this instance's constructor. Clicks load through it.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<Categories> service_list;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(View view) {
            super(view);
            // Rows come from R.layout.bg_item, whose ImageView has id img_editing.
            this.img_thumb = (ImageView) view.findViewById(R.id.img_editing);
        }
    }

    public FrameAdpter_Collage(Context context, List<Categories> list) {
        this.context = context;
        this.service_list = list;
        // The inflater is taken once from the constructor's context.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.view = this.inflater.inflate(R.layout.bg_item, parent, false);
        return new MyViewHolder(this.view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).img_thumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // position is the value captured at bind time; the same thumb string serves as
                // both preview and frame source.
                Uri imgUri = Uri.parse(FrameAdpter_Collage.this.service_list.get(position).thumb);
                // A newer Glide load into the same ImageView replaces an earlier one. This load is
                // tied to the adapter's context rather than the application.
                Glide.with(FrameAdpter_Collage.this.context).load(imgUri).into(CollageEditingActivity.Iv_FrameLayer);
            }
        });
        // The preview loads the raw thumb string into the row's ImageView.
        Glide.with(context).load(service_list.get(position).thumb).into(((MyViewHolder) holder).img_thumb);
    }

    @Override
    public int getItemCount() {
        return service_list.size();
    }

    public int getItemViewType(int i) {
        // Each position gets its own view type, so a holder is never reused for a different
        // position.
        return i;
    }

    public long getItemId(int i) {
        // Item ids are simply positions.
        return i;
    }
}
