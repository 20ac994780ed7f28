/*
 * Lists sticker thumbnails in a RecyclerView, with each row showing the image that Glide loads
 * from an item's thumb string. A tap reloads that string as a Uri at 300 by 300 pixels through the
 * application context and hands the resulting bitmap to
 * Photo_FreeCollageActivity.tlView.addSticker. The tap then clears two shared Glob lists and
 * finishes the hosting activity, so the sticker arrives asynchronously after the activity has
 * closed.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import java.util.List;

public class TeddyAdpter_Insta extends RecyclerView.Adapter {

    /**
     * This must be an Activity, because the click handler casts it to finish the screen, and it
     * also supplies the inflater and the thumbnail loads.
     */
    public Context context;
    public List<Categories> service_list;
    public LayoutInflater inflater;
    /**
     * Only the last row created by onCreateViewHolder is kept here.
     */
    public View view;

    public TeddyAdpter_Insta(Context context2, List<Categories> service_list2) {
        context = context2;
        service_list = service_list2;
        inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.sticker_view, parent, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Glide.with(context).load(service_list.get(position).thumb).into(((MyViewHolder) holder).img_thumb);


        ((MyViewHolder) holder).img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and its thumb string is reused as
                // the sticker source.
                Uri uri = Uri.parse(service_list.get(position).thumb);
                final RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(uri);

                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable must be a BitmapDrawable for getBitmap to be reached, and
                        // any other type throws here.
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        Photo_FreeCollageActivity.tlView.addSticker(bitmap);

                        return false;
                    }

                });
                // The request is sized to 300 by 300 and runs asynchronously, so the lines below
                // execute before the sticker is added.
                requestBuilder.into(300, 300);



                // Both static lists are emptied on every sticker pick before the activity is
                // finished.
                Glob.Couple_sticker_service_list.clear();
                Glob.Couple_text_sub_service_list.clear();
                ((Activity) context).finish();
            }

        });

    }

    public long getItemId(int position) {
        // The id is simply the position, so ids change if items are inserted or removed.
        return (long) position;
    }

    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so holders are never shared
        // between positions.
        return position;
    }

    public int getItemCount() {
        return service_list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(View v) {
            super(v);
            img_thumb = (ImageView) v.findViewById(R.id.img_thumb);
        }
    }


}
