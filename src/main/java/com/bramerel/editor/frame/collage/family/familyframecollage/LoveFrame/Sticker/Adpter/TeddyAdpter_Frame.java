/*
 * Shows a grid of sticker thumbnails and, when one is tapped, loads that image and adds it to the
 * sticker view of EditActivity_1. The constructor gets the layout inflater. onCreateViewHolder
 * inflates one row per thumbnail, and onBindViewHolder loads the thumbnail with Glide and sets the
 * click action. On a tap, the image is fetched again at 300 by 300 pixels and added as a
 * DrawableSticker once Glide reports it ready. The hosting Activity finishes right after the
 * request starts.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.List;

public class TeddyAdpter_Frame extends RecyclerView.Adapter {
    /**
     * Used for Glide loads and for finish().
     */
    public Context context;
    /**
     * Taken from the system service in the constructor and used to inflate every row.
     */
    public LayoutInflater inflater;
    /**
     * Holds only the most recently inflated row.
     */
    public View view;
    /**
     * Stored as passed, not copied; its size is the item count and each entry's thumb is both the
     * thumbnail source and the sticker source.
     */
    public List<Categories> service_list;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            img_thumb = (ImageView) itemView.findViewById(R.id.img_thumb);

        }
    }

    /**
     * The context must be an Activity, because the click handler casts it to call finish().
     */
    public TeddyAdpter_Frame(Context context, List<Categories> service_list) {
        this.context = context;
        this.service_list = service_list;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getItemCount() {
        return service_list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // The thumbnail load is bound to the adapter's context.
        Glide.with(context).load(service_list.get(position).thumb).into(myViewHolder.img_thumb);


        myViewHolder.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so a tap uses the item that was
                // bound to this holder then.
                Uri uri = Uri.parse((service_list.get(position)).thumb);
                // The application context ties this load to the app lifecycle rather than to the
                // activity, which finishes right after the request is started.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
                        .load(uri);

                requestBuilder.listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The sticker is added to the static sticker_view of EditActivity_1, so
                        // that view must already exist when the load completes.
                        EditActivity_1.sticker_view.addSticker(new DrawableSticker(drawable));
                        EditActivity_1.sticker_view.constrained = true;
                        // postInvalidate is used because it can be called from outside the UI
                        // thread.
                        EditActivity_1.sticker_view.postInvalidate();
                        // Returning false lets Glide continue its normal delivery to the target.
                        return false;
                    }


                }).into(300, 300);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.sticker_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
