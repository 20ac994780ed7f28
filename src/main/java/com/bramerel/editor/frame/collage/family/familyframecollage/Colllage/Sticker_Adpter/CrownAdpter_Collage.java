/*
 * Offers crown sticker thumbnails and, when one is tapped, places that image on the collage
 * editor's shared sticker view and finishes the picking Activity. Binding puts each thumb string
 * into the row's ImageView with Glide. A tap parses the thumb into a URI and starts a 300 by 300
 * load through the application context. The load's listener adds the drawable through
 * GeneratedOutlineSupport.addSticker, marks CollageEditingActivity.sticker_view constrained and
 * posts an invalidate. finish runs before the load ends, so the sticker appears later, and the
 * shared sticker view must exist at that point.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.xiaopo.flying.sticker.StickerView;

import java.util.List;

public class CrownAdpter_Collage extends RecyclerView.Adapter {

    public View view;
    public LayoutInflater inflater;
    public List<Categories> service_list;
    /**
     * It must be an Activity for the finish call.
     */
    public Context context;

    public CrownAdpter_Collage(Context context, List<Categories> service_list) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CrownAdpter_Collage.MyViewHolder holder1 = (CrownAdpter_Collage.MyViewHolder) holder;

        Glide.with(context).load(service_list.get(position).thumb).into(holder1.img_thumb);
        holder1.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri imgfile = Uri.parse(service_list.get(position).thumb);


                // Neither callback consumes the event, since both return false; a failed load
                // simply adds nothing.
                RequestListener listener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Casting to Drawable is sound because the request below is
                        // RequestBuilder<Drawable>; the constrained flag is set after the sticker
                        // is added, then a redraw is posted.
                        GeneratedOutlineSupport.addSticker((Drawable) resource, CollageEditingActivity.sticker_view);
                        StickerView sticker_view = CollageEditingActivity.sticker_view;
                        sticker_view.constrained = true;
                        sticker_view.postInvalidate();
                        return false;
                    }

                };

                // Using the application context means finishing this Activity does not stop the
                // load, so the sticker can still arrive afterwards.
                RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(imgfile);
                builder.listener(listener);
                // The 300 by 300 size target has no view, so only onResourceReady delivers the
                // image to the editor.
                builder.into(300, 300);

                // The two Glob lists are cleared right after the load starts and before this
                // screen closes.
                Glob.Couple_sticker_service_list.clear();
                Glob.Couple_text_sub_service_list.clear();

                ((Activity) context).finish();

            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.sticker_view, parent, false);
        return new CrownAdpter_Collage.MyViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Because the view type equals the position, RecyclerView keeps a separate holder type for
     * every row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_thumb = itemView.findViewById(R.id.img_thumb);

        }
    }
}
