/*
 * Lists sticker thumbnails from a list of Categories and, when one is tapped, adds that image as a
 * bitmap sticker to the collage view in the static Photo_FreeCollageActivity.tlView. Each row is a
 * sticker_view layout. Binding loads the entry's thumb string into the row and installs a click
 * handler. That handler starts a second, application-scoped Glide load of the same string as a
 * Uri, then finishes the Activity at once, so the sticker is added only after the picker has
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

import java.util.List;

public class ComicAdpter_Insta extends RecyclerView.Adapter {
    /**
     * Each adapter keeps the context it was constructed with. It must be an Activity, because
     * onClick casts it to one.
     */
    public Context context;
    /**
     * Used as given, not copied. Its size drives getItemCount, and each entry's thumb feeds both
     * the thumbnail and the sticker.
     */
    public List<Categories> service_list;
    public LayoutInflater inflater;
    /**
     * Only the latest row inflated by onCreateViewHolder, because each call replaces it.
     */
    public View view;


    /**
     * The inflater comes from the passed context's system service and serves every later
     * inflation.
     */
    public ComicAdpter_Insta(Context context2, List<Categories> services_list) {
        context = context2;
        service_list = services_list;
        this.inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getItemCount() {
        return this.service_list.size();
    }

    @Override
    public long getItemId(final int position) {
        // Position doubles as id, so row 0 has id 0 whatever sticker it shows.
        return (long) position;
    }

    @Override
    public int getItemViewType(final int position) {
        // With one view type per position, recycled holders return only to the same position,
        // which keeps the captured position matched to its row.
        return position;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Loading through the Activity context lets Glide stop this thumbnail request when that
        // Activity stops or is destroyed.
        Glide.with(context).load(service_list.get(position).thumb).into(holder.img_thumb);
        holder.img_thumb.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Looks up the entry when tapped, using the bind-time position.
                Uri imgUri = Uri.parse(service_list.get(position).thumb);
                // This request runs under the application context, so the finish() that follows
                // does not cancel it.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(imgUri);
                // The load starts just below with a 300 by 300 pixel target; that call returns
                // before the image is ready.
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Works only when the decoded Drawable is a BitmapDrawable.
                        Bitmap bmap2 = ((BitmapDrawable) resource).getBitmap();
                        // This static collage view receives the sticker after the picker Activity
                        // has been finished.
                        Photo_FreeCollageActivity.tlView.addSticker(bmap2);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false hands the failure back to Glide's normal handling, and
                        // nothing is added to the collage.
                        return false;
                    }
                });
                //Set your parameters you wanted as i set width and height
                requestBuilder.into(300, 300);

                ((Activity) context).finish();

            }
        });
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated row is not attached here; RecyclerView attaches it when the row is laid
        // out.
        this.view = this.inflater.inflate(R.layout.sticker_view, viewGroup, false);
        return new MyViewHolder(this.view);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder so each bind can reuse it directly.
         */
        public ImageView img_thumb;

        public MyViewHolder(View view) {
            super(view);

            // Assumes sticker_view has an ImageView with id img_thumb.
            this.img_thumb = (ImageView) view.findViewById(R.id.img_thumb);

        }
    }
}
