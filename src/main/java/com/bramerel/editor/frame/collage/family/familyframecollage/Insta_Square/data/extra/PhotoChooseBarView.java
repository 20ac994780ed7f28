/*
 * items and the children of itemLayout stay in step: addItem appends to both, and a thumbnail's
 * click handler removes the same index from both. ItemDelete tells the listener after each
 * removal. ClickToNext maps the items to Uris in pick order and passes them to choosedClick.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of picked photos under a picker: at most max of them, a tap on one takes it out again,
 * and ClickToNext hands the picked photos' Uris to the listener.
 */
public class PhotoChooseBarView extends HorizontalScrollView {

    public interface OnChooseClickListener {
        void ItemDelete();

        void choosedClick(List<Uri> uris);

        void choosedClick2(List<Uri> uris, List<MediaItem> items);
    }

    public final List<MediaItem> items = new ArrayList<MediaItem>();
    public final LinearLayout itemLayout;
    public OnChooseClickListener listener;
    /**
     * Lowering the cap with setMax removes no photos already picked; addItem just refuses new ones
     * until the count drops below it.
     */
    public int max = 9;

    public PhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemLayout = new LinearLayout(context);
        addView(itemLayout);
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds the photo's thumbnail at the end, unless max photos are picked already.
     */
    public void addItem(final MediaItem item) {
        // When the bar is full the photo is dropped with no callback to the listener.
        if (items.size() >= max) {
            return;
        }
        items.add(item);
        ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.photo_choose_item, itemLayout, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is found when the tap happens, not captured at add time, because
                // earlier removals shift later thumbnails left: after picking A, B and C and
                // removing A, C sits at index 1, not 2.
                int index = itemLayout.indexOfChild(v);
                items.remove(index);
                itemLayout.removeViewAt(index);
                if (listener != null) {
                    listener.ItemDelete();
                }
            }
        });
        itemLayout.addView(view);
        AsyncThumbnailLoader.loadThumbnail(getContext(), item, getResources().getDimensionPixelSize(R.dimen.photo_choose_size), view);
        // Posted so the scroll runs after the next layout pass has measured the new thumbnail;
        // scrolling right away would use the old width and leave the newest photo out of view.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    public void ClickToNext() {
        // When nothing is picked, the listener still receives an empty list.
        List<Uri> uris = new ArrayList<Uri>();
        for (MediaItem item : items) {
            uris.add(item.getImgUri());
        }
        if (listener != null) {
            listener.choosedClick(uris);
        }
    }
}
