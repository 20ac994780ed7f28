/*
 * Shows a list of drawable resource IDs in an adapter view, one bg_item cell per ID. getView
 * reuses the recycled cell when it is given one, finds its img_editing ImageView and has Glide
 * load the resource ID into it.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Adptere;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;

public class BGAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the count and the items always follow the caller's list.
     */
    public ArrayList<Integer> stickers;
    public Context context;
    public ImageView img_editing;
    public BGAdapter(Context c, ArrayList<Integer> stickers) {
        inflater = LayoutInflater.from(c);
        context = c;
        this.stickers = stickers;
    }

    public int getCount() {
        return stickers.size();
    }

    public Object getItem(int position) {
        return stickers.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the ID, so IDs change whenever the list is reordered.
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bg_item, null);
        }
        // The field is overwritten on every bind, so it only points at the most recently bound
        // cell.
        img_editing = (ImageView)convertView.findViewById(R.id.img_editing);
        // The resource signature keys Glide's cache to the app's current resources, so a cached
        // image is not reused after they change.
        Glide.with(context).asDrawable().load(stickers.get(position)).apply(new RequestOptions().signature(AndroidResourceSignature.obtain(context))).into(img_editing);
        System.gc();

        return convertView;
    }
}
