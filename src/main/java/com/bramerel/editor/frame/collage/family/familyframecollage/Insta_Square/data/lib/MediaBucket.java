/*
 * Groups media items by bucket id. Each bucket keeps its items in the order they were added, along
 * with the bucket's display name. The bucket lists can then be read back as a list of lists.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.content.Context;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncThumbnailLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MediaBucket {

    /**
     * Each bucket id maps to its items in insertion order.
     */
    public HashMap<String, List<MediaItem>> buketItem;
    /**
     * Rewritten on every add, so a bucket shows the display name of its most recently added item.
     */
    public HashMap<String, String> buketMapName;
    public Context mContext;

    /**
     * Only keeps the given listener. It adds no behaviour of its own to the loader interface.
     */
    public class BucketCoverListener implements AsyncThumbnailLoader.OnImageLoadListener {
        public final OnBucketCoverLoadListener listener;

        public BucketCoverListener(OnBucketCoverLoadListener onBucketCoverLoadListener) {
            this.listener = onBucketCoverLoadListener;
        }

    }

    public interface OnBucketCoverLoadListener {
    }

    public MediaBucket(Context context) {
        this.buketItem = new HashMap();
        this.buketMapName = new HashMap();
        this.mContext = context;
    }

    public void addMediaItem(MediaItem mediaItem) {
        String bucketId = mediaItem.buketId;
        // The first item of a bucket creates its list. Adding items in buckets a, b, a gives a →
        // [first, third] and b → [second].
        if (this.buketItem.get(bucketId) == null) {
            List linkedList = new LinkedList();
            this.buketItem.put(bucketId, linkedList);
            linkedList.add(mediaItem);
        } else {
            this.buketItem.get(bucketId).add(mediaItem);
        }
        this.buketMapName.put(bucketId, mediaItem.buketDisplayName);
    }

    public List<List<MediaItem>> getBucketList() {
        // Bucket order follows HashMap iteration and is unspecified. The returned inner lists are
        // the same objects the map holds.
        Iterator it = new ArrayList(this.buketItem.entrySet()).iterator();
        List arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(((Map.Entry) it.next()).getValue());
        }
        return arrayList;
    }
}
