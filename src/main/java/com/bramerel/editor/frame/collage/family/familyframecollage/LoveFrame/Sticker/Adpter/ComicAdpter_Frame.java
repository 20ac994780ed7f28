/*
 * Shows the thumb image of each Categories entry as a row and turns a tap on a row into a sticker
 * on the editor. onCreateViewHolder inflates a sticker_view row, and onBindViewHolder loads its
 * thumbnail and sets a click listener. A tap starts a second Glide load of the same thumb string
 * at 300 by 300 pixels and finishes the hosting activity straight away. When that load succeeds,
 * the drawable is added to the static EditActivity_1.sticker_view, the only state shared with the
 * editor.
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

import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.xiaopo.flying.sticker.StickerView;

import java.util.List;

public class ComicAdpter_Frame extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Supplies every row: getItemCount is its size, and each row reads only its entry's thumb
     * string.
     */
    public List<Categories> service_list;
    /**
     * It must be an Activity, since a tap casts it to call finish().
     */
    public Context context;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the row inflated last.
     */
    public View view;
    public LayoutInflater inflater;
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;
        public MyViewHolder(View view) {
            super(view);
            img_thumb = (ImageView) view.findViewById(R.id.img_thumb);
        }
    }
    /**
     * The same context builds the inflater, drives the thumbnail loads and is cast to Activity on
     * a tap.
     */
    public ComicAdpter_Frame(Context applicationContext, List<Categories> services_list) {
        this.context = applicationContext;
        this.service_list = services_list;
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getItemCount() {
        return service_list.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Every position gets its own view type, so a holder made for position 4 is never reused for
     * another position; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder2 = (MyViewHolder) holder;
        Glide.with(context).load(service_list.get(position).thumb).into(holder2.img_thumb);

        holder2.img_thumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // position was captured at bind time; the tap reloads the same thumb string,
                // parsed as a Uri.
                Uri uri_b = Uri.parse(service_list.get(position).thumb);
                com.bumptech.glide.request.RequestListener<Drawable> requestListener = new com.bumptech.glide.request.RequestListener<Drawable>() {
                    // Needs EditActivity_1.sticker_view to be set when the load completes;
                    // returning false lets Glide still deliver the drawable to the 300 by 300
                    // target.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        GeneratedOutlineSupport.addSticker(resource, EditActivity_1.sticker_view);
                        StickerView sticker_view = EditActivity_1.sticker_view;
                        sticker_view.constrained = true;
                        sticker_view.postInvalidate();

                        return false;
                    }

                    // A failed load adds no sticker; returning false passes the failure on to the
                    // target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                };
                // The application context keeps this load running after finish() below, since
                // Glide clears requests tied to an activity when that activity is destroyed.
                Glide.with(context.getApplicationContext()).load(uri_b)
                        .listener(requestListener) .into(300,300);
                // close the picker; the sticker is added once the image has loaded
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        view = inflater.inflate(R.layout.sticker_view, parent, false);
        return new MyViewHolder(view);
    }
}
