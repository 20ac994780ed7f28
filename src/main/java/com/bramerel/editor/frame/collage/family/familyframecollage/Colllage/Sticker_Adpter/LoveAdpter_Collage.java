/*
 * Lists sticker thumbnails from a list of Categories and, on a tap, places that item's image as a
 * sticker in the collage editor. Binding loads each thumb string into its row's ImageView. A click
 * turns the same string into a Uri and starts a 300 by 300 Glide load. A successful result goes to
 * CollageEditingActivity's static sticker_view, followed by a redraw. Without waiting for the
 * result, the click clears two static Glob lists and finishes the hosting Activity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.xiaopo.flying.sticker.StickerView;

import java.util.List;

public class LoveAdpter_Collage extends RecyclerView.Adapter {
    /**
     * Holds the row view most recently inflated by onCreateViewHolder; each call overwrites it.
     */
    public View view;
    /**
     * The context passed to this instance's constructor. It must be an Activity, because the
     * click casts it and finishes it.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<Categories> service_list;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;

        public MyViewHolder(View view) {
            super(view);
            // Rows come from R.layout.sticker_view, which must contain an ImageView with id
            // img_thumb.
            this.img_thumb = (ImageView) view.findViewById(R.id.img_thumb);
        }
    }

    public LoveAdpter_Collage(Context context, List<Categories> list) {
        this.context = context;
        this.service_list = list;
        // The inflater is taken once from the constructor's context and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.view = this.inflater.inflate(R.layout.sticker_view, parent, false);
        return new MyViewHolder(this.view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).img_thumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // position is the value captured at bind time; the thumb string is both the
                // preview and the sticker source.
                Uri imgUri = Uri.parse(LoveAdpter_Collage.this.service_list.get(position).thumb);
                // Glide is given the application context so that finishing the Activity below does
                // not clear this request.
                Glide.with(LoveAdpter_Collage.this.context.getApplicationContext()).load(imgUri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself, and nothing is
                        // added to the sticker view.
                        return false;
                    }

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // This runs only for a successful load and uses whatever
                        // CollageEditingActivity.sticker_view refers to at that moment.
                        GeneratedOutlineSupport.addSticker(resource, CollageEditingActivity.sticker_view);
                        StickerView sticker_view = CollageEditingActivity.sticker_view;
                        // constrained is set once the sticker is in place, and postInvalidate
                        // queues a redraw.
                        sticker_view.constrained = true;
                        sticker_view.postInvalidate();
                        return false;
                    }
                }).into(300, 300);
                Glob.Couple_sticker_service_list.clear();
                Glob.Couple_text_sub_service_list.clear();
                ((Activity) LoveAdpter_Collage.this.context).finish();
            }
        });
        // The preview loads the raw thumb string through the adapter's context.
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
        // Item ids are simply positions, so an item's id changes if it moves in service_list.
        return i;
    }
}
