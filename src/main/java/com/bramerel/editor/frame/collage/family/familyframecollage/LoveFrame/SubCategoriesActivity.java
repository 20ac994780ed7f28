/*
 * Lists one category's frames in a two-column grid and installs a tapped frame's pack before the
 * photo picker opens. loadFrames posts the category id and fills frames from the JSON reply.
 * openFrame downloads the zip. Volley's parseNetworkResponse unzips it on the network thread, and
 * deliverResponse on the main thread stores Glob.Sub_name and the mask count in Glob.magazinepos
 * for the picker. onCreate must set up the grid and the request queue before the first loadFrames,
 * which uses both.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Theme_Photo_FreeMultiPhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The frames of one category (extra "id"). A tap on a frame downloads its pack, a flat zip of
 * family.json, frame0.png and mask0.png..mask{n-1}.png, unpacks it into DirectoryName + the
 * frame's name + "/", and opens the photo picker for the frame's n slots.
 */
public class SubCategoriesActivity extends AppCompatActivity {
    /**
     * The app's folder for frame packs, ending in a separator; hidden (a dot folder) so the
     * gallery does not list the masks. EditActivity_1 reads the chosen pack from DirectoryName +
     * Glob.Sub_name + "/".
     */
    public static String DirectoryName = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + ".Family Photo Frame" + File.separator;
    /**
     * Backs FrameAdapter directly. The adapter reads size and items from this list, so every
     * change is followed by notifyDataSetChanged.
     */
    public ArrayList<Categories> frames = new ArrayList<>();
    public RecyclerView rv_frames;
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        // Stopping the queue means pending list or pack requests deliver nothing once the screen
        // is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);
        getSupportActionBar().hide();
        rv_frames = findViewById(R.id.rv_frames);
        rv_frames.setLayoutManager(new GridLayoutManager(this, 2));
        rv_frames.setAdapter(new FrameAdapter());
        // The queue must exist before loadFrames on the next line, because loadFrames adds its
        // request to it.
        requestQueue = Volley.newRequestQueue(this);
        loadFrames(getIntent().getStringExtra("id"));
    }

    /**
     * CategoriesAdpter starts this screen with CLEAR_TOP and SINGLE_TOP, so a second category can
     * arrive here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new category rather than
        // the first one.
        setIntent(intent);
        loadFrames(intent.getStringExtra("id"));
    }

    /**
     * Lists the frames of the category: {"data":[{"id","name","thumb","zip"}, ...]}. Each becomes
     * a Categories with the zip URL in orignal.
     */
    public void loadFrames(final String categoryId) {
        // The grid is emptied at once, so frames from the previous category are not shown while
        // the new list loads.
        frames.clear();
        rv_frames.getAdapter().notifyDataSetChanged();
        StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getString throws when a key is missing. The toast then shows, while frames
                    // parsed before the bad entry stay in the list.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Categories frame = new Categories();
                        frame.id = object.getString("id");
                        frame.name = object.getString("name");
                        frame.thumb = object.getString("thumb");
                        frame.orignal = object.getString("zip");
                        frames.add(frame);
                    }
                } catch (JSONException e) {
                    Toast.makeText(SubCategoriesActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and a parse failure, so the grid always reflects
                // whatever was added.
                rv_frames.getAdapter().notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SubCategoriesActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends these as form fields of the POST body. type "frame" together with
                // category_id selects this category's frames.
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", Glob.appkey);
                params.put("device", Glob.device);
                params.put("type", "frame");
                params.put("category_id", categoryId);
                return params;
            }
        };
        // A list request still pending for an earlier category is cancelled, so its late reply
        // is not added to this category's frames.
        requestQueue.cancelAll("frames");
        requestQueue.add(request.setTag("frames"));
    }

    /**
     * Downloads and unpacks the frame's pack on Volley's network thread; back on the main thread
     * it records the frame and its mask count and opens the picker.
     */
    public void openFrame(final Categories frame) {
        // Without a connection nothing is downloaded and the picker is not opened.
        if (!Glob.isOnline(this)) {
            Toast.makeText(this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, a frame named Roses unpacks into DirectoryName + "Roses/", the same folder
        // EditActivity_1 later builds from Glob.Sub_name.
        final File folder = new File(DirectoryName + frame.name + File.separator);
        Request<Integer> request = new Request<Integer>(Request.Method.GET, frame.orignal, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SubCategoriesActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Response<Integer> parseNetworkResponse(NetworkResponse response) {
                try {
                    // This method runs on Volley's network thread, so the zip is written to
                    // storage off the main thread. An IOException becomes an error response, which
                    // reaches onErrorResponse and its toast.
                    return Response.success(unzip(response.data, folder), HttpHeaderParser.parseCacheHeaders(response));
                } catch (IOException e) {
                    return Response.error(new VolleyError(e));
                }
            }

            @Override
            protected void deliverResponse(Integer masks) {
                // deliverResponse runs on the main thread only after a successful unzip. These
                // globals must be set before the picker starts, because the next screens read
                // them.
                Glob.Sub_name = frame.name;
                Glob.magazinepos = masks;
                startActivity(new Intent(SubCategoriesActivity.this, Theme_Photo_FreeMultiPhotoSelectorActivity.class));
            }
        };
        // This request has no "frames" tag, so a later loadFrames does not cancel it. Each tap
        // starts its own download.
        requestQueue.add(request);
    }

    /**
     * Writes every entry of the flat zip into folder and returns how many of them are masks
     * (mask*.png).
     */
    public static int unzip(byte[] zip, File folder) throws IOException {
        // Any existing folder is reused. Files with the same names are overwritten by the
        // FileOutputStream below.
        folder.mkdirs();
        int masks = 0;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // Only the last path segment is kept, so every entry, even one stored under a
                // directory, is written directly into folder.
                String name = new File(entry.getName()).getName();
                try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                    // read returns -1 at the end of the current entry, which ends this loop. The
                    // next getNextEntry then moves to the following entry.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                // For example, entries family.json, frame0.png, mask0.png and mask1.png give 2,
                // which becomes the number of photo slots.
                if (name.startsWith("mask") && name.endsWith(".png")) {
                    masks++;
                }
            }
        }
        return masks;
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
        @NonNull
        @Override
        public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_categories_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
            final Categories frame = frames.get(position);
            holder.txt_frame.setText(frame.name);
            // Glide fetches the thumbnail URL in the background and sets it into the holder's
            // ImageView when it is ready.
            Glide.with(SubCategoriesActivity.this).load(frame.thumb).into(holder.img_frame);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFrame(frame);
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public class FrameHolder extends RecyclerView.ViewHolder {
            public ImageView img_frame;
            public TextView txt_frame;

            public FrameHolder(@NonNull View itemView) {
                super(itemView);
                img_frame = itemView.findViewById(R.id.img_frame);
                txt_frame = itemView.findViewById(R.id.txt_frame);
            }
        }
    }
}
