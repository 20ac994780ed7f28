/*
 * Builds the "more apps" pager. onCreate first swaps the pager's scroller by reflection, then
 * posts a form request with type=app to the catalogue address that Glob.url resolves. On success,
 * the "data" array in the answer is parsed into AppAddDataList entries that replace the contents
 * of the shared Utils.Big_native list. Only then is the two-page adapter attached. A malformed
 * answer or a network error leaves the pager with no adapter and shows a toast. The request queue
 * is created here and stopped in onDestroy.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.More;

import android.os.Bundle;
import android.view.animation.Interpolator;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * "More apps" screen: fills Utils.Big_native from the content service, then pages through
 * FirstFragment (entry 0) and FourFragment (entry 3).
 */
public class PlayStoreActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before the request is queued; the response listener later attaches the
     * adapter to it.
     */
    public ViewPager viewPager;
    /**
     * Kept as a field so that onDestroy can stop the same queue that onCreate started.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);
        getSupportActionBar().hide();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager has no setter for its scroller: the private field is swapped for a
        // CustomDurationScroller with ViewPager's own interpolator, so page slides take longer.
        try {
            // If either field lookup or the final set fails, the catch below swallows it and the
            // pager keeps its stock scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, so get(null) reads it without a pager instance.
            CustomDurationScroller scroller = new CustomDurationScroller(this, (Interpolator) interpolatorField.get(null));
            // Set before the scroller is installed, so the very first page slide already uses the
            // factor.
            scroller.scrollFactor = 2.0d;
            scrollerField.set(viewPager, scroller);
        } catch (Exception ignored) {
        }

        // Volley delivers both listeners on the main thread, so they may touch the pager and show
        // toasts directly.
        StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://api.example/catalog.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // On a malformed answer the pager stays empty and a message tells the user, as on a
                // network error.
                try {
                    // The answer must be an object holding a "data" array. Each element must carry
                    // all five string keys, or getString throws JSONException and the loop stops
                    // partway.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    // Cleared first so that reopening the screen does not append a second copy of
                    // the catalogue to the shared static list. Entries added before a parse
                    // failure stay in it.
                    Utils.Big_native.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        AppAddDataList app = new AppAddDataList();
                        app.app_link = object.getString("app_link");
                        app.native_desc = object.getString("native_desc");
                        app.native_icon = object.getString("native_icon");
                        app.native_title = object.getString("native_title");
                        app.package_name = object.getString("package_name");
                        Utils.Big_native.add(app);
                    }
                    // Attached only after the loop completes. An empty "data" array still attaches
                    // both pages.
                    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // Position 0 gets FirstFragment and every other position gets
                            // FourFragment; getCount limits positions to 0 and 1.
                            return position == 0 ? new FirstFragment() : new FourFragment();
                        }

                        @Override
                        public int getCount() {
                            return 2;
                        }
                    });
                } catch (JSONException e) {
                    Toast.makeText(PlayStoreActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PlayStoreActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body; "type" is the only parameter
                // sent.
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "app");
                return params;
            }
        };
        // newRequestQueue starts its dispatchers at once, so the request goes out as soon as it is
        // added.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads when the screen goes away.
        requestQueue.stop();
        super.onDestroy();
    }
}
