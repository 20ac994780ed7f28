/*
 * Builds a sticker picker screen with seven category cards, each tied to its own three-column
 * grid, and fills those grids from a remote service through Volley. onCreate binds the views,
 * posts the first request for the love category, and then installs one click listener per card.
 * Each listener shows that card's grid, hides the other six and sets the title text. For every
 * card except love, the listener also posts a request with that card's category id. Each reply is
 * parsed from its "data" array into a list held in Glob and shown through a category adapter built
 * over that list. One RequestQueue, created in onCreate, carries all of these requests.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker;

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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.CakeAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.ComicAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.CrownAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.EmojiAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.FlowerAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.LoveAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.TeddyAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Stickermain_activity extends AppCompatActivity {
    /**
     * Seven grids, one per category. After any card tap, exactly one of them is VISIBLE and the
     * rest are GONE; before the first tap this code leaves their visibility as the layout set it.
     */
    public RecyclerView cd_gridview_love;
    public RecyclerView cd_gridview_flower;
    public RecyclerView cd_gridview_emoji;
    public ImageView st_Back;
    public TextView textsticker_name;
    public ImageView img_emoji;
    public RecyclerView cd_gridview_teddy;
    public RecyclerView cd_gridview_crown;
    public RecyclerView cd_gridview_cromic;
    public RecyclerView cd_gridview_cake;
    /**
     * Tappable category cards. The listeners installed in onCreate pair each card with one grid,
     * one title and, except for love, one category id.
     */
    public CardView cd_love;
    public CardView cd_comic;
    public CardView cd_crown;
    public CardView cd_cake;
    public CardView cd_flower;
    public CardView cd_teddy;
    public CardView cd_Emoji;

    /**
     * Each adapter field holds the last adapter built while its category's reply was parsed, so it
     * reflects only the most recent download for that category.
     */
    public LoveAdpter_Collage loveAdpter_collage;
    public FlowerAdpter_Collage flowerAdpter_collage;
    public EmojiAdpter_Collage emojiAdpter_collage;
    public TeddyAdpter_Collage teddyAdpter_collage;
    public CrownAdpter_Collage crownAdpter_collage;
    public CakeAdpter_Collage cakeAdpter_collage;
    public ComicAdpter_Collage comicAdpter_collage;
    /**
     * The one queue for all requests, both the onCreate request and the six card handlers. It is
     * assigned in onCreate, and onDestroy relies on that assignment having run.
     */
    private RequestQueue requestQueue;



    public ImageView img_teddy, img_flower;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers as the activity is destroyed, so requests still
        // waiting in the queue are not sent once the screen is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are looked up only after the layout is set, and the love
        // request is built first but starts only when added to the queue. The card listeners are
        // installed last and read requestQueue, which is assigned before them.
        super.onCreate(savedInstanceState);
        // findViewById below finds views only in the layout inflated here, so this call must come
        // before those lookups.
        setContentView(R.layout.activity_stickermain_activity);
        getSupportActionBar().hide();
        cd_gridview_love = (RecyclerView) findViewById(R.id.cd_gridview_love);
        cd_gridview_cake = (RecyclerView) findViewById(R.id.cd_gridview_cake);
        cd_gridview_cromic = (RecyclerView) findViewById(R.id.cd_gridview_cromic);
        cd_gridview_crown = (RecyclerView) findViewById(R.id.cd_gridview_crown);
        cd_gridview_flower = (RecyclerView) findViewById(R.id.cd_gridview_flower);
        cd_gridview_emoji = (RecyclerView) findViewById(R.id.cd_gridview_emoji);
        cd_gridview_teddy = (RecyclerView) findViewById(R.id.cd_gridview_teddy);
        // Each grid shows three stickers per row.
        GridLayoutManager manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_love.setLayoutManager(manager);
        // Each grid needs its own GridLayoutManager, because RecyclerView throws if it is given a
        // layout manager that is already attached to another RecyclerView. Reusing the first
        // manager would fail here.
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_cake.setLayoutManager(manager);
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_cromic.setLayoutManager(manager);
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_crown.setLayoutManager(manager);
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_flower.setLayoutManager(manager);
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_emoji.setLayoutManager(manager);
        manager = new GridLayoutManager(Stickermain_activity.this, 3);
        cd_gridview_teddy.setLayoutManager(manager);
        // Back button, category title and the card views are bound here. The listeners set up
        // below use the cards and the title.
        st_Back = (ImageView) findViewById(R.id.st_Back);
        textsticker_name = (TextView) findViewById(R.id.textsticker_name);
        img_teddy = (ImageView) findViewById(R.id.img_teddy);
        img_flower = (ImageView) findViewById(R.id.img_flower);
        img_emoji = (ImageView) findViewById(R.id.img_emoji);
        cd_love = (CardView) findViewById(R.id.cd_love);
        cd_crown = (CardView) findViewById(R.id.cd_crown);
        cd_comic = (CardView) findViewById(R.id.cd_comic);
        cd_cake = (CardView) findViewById(R.id.cd_cake);
        cd_flower = (CardView) findViewById(R.id.cd_flower);
        cd_teddy = (CardView) findViewById(R.id.cd_teddy);
        cd_Emoji = (CardView) findViewById(R.id.cd_Emoji);
        // Love stickers are loaded up front; the other categories load when their card is tapped
        Glob.love_collage_service_list.clear();
        // Posts the love category request to the address returned by Glob.url. Volley does the
        // network work off the main thread and calls onResponse or onErrorResponse back on the
        // main thread, so these handlers can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JSONObject Jobject = null;
                try {
                    // The whole reply body is parsed as one JSON object; if the body is not an
                    // object, parsing throws into the catch below.
                    Jobject = new JSONObject(response);
                    // The reply must be an object holding a "data" array. If the key is missing or
                    // the body is not JSON, the JSONException goes to the catch below, which tells
                    // the user, and no adapter is set.
                    JSONArray Jarray = Jobject.getJSONArray("data");

                    // Example: the reply
                    // {"data":[{"sticker":"a","id":"1"},{"sticker":"b","id":"2"}]} runs this loop
                    // twice and leaves two Categories items in the love list, with thumb set to
                    // "a" and "b" and id set to "1" and "2".
                    for (int i = 0; i < Jarray.length(); i++) {
                        JSONObject object = Jarray.getJSONObject(i);
                        Categories objModel = new Categories();
                        // Each item must have both keys. If one is missing, getString throws
                        // partway through the loop; the items already added stay in the list, and
                        // the grid keeps the adapter that was built over them.
                        objModel.thumb = object.getString("sticker");
                        objModel.id = object.getString("id");
                        Glob.love_collage_service_list.add(objModel);
                        // The adapter is rebuilt and set again after each item is added, so the
                        // grid ends on an adapter over the full list. An empty "data" array adds
                        // nothing and sets no adapter, so the grid stays empty.
                        loveAdpter_collage = new LoveAdpter_Collage(Stickermain_activity.this, Glob.love_collage_service_list);

                        cd_gridview_love.setAdapter(loveAdpter_collage);

                    }

                } catch (JSONException e) {
                    // Malformed replies and network errors show the same short message, so the
                    // user sees no difference between the two.
                    Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }

            }

        }, new Response.ErrorListener() {
            // On a network or server error the list, cleared before the request, stays empty and
            // a short message tells the user.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }


        }) {


            // Volley calls getParams when it encodes the POST body and sends these pairs as form
            // fields. appkey and device come from Glob, type is fixed to "sticker", and
            // category_id "1" selects the love set.
            @Override
            public Map<String, String> getParams() {


                Map<String, String> params = new HashMap<>();
                params.put("appkey", Glob.appkey);
                params.put("device",Glob.device);
                params.put("type", "sticker");
                params.put("category_id", "1");
                return params;


            }


        };

        // The request starts only once it is added to a queue. The queue is created here from the
        // activity context, shared by the card handlers and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        // Flower card: switches the screen to the flower grid under the title "Flower", then
        // downloads category "2" into Glob.flower_collage_service_list.
        cd_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Showing one grid and hiding the other six keeps a single category on screen. A
                // grid whose reply has not arrived yet stays blank until the reply does.
                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.VISIBLE);
                cd_gridview_teddy.setVisibility(View.GONE);
                textsticker_name.setText("Flower");
                // Every tap requests the category again, so pressing the same card twice downloads
                // its stickers twice. Each reply clears the shared list before it adds its stickers.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // This list is cleared only after the "data" array is found. A reply
                            // that is not JSON, or that has no "data" key, throws first and leaves
                            // the flower stickers from the last good reply in place.
                            Glob.flower_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.flower_collage_service_list.add(objModel);
                                // The adapter is built over the shared Glob list itself, so the
                                // grid shows exactly what that list holds when the adapter is set.
                                flowerAdpter_collage = new FlowerAdpter_Collage(Stickermain_activity.this, Glob.flower_collage_service_list);

                                cd_gridview_flower.setAdapter(flowerAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "2" selects the flower set. The six card handlers differ only in this
                        // id, the Glob list, the adapter type, the grid and the title.
                        params.put("category_id", "2");
                        return params;


                    }


                };

                // This uses the same queue as the love request. The reply is handled only after
                // this onClick has returned.
                requestQueue.add(stringRequest);

            }
        });
        // Crown card: downloads category "6" into Glob.crown_collage_service_list and shows the
        // crown grid under the title "Crown". Unlike the flower handler, it queues the request
        // before switching the views.
        cd_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // Cleared for each successful parse, so the crown list holds the
                            // latest reply's stickers and not the total of earlier downloads.
                            Glob.crown_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.crown_collage_service_list.add(objModel);
                                crownAdpter_collage = new CrownAdpter_Collage(Stickermain_activity.this, Glob.crown_collage_service_list);

                                cd_gridview_crown.setAdapter(crownAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "6" selects the crown set in the request body.
                        params.put("category_id", "6");
                        return params;


                    }


                };

                // Queuing before the view changes has no visible effect: the reply is posted to
                // the main thread, so it cannot run until this onClick has finished the visibility
                // changes below.
                requestQueue.add(stringRequest);
                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.VISIBLE);
                cd_gridview_cake.setVisibility(View.GONE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);
                textsticker_name.setText("Crown");
            }
        });
        // Comic card: shows cd_gridview_cromic under the title "Comic", then downloads category
        // "7" into Glob.comic_collage_service_list.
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
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // Like the other card handlers, this clears its list per reply, so
                            // tapping comic again replaces the stickers instead of appending to
                            // them.
                            Glob.comic_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.comic_collage_service_list.add(objModel);
                                comicAdpter_collage = new ComicAdpter_Collage(Stickermain_activity.this, Glob.comic_collage_service_list);

                                // Sets the comic adapter on the grid shown by this card; the grid
                                // field and the list name differ in spelling.
                                cd_gridview_cromic.setAdapter(comicAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "7" selects the comic set.
                        params.put("category_id", "7");
                        return params;


                    }


                };

                // This request is queued last, after the comic grid is already visible and the
                // title is set.
                requestQueue.add(stringRequest);
            }
        });
        // Love card: only switches the visible grid and the title. It sends no request, so it
        // shows whatever the onCreate download put into the love list. If that download failed,
        // the love grid stays empty, because nothing here requests it again.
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
        // Cake card: downloads category "5" into Glob.cake_collage_service_list, then shows the
        // cake grid under the title "Cake". Like the crown handler, it queues the request before
        // changing the views.
        cd_cake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // A reply without a "data" array throws before this clear, so the cake
                            // stickers from the last good reply stay on screen.
                            Glob.cake_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.cake_collage_service_list.add(objModel);
                                // The adapter is rebuilt once per item. For a reply with ten
                                // stickers, ten adapters are created, and the last one, covering
                                // all ten, stays on the grid.
                                cakeAdpter_collage = new CakeAdpter_Collage(Stickermain_activity.this, Glob.cake_collage_service_list);

                                cd_gridview_cake.setAdapter(cakeAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "5" selects the cake set.
                        params.put("category_id", "5");
                        return params;


                    }


                };

                requestQueue.add(stringRequest);
                cd_gridview_love.setVisibility(View.GONE);
                cd_gridview_crown.setVisibility(View.GONE);
                cd_gridview_cake.setVisibility(View.VISIBLE);
                cd_gridview_cromic.setVisibility(View.GONE);
                cd_gridview_emoji.setVisibility(View.GONE);
                cd_gridview_flower.setVisibility(View.GONE);
                cd_gridview_teddy.setVisibility(View.GONE);
                textsticker_name.setText("Cake");
            }
        });

        // Teddy card: shows the teddy grid under the title "Teddy Bear", then downloads category
        // "3" into Glob.teddy_collage_service_list.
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
                textsticker_name.setText("Teddy Bear");
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // The list is cleared per successful parse. A missing "sticker" or
                            // "id" partway through still leaves the list cleared and only partly
                            // refilled.
                            Glob.teddy_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.teddy_collage_service_list.add(objModel);
                                teddyAdpter_collage = new TeddyAdpter_Collage(Stickermain_activity.this, Glob.teddy_collage_service_list);

                                cd_gridview_teddy.setAdapter(teddyAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "3" selects the teddy set.
                        params.put("category_id", "3");
                        return params;


                    }


                };

                requestQueue.add(stringRequest);
            }
        });
        // Emoji card: shows the emoji grid under the title "Emoji", then downloads category "4"
        // into Glob.emoji_collage_service_list.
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
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://stickers.example/familyphotoframe/familyphotoframe.php"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject Jobject = null;
                        try {
                            Jobject = new JSONObject(response);
                            JSONArray Jarray = Jobject.getJSONArray("data");
                            // Cleared only after the "data" array is found, the same as the other
                            // handlers.
                            Glob.emoji_collage_service_list.clear();

                            for (int i = 0; i < Jarray.length(); i++) {
                                JSONObject object = Jarray.getJSONObject(i);
                                Categories objModel = new Categories();
                                objModel.thumb = object.getString("sticker");
                                objModel.id = object.getString("id");
                                Glob.emoji_collage_service_list.add(objModel);
                                // The adapter is built over the shared Glob emoji list, which this
                                // reply has just refilled.
                                emojiAdpter_collage = new EmojiAdpter_Collage(Stickermain_activity.this, Glob.emoji_collage_service_list);

                                cd_gridview_emoji.setAdapter(emojiAdpter_collage);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Stickermain_activity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }


                }) {


                    @Override
                    public Map<String, String> getParams() {


                        Map<String, String> params = new HashMap<>();
                        params.put("appkey", Glob.appkey);
                        params.put("device",Glob.device);
                        params.put("type", "sticker");
                        // "4" selects the emoji set.
                        params.put("category_id", "4");
                        return params;


                    }


                };

                // After onCreate returns, sticker downloads other than love start only from taps
                // on these cards.
                requestQueue.add(stringRequest);
            }
        });


    }


}
