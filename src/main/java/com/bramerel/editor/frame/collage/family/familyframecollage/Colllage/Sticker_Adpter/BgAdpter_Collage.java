/*
 * Shows background thumbnails from a list of Categories in a RecyclerView and, on tap, loads the
 * tapped item's thumb string as the collage editor's background. onCreateViewHolder inflates
 * R.layout.bg_item for each row. onBindViewHolder loads the thumbnail with Glide and attaches the
 * tap handler. The tap stores the parsed URI in the static uri field, then loads it into the
 * shared CollageEditingActivity.img_bg.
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

public class BgAdpter_Collage extends  RecyclerView.Adapter {
    public LayoutInflater inflater;
    public View view;
    public Context context;
    /**
     * Static, so it holds the last tapped background URI for every instance of this adapter, and
     * it stays readable after the adapter is gone; it is null until the first tap.
     */
    public static Uri uri;

    public List<Categories> service_list;
    public BgAdpter_Collage(Context context, List<Categories> service_list) {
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

        final BgAdpter_Collage.MyViewHolder holder1 = (BgAdpter_Collage.MyViewHolder) holder;

        Glide.with(context).load(service_list.get(position).thumb).into(holder1.img_thumb);
        holder1.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The handler uses the position captured at bind time, so it parses the thumb of
                // the item bound to this holder.
                uri = Uri.parse(service_list.get(position).thumb);

                Glide.with(context).load(uri).into(CollageEditingActivity.img_bg);


            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.bg_item, parent, false);
        return new BgAdpter_Collage.MyViewHolder(view);
    }




    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each row its own type, so a holder is never
     * reused at another position.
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
