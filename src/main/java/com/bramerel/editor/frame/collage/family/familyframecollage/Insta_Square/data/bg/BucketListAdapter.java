/*
 * Each row is drawn from bucketsList, with the first MediaItem of a bucket as its cover; the row's
 * name is looked up in buckets.buketMapName by the cover's buketId, and the cover image is loaded
 * asynchronously. Until bucketsList is set the list shows no rows, and buckets must be set before
 * the first row is drawn.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaBucket;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncThumbnailLoader;

import java.util.List;

/**
 * The album list of the pickers: one row per bucket with its newest photo as cover, its name and
 * its number of photos. The picker sets mListView, buckets and bucketsList.
 */
public class BucketListAdapter extends BaseAdapter {

    public final Context context;
    public ListView mListView;
    public MediaBucket buckets;
    public List<List<MediaItem>> bucketsList;

    public BucketListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before the picker fills
        // bucketsList.
        return bucketsList == null ? 0 : bucketsList.size();
    }

    @Override
    public Object getItem(int position) {
        return bucketsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.bucket_list_item, parent, false);
        }
        List<MediaItem> bucket = bucketsList.get(position);
        // Every bucket needs at least one item: get(0) on an empty bucket throws
        // IndexOutOfBoundsException.
        MediaItem cover = bucket.get(0);
        ((TextView) row.findViewById(R.id.bucket_name)).setText(buckets.buketMapName.get(cover.buketId));
        ((TextView) row.findViewById(R.id.bucket_count)).setText(String.valueOf(bucket.size()));
        ImageView coverView = row.findViewById(R.id.bucket_cover);
        // A load starts only when the view's tag is not this same cover object (compared by
        // identity), so redrawing a row whose image view is already tagged with it starts no
        // second load.
        if (coverView.getTag() != cover) {
            AsyncThumbnailLoader.loadThumbnail(context, cover, context.getResources().getDimensionPixelSize(R.dimen.bucket_cover_size), coverView);
        }
        return row;
    }
}
