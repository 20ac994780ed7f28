/*
 * PhotoAdapter reads the fragment's items field directly, so setDisplayData only swaps the
 * reference, notifies and scrolls back to the first cell. onCreateView inflates the GridView,
 * attaches the adapter and forwards each click with the item at the tapped position. context must
 * be set before the grid draws, because getView inflates and sizes thumbnails from it. gridView
 * stays null until onCreateView has run, and setDisplayData and clearBitmapMemory both check for
 * that.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of one album's photos; a tap hands the photo to itemSelectedListener. The activity sets
 * context and itemSelectedListener, and may swap the album with setDisplayData while shown.
 */
public class PhotoGridFragment extends Fragment {

    public interface OnPhotoItemSelected {
        void photoItemSelected(MediaItem item, View view);
    }

    public Context context;
    public OnPhotoItemSelected itemSelectedListener;
    /**
     * Starts empty so the adapter reports zero cells before data arrives; a null list passed to
     * setDisplayData would make getCount throw.
     */
    public List<MediaItem> items = new ArrayList<MediaItem>();
    public GridView gridView;
    /**
     * One adapter instance per fragment, so each onCreateView reattaches the same adapter to the
     * new grid.
     */
    public final PhotoAdapter adapter = new PhotoAdapter();

    public void setDisplayData(List<MediaItem> list) {
        // The caller's list is kept by reference, not copied, so later changes to it show in the
        // grid after the next notify.
        items = list;
        adapter.notifyDataSetChanged();
        if (gridView != null) {
            // A new album starts at its first cell instead of keeping the previous album's scroll
            // offset.
            gridView.setSelection(0);
        }
    }

    /**
     * Frees the thumbnails the grid shows; the rows load them again when next drawn.
     */
    public void clearBitmapMemory() {
        if (gridView == null) {
            return;
        }
        // Only the grid's current children, the cells on screen, are freed.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            ImageView view = (ImageView) gridView.getChildAt(i);
            // The drawable is read before setImageBitmap(null) replaces it, so the old bitmap can
            // still be recycled below.
            Drawable drawable = view.getDrawable();
            // Clearing the tag makes getView's identity check fail, so the next getView for this
            // cell loads the thumbnail again instead of leaving an empty image.
            view.setTag(null);
            // The image is removed before its bitmap is recycled, so the view never tries to draw
            // a recycled bitmap, which would throw.
            view.setImageBitmap(null);
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = (GridView) inflater.inflate(R.layout.photo_grid, container, false);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener the tap is ignored; position indexes the current items list.
                if (itemSelectedListener != null) {
                    itemSelectedListener.photoItemSelected(items.get(position), view);
                }
            }
        });
        return gridView;
    }

    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast requires photo_grid_item's root to be an ImageView.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = (ImageView) LayoutInflater.from(context).inflate(R.layout.photo_grid_item, parent, false);
            }
            MediaItem item = items.get(position);
            // Identity comparison with the item, as in the album list: a cell already tagged with
            // this exact item starts no new load.
            if (view.getTag() != item) {
                AsyncThumbnailLoader.loadThumbnail(context, item, context.getResources().getDimensionPixelSize(R.dimen.photo_grid_size), view);
            }
            return view;
        }
    }
}
