/*
 * Shows a list of Categories entries, each as a name and a Glide-loaded thumbnail, and loads an
 * entry's orignal address into EditActivity_1.img_filmy123 when its thumbnail is tapped. The tap
 * handler stores the parsed address in the shared uri field, calls EditActivity_1.startAnim, then
 * runs LoadImageTask, whose onPreExecute reads uri. That order is required: onPreExecute runs on
 * the calling thread inside execute, so uri must already be set. The background step does nothing,
 * so onPostExecute, which calls stopAnim, follows on the main thread.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Effect_DAta;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;

import java.util.List;

public class FilmyAdpter_Frame extends RecyclerView.Adapter {
    /**
     * Set by the constructor. Both binding and the click task load through it.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<Categories> service_list;
    /**
     * Holds only the most recently inflated row; each new row replaces it.
     */
    public View view;
    /**
     * Written by the latest tap and read by LoadImageTask.onPreExecute; a second tap overwrites it
     * before its own task starts.
     */
    public Uri uri;


    public FilmyAdpter_Frame(Context _context, List<Categories> service_list) {
        context = _context;
        this.service_list = service_list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Rows match the list one to one, so a list of 3 entries gives positions 0, 1 and 2.
        return service_list.size();
    }

    public long getItemId(int i) {
        return i;
    }

    public int getItemViewType(int i) {
        // The type equals the position, so 3 entries give types 0, 1 and 2, and a holder is only
        // reused for the same position.
        return i;
    }

    public class LoadImageTask extends AsyncTask<Void, Void, Void> {

        public void onPreExecute() {
            // Glide queues the load and returns, so onPostExecute does not wait for the image to
            // arrive.
            Glide.with(context).load(uri).into(EditActivity_1.img_filmy123);
            super.onPreExecute();
        }

        public Void doInBackground(Void... voidArr) {
            return null;
        }

        public void onPostExecute(Void o) {
            EditActivity_1.stopAnim();
            super.onPostExecute(o);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder viewHolder2 = (MyViewHolder) viewHolder;
        viewHolder2.name.setText(this.service_list.get(position).name);
        Glide.with(context).load(this.service_list.get(position).thumb).into(viewHolder2.img_thumb);

        viewHolder2.img_thumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the entry at the position this holder was bound to.
                uri = Uri.parse(service_list.get(position).orignal);
                EditActivity_1.startAnim();
                new LoadImageTask().execute();
            }
        });
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The type argument i is not used; every row inflates edit_1_view.
        view = this.inflater.inflate(R.layout.edit_1_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;
        public TextView name;

        public MyViewHolder(View view) {
            super(view);

            img_thumb = view.findViewById(R.id.img_thumb);
            name = view.findViewById(R.id.name);
        }
    }
}
