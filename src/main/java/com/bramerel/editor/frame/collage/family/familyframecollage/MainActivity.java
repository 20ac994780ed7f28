/*
 * The home screen. It asks for storage access, starts the collage and square pickers from its two
 * buttons, and loads the frame categories from the content service into a list that
 * CategoriesAdpter shows. The list is handed to the adapter empty and filled by the Volley reply
 * on the main thread. The adapter is then told to refresh. Back does not close this screen. It
 * opens the exit screen instead.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeSinglePhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.collage_Photo_FreeMultiPhotoSelectorActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Adpter.CategoriesAdpter;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    /**
     * A static reference to this activity, set in onCreate so other code can reach the home
     * screen.
     */
    public static Activity context;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        context = this;
        // Only the write permission is checked. When it is not granted, read and write are both
        // requested together with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        findViewById(R.id.btn_collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, collage_Photo_FreeMultiPhotoSelectorActivity.class));
            }
        });
        findViewById(R.id.btn_square).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Photo_FreeSinglePhotoSelectorActivity.class));
            }
        });
        // The frame categories of the content service ({"data":[{"id","name","m_name","thumb"}]}).
        final ArrayList<Object> categories = new ArrayList<>();
        // The adapter receives the same list object that the reply fills later, so the notify
        // below is enough to show the loaded categories.
        final RecyclerView rv_categories = findViewById(R.id.rv_categories);
        rv_categories.setLayoutManager(new LinearLayoutManager(this));
        rv_categories.setAdapter(new CategoriesAdpter(this, categories));
        StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getString throws when a key is missing. The toast then shows, while
                    // categories added before the bad entry remain.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Categories category = new Categories();
                        category.id = object.getString("id");
                        category.name = object.getString("name");
                        category.m_name = object.getString("m_name");
                        category.thumb = object.getString("thumb");
                        categories.add(category);
                    }
                } catch (JSONException e) {
                    Toast.makeText(MainActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and a parse failure, so whatever was added is shown.
                rv_categories.getAdapter().notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Form fields of the POST body. type "category" asks for the category list rather
                // than the frames of one category.
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", Glob.appkey);
                params.put("device", Glob.device);
                params.put("type", "category");
                return params;
            }
        };
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue means a reply that arrives after the screen is destroyed is not
        // delivered.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays open underneath ExitActivity.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
