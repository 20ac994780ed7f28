/*
 * Displays comic sticker thumbnails and turns a tap into a sticker on the collage editor, closing
 * the picker straight away. Each row comes from R.layout.sticker_view, and binding loads the
 * item's thumb string with Glide. On tap, the thumb is parsed to a URI and requested at 300 by 300
 * through the application context. A listener hands the loaded drawable to
 * GeneratedOutlineSupport.addSticker with CollageEditingActivity.sticker_view, sets constrained
 * and posts a redraw. The Glob lists are cleared and the Activity finished before that load
 * returns, so the shared sticker view must still be set when it does.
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

public class ComicAdpter_Collage extends RecyclerView.Adapter {

    public View view;
    public LayoutInflater inflater;
    public List<Categories> service_list;
    /**
     * It must be an Activity, because the tap finishes it.
     */
    public Context context;

    public ComicAdpter_Collage(Context context, List<Categories> service_list) {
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

        final ComicAdpter_Collage.MyViewHolder holder1 = (ComicAdpter_Collage.MyViewHolder) holder;

        Glide.with(context).load(service_list.get(position).thumb).into(holder1.img_thumb);
        holder1.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri imgfile = Uri.parse(service_list.get(position).thumb);


                // Returning false from both callbacks leaves Glide's normal target handling in
                // place; on a failed load the sticker view is left unchanged.
                RequestListener listener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The resource is a Drawable because the request below is typed
                        // RequestBuilder<Drawable>; postInvalidate schedules the redraw that shows
                        // the new sticker.
                        GeneratedOutlineSupport.addSticker((Drawable) resource, CollageEditingActivity.sticker_view);
                        StickerView sticker_view = CollageEditingActivity.sticker_view;
                        sticker_view.constrained = true;
                        sticker_view.postInvalidate();

                        return false;
                    }

                };

                // The application context keeps this request alive after the finish call below,
                // which a request tied to this Activity would not survive.
                RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(imgfile);
                builder.listener(listener);
                // Requesting a 300 by 300 size without a view target leaves the listener as the
                // only path from the loaded image to the editor.
                builder.into(300, 300);

                // These shared lists are emptied on every tap, before the asynchronous load has
                // finished.
                Glob.Couple_sticker_service_list.clear();
                Glob.Couple_text_sub_service_list.clear();

                ((Activity) context).finish();

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.sticker_view, parent, false);
        return new ComicAdpter_Collage.MyViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets a distinct view type, so no holder is reused for another row.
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
