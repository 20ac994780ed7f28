/*
 * Shows seven sticker categories, each in its own three-column grid, and fills them from a remote
 * sticker service. onCreate looks up the views and gives each grid a layout manager. It then posts
 * a request for category 1 into the love list and attaches click handlers to seven cards. Every
 * handler except the love card's shows only its own grid, sets the heading and posts a request for
 * its category id. Replies are parsed into Categories objects and stored in static lists on Glob,
 * and a fresh per-category adapter is built over each list. One Volley queue, created in onCreate
 * and stopped in onDestroy, carries every request.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.CakeAdpter_Instasequare;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.ComicAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.CrownAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.EmojiAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.FlowerAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.LoveAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.Sticker_Adpter.TeddyAdpter_Insta;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity holds no sticker data itself; the lists live on Glob, so they outlast this screen
 * and a new instance starts from whatever an earlier one left there.
 */
public class Stickermain_insta_activity extends AppCompatActivity {
    /**
     * Seven grids, one per category, stacked in one layout; each click handler makes exactly one
     * of them VISIBLE and sets the other six to GONE.
     */
    public RecyclerView cd_gridview_love,cd_gridview_cake,cd_gridview_crown,cd_gridview_cromic,cd_gridview_flower,cd_gridview_emoji,cd_gridview_teddy;
    public ImageView st_Back;
    /**
     * These cards act as the category tabs; the ones with a click handler below switch the visible
     * grid and, except the love card, fetch that category again.
     */
    public CardView cd_love,cd_crown,cd_comic,cd_cake,cd_flower,cd_Emoji,cd_teddy;
    public ImageView img_teddy,img_flower,img_emoji;
    public TextView textsticker_name;
    /**
     * Each adapter field is overwritten with a new instance for every item parsed from a reply, so
     * it ends up holding the adapter built after the last item.
     */
    public LoveAdpter_Insta loveAdpter_insta;
    public CrownAdpter_Insta crownAdpter_insta;
    public CakeAdpter_Instasequare cakeAdpter_instasequare;
    public ComicAdpter_Insta comicAdpter_insta;
    public FlowerAdpter_Insta flowerAdpter_insta;
    public EmojiAdpter_Insta emojiAdpter_insta;
    public TeddyAdpter_Insta teddyAdpter_insta;
    /**
     * Created in onCreate and shared by the initial request and every click request, so all of
     * them are dispatched by the same worker threads.
     */
    private RequestQueue requestQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickermain_activity);
        // The action bar is hidden because the layout's own textsticker_name view serves as the
        // heading that the click handlers change.
        getSupportActionBar().hide();

        cd_gridview_love = findViewById(R.id.cd_gridview_love);
        cd_gridview_cake = findViewById(R.id.cd_gridview_cake);
        cd_gridview_cromic = findViewById(R.id.cd_gridview_cromic);
        cd_gridview_crown = findViewById(R.id.cd_gridview_crown);
        cd_gridview_flower = findViewById(R.id.cd_gridview_flower);
        cd_gridview_emoji = findViewById(R.id.cd_gridview_emoji);
        cd_gridview_teddy = findViewById(R.id.cd_gridview_teddy);



        // Each RecyclerView gets its own GridLayoutManager with a span count of 3, because one
        // LayoutManager instance cannot be attached to two RecyclerViews at once.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        cd_gridview_love.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this,3);
        cd_gridview_cake.setLayoutManager(gridLayoutManager1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this,3);
        cd_gridview_cromic.setLayoutManager(gridLayoutManager2);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this,3);
        cd_gridview_crown.setLayoutManager(gridLayoutManager3);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this,3);
        cd_gridview_flower.setLayoutManager(gridLayoutManager4);

        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(this,3);
        cd_gridview_emoji.setLayoutManager(gridLayoutManager5);

        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(this,3);
        cd_gridview_teddy.setLayoutManager(gridLayoutManager6);



        st_Back = findViewById(R.id.st_Back);
        textsticker_name = findViewById(R.id.textsticker_name);



        // The love list is static and the love reply only appends to it, so it is emptied here,
        // before the request is queued. Without this, every new instance of the activity would add
        // the same stickers again.
        Glob.love_insta_service_list.clear();
        // Volley.newRequestQueue creates and starts the queue, which the click handlers below reuse
        // and onDestroy stops.
        requestQueue = Volley.newRequestQueue(Stickermain_insta_activity.this);

        // Only the love category is fetched at start-up. Its reply is the one source of love
        // stickers, because the love card's click handler sends no request.
        StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // For an empty "data" array the loop body never runs, so no adapter is set and
                    // the love grid stays as it was.
                    for (int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Categories categoryGetSet = new Categories();
                        // getString throws JSONException when a key is missing. For example, with
                        // three entries where the third lacks "id", the first two are added and
                        // shown, and then the catch below shows the failure message.
                        categoryGetSet.thumb = jsonObject1.getString("sticker");
                        categoryGetSet.id = jsonObject1.getString("id");





                        Glob.love_insta_service_list.add(categoryGetSet);
                        // A new adapter over the same shared list replaces the previous one after
                        // each item. With n items, n adapters are built, and the grid ends on one
                        // that sees all n.
                        loveAdpter_insta = new LoveAdpter_Insta(Stickermain_insta_activity.this, Glob.love_insta_service_list);
                        cd_gridview_love.setAdapter(loveAdpter_insta);
                    }


                } catch (JSONException e) {
                    // Reached for a reply that is not a JSON object, has no "data" array, or has
                    // an entry missing a field. Items added before the failure stay in the list
                    // and in the grid.
                    Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            // Network and server errors show a short message. The list stays as cleared above, and
            // the grid is not touched.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls getParams when it builds the body of this POST request and sends the
            // map as form fields.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("appkey", Glob.appkey);
                params.put("device", Glob.device);
                params.put("type", "sticker");
                // The category ids used in this activity are 1 love, 2 flower, 3 teddy, 4 emoji, 5
                // cake, 6 crown and 7 comic; the server's reply for each id fills the matching
                // list.
                params.put("category_id", "1");
                return params;
            }
        };
        // Adding to the queue only schedules the request. The listener runs later, after onCreate
        // has returned and the click handlers below are attached.
        requestQueue.add(request);



        // These image views are only looked up here; nothing in this class changes them
        // afterwards.
        img_teddy = findViewById(R.id.img_teddy);
        img_flower = findViewById(R.id.img_flower);
        img_emoji = findViewById(R.id.img_emoji);

        cd_love = findViewById(R.id.cd_love);
        cd_crown = findViewById(R.id.cd_crown);
        cd_comic = findViewById(R.id.cd_comic);
        cd_cake = findViewById(R.id.cd_cake);
        cd_flower = findViewById(R.id.cd_flower);
        cd_teddy = findViewById(R.id.cd_teddy);
        cd_Emoji = findViewById(R.id.cd_Emoji);

        // The flower card shows the flower grid at once and then asks the server for category 2.
        // Until that reply arrives, the grid shows what an earlier reply left, or nothing.
        cd_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Every handler repeats the same seven visibility calls with a different grid made
                // visible, so adding a category means adding a GONE call to every handler.
                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.VISIBLE);
                cd_gridview_teddy.setVisibility(View.GONE);




                // The heading is set before the request, so it changes even when the download then
                // fails.
                textsticker_name.setText("Flower");





                // The shared list is cleared by the reply, just before it adds its stickers, so
                // a failed request keeps the earlier ones and a second click before the first
                // reply does not add the set twice.

                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    // Volley delivers this reply on the main thread, which is why the adapter can
                    // be set on the grid directly inside the listener.
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without a "data" array throws here, before the list is
                            // cleared, so the list keeps its earlier stickers.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Glob.flower_insta_service_list.clear();
                            // Each entry becomes one Categories object, with the "sticker" value
                            // as thumb and the "id" value as id, in the order the server sends
                            // them.
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");





                                Glob.flower_insta_service_list.add(categoryGetSet);
                                flowerAdpter_insta = new FlowerAdpter_Insta(Stickermain_insta_activity.this, Glob.flower_insta_service_list);
                                // As with the love grid, the flower grid ends with the adapter
                                // built after the last item, and an empty array leaves it without
                                // a new adapter.
                                cd_gridview_flower.setAdapter(flowerAdpter_insta);
                            }


                        } catch (JSONException e) {
                            // A parse failure keeps whatever was added to the flower list before
                            // the bad entry, because the clear has already run.
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 2 selects the flower stickers for this request; the other form
                        // fields match the start-up request.
                        params.put("category_id", "2");
                        return params;
                    }
                };
                // Each click queues a new request. Several quick clicks send several, and
                // whichever successful reply arrives last decides the final contents of the flower
                // list.
                requestQueue.add(request);





            }
        });

        // The crown handler queues its request before switching the visible grid, unlike the
        // flower handler. The reply still arrives later on the main thread, so the order does not
        // change what ends up on screen.
        cd_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Emptying the list only after "data" is found means a reply without
                            // that array leaves the old crown stickers in place.
                            Glob.crown_insta_service_list.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");


                                Glob.crown_insta_service_list.add(categoryGetSet);
                                // A new adapter over the shared crown list replaces the previous
                                // one after each added item.
                                crownAdpter_insta = new CrownAdpter_Insta(Stickermain_insta_activity.this, Glob.crown_insta_service_list);
                                cd_gridview_crown.setAdapter(crownAdpter_insta);
                            }


                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 6 selects the crown stickers.
                        params.put("category_id", "6");
                        return params;
                    }
                };
                requestQueue.add(request);

                // Switching the grids after queueing the request is harmless here, because the
                // reply cannot run until this click handler has returned.
                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.VISIBLE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);




                // The heading text is fixed here, not read from the server, so it does not depend
                // on the reply.
                textsticker_name.setText("Crown");


            }
        });

        // The comic card follows the flower pattern: it switches grids and heading first and then
        // queues a category 7 request.
        cd_comic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.VISIBLE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);




                textsticker_name.setText("Comic");

                // The list is cleared by every reply, so reopening Comic always shows the latest
                // reply rather than an accumulated set.

                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Clearing happens after the "data" array is parsed, so a reply
                            // missing it keeps the earlier comic stickers.
                            Glob.comic_insta_service_list.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");

                                Glob.comic_insta_service_list.add(categoryGetSet);
                                comicAdpter_insta = new ComicAdpter_Insta(Stickermain_insta_activity.this, Glob.comic_insta_service_list);
                                // The comic grid is the one held in cd_gridview_cromic; the
                                // adapter is replaced after each added item.
                                cd_gridview_cromic.setAdapter(comicAdpter_insta);
                            }


                        } catch (JSONException e) {
                            // A bad entry stops the loop, and the items added before it stay
                            // listed.
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 7 selects the comic stickers.
                        params.put("category_id", "7");
                        return params;
                    }
                };
                requestQueue.add(request);
            }
        });

        // The love card sends no request. It shows whatever the start-up request loaded, which
        // stays empty if that request failed, until the activity is created again.
        cd_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textsticker_name.setText("Love");

                cd_gridview_love.setVisibility(View.VISIBLE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);

            }
        });

        // The cake card queues its category 5 request first and then switches the grid and
        // heading, like the crown card.
        cd_cake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {






                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The clear runs only after a "data" array is found, so a reply
                            // missing it keeps the old cake list.
                            Glob.cake_insta_service_list.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");


                                Glob.cake_insta_service_list.add(categoryGetSet);
                                // The cake adapter class is named differently from the others but
                                // is used the same way: rebuilt over the shared list after each
                                // item.
                                cakeAdpter_instasequare = new CakeAdpter_Instasequare(Stickermain_insta_activity.this, Glob.cake_insta_service_list);
                                cd_gridview_cake.setAdapter(cakeAdpter_instasequare);

                            }


                        } catch (JSONException e) {
                            // Entries parsed before a missing field stay in the cake list and
                            // grid.
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 5 selects the cake stickers.
                        params.put("category_id", "5");
                        return params;
                    }
                };
                requestQueue.add(request);



                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                // Only the cake grid is made visible; the other six are set to GONE.
                cd_gridview_cake.setVisibility(View.VISIBLE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);


                textsticker_name.setText("Cake");

            }
        });

        // The teddy card switches to its grid first and then fetches category 3.
        cd_teddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.VISIBLE);


                // The heading for this category is two words, unlike the single-word headings of
                // the others.
                textsticker_name.setText("Teddy Bear");



                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Clearing after the "data" array is found keeps the previous teddy
                            // stickers when a reply lacks it.
                            Glob.teddy_insta_service_list.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");

                                Glob.teddy_insta_service_list.add(categoryGetSet);
                                teddyAdpter_insta = new TeddyAdpter_Insta(Stickermain_insta_activity.this, Glob.teddy_insta_service_list);
                                // Each added item replaces the teddy grid's adapter with a new one
                                // over the same list.
                                cd_gridview_teddy.setAdapter(teddyAdpter_insta);

                            }


                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 3 selects the teddy stickers.
                        params.put("category_id", "3");
                        return params;
                    }
                };
                requestQueue.add(request);

            }
        });

        // The emoji card switches to its grid and heading and then fetches category 4.
        cd_Emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.VISIBLE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);

                textsticker_name.setText("Emoji");




                StringRequest request = new StringRequest(Request.Method.POST, Glob.url("https://www.stickerhost.example/api/service.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The clear runs only once "data" has parsed, so older emoji stickers
                            // survive a reply without it.
                            Glob.emoji_insta_service_list.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categoryGetSet = new Categories();
                                categoryGetSet.thumb = jsonObject1.getString("sticker");
                                categoryGetSet.id = jsonObject1.getString("id");

                                Glob.emoji_insta_service_list.add(categoryGetSet);
                                emojiAdpter_insta = new EmojiAdpter_Insta(Stickermain_insta_activity.this, Glob.emoji_insta_service_list);
                                // The emoji grid ends on the adapter built after the last item,
                                // and an empty array sets none.
                                cd_gridview_emoji.setAdapter(emojiAdpter_insta);

                            }


                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_insta_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device", Glob.device);
                        params.put("type", "sticker");
                        // Category 4 selects the emoji stickers.
                        params.put("category_id", "4");
                        return params;
                    }
                };
                requestQueue.add(request);

            }
        });





    }

    /**
     * Stopping the shared queue halts its dispatcher threads when the activity is torn down. Each
     * new instance creates its own queue in onCreate.
     */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Back leaves this screen without passing any choice back; the sticker lists on Glob keep
     * their contents for the next time it opens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
