/*
 * Shows gradient background thumbnails from a list of Categories and, on tap, applies the tapped
 * item's image as the collage background. Rows are inflated from R.layout.bg_item, and binding
 * loads each thumb string into the row's ImageView with Glide. The tap parses that same string
 * into the static uri field and loads it into the shared CollageEditingActivity.img_bg. Because
 * that target is shared, the latest tap from this adapter or from BgAdpter_Collage decides the
 * background shown.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;

import java.util.List;

public class BgGradiantAdpter_Collage extends  RecyclerView.Adapter {
    public LayoutInflater inflater;
    public View view;
    public Context context;
    /**
     * Static, and separate from BgAdpter_Collage.uri, so it records only the last gradient tapped
     * here; it stays null until a tap.
     */
    public static Uri uri;

    public List<Categories> service_list;
    public BgGradiantAdpter_Collage(Context context, List<Categories> service_list) {
        this.context = context;
        this.service_list = service_list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getItemCount() {
        return service_list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final BgGradiantAdpter_Collage.MyViewHolder holder1 = (BgGradiantAdpter_Collage.MyViewHolder) holder;

        Glide.with(context).load(service_list.get(position).thumb).into(holder1.img_thumb);
        holder1.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The position is the one captured when this holder was bound, so the URI comes
                // from the same list entry whose thumbnail is shown.
                uri = Uri.parse(service_list.get(position).thumb);

                Glide.with(context).load(uri).into(CollageEditingActivity.img_bg);



            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.bg_item, parent, false);
        return new BgGradiantAdpter_Collage.MyViewHolder(view);
    }




    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position becomes its own view type, so RecyclerView never recycles one row's holder for
     * a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_thumb = itemView.findViewById(R.id.img_editing);

        }
    }
}
