/*
 * Shows a sticker picker with seven categories, each with its own RecyclerView grid, and loads the
 * stickers for each grid from a web service with Volley. onCreate finds the views, gives every
 * grid three columns, sends the love request, then installs one click handler per category card. A
 * handler shows its grid, hides the other six, sets the title and, except for Love, queues a
 * request on the shared RequestQueue; the matching response listener fills a static Glob list and
 * sets a new adapter through this activity's public fields.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.CakeAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.ComicAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.CrownAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.EmojiAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.FlowerAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.LoveAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.TeddyAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

public class Frame_insta_activity extends AppCompatActivity {
    /**
     * Response listeners in this package assign the adapter fields and read the grid fields
     * directly, so these must stay at least package-visible.
     */
    public CakeAdpter_Frame cakeAdpter_frame;
    public CardView cd_Emoji;
    public CardView cd_cake;
    public CardView cd_comic;
    public CardView cd_crown;
    public RecyclerView cd_gridview_cake;
    /**
     * cd_gridview_cromic is the comic grid: the comic handler shows it and ComicResponseListener
     * binds to it.
     */
    public RecyclerView cd_gridview_cromic;
    public RecyclerView cd_gridview_crown;
    public RecyclerView cd_gridview_emoji;
    public RecyclerView cd_gridview_flower;
    public RecyclerView cd_gridview_love;
    public RecyclerView cd_gridview_teddy;
    public CardView cd_love;
    public CardView cd_teddy;
    public ComicAdpter_Frame comicAdpter_frame;
    public CrownAdpter_Frame crownAdpter_frame;
    public EmojiAdpter_Frame emojiAdpter_frame;
    public FlowerAdpter_Frame flowerAdpter_frame;
    public ImageView img_emoji;
    public ImageView img_flower;
    public ImageView img_teddy;
    public LoveAdpter_Frame loveAdpter_frame;
    public ImageView st_Back;
    public TextView textsticker_name;
    public TeddyAdpter_Frame teddyAdpter_frame;
    public CardView cd_flower;
    /**
     * Assigned in onCreate; onDestroy calls stop on it, so it must be set by then.
     */
    private RequestQueue requestQueue;

    /**
     * finish() runs after the default back handling whatever that did, so a back press always ends
     * this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The queue is stopped before the superclass teardown, so requests still waiting in it are not
     * dispatched once this activity is gone.
     */
    protected void onDestroy() {
        this.requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Views are looked up first, since the listeners and handlers read the grid and title fields
     * this method assigns.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stickermain_activity);
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        getSupportActionBar().hide();
        // Each cast requires the layout's view with this id to be a RecyclerView, or it throws
        // ClassCastException.
        this.cd_gridview_love = (RecyclerView) findViewById(R.id.cd_gridview_love);
        this.cd_gridview_cake = (RecyclerView) findViewById(R.id.cd_gridview_cake);
        this.cd_gridview_cromic = (RecyclerView) findViewById(R.id.cd_gridview_cromic);
        this.cd_gridview_crown = (RecyclerView) findViewById(R.id.cd_gridview_crown);
        this.cd_gridview_flower = (RecyclerView) findViewById(R.id.cd_gridview_flower);
        this.cd_gridview_emoji = (RecyclerView) findViewById(R.id.cd_gridview_emoji);
        this.cd_gridview_teddy = (RecyclerView) findViewById(R.id.cd_gridview_teddy);
        // Three columns per grid: a reply with 10 stickers fills four rows, the last holding one.
        this.cd_gridview_love.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_cake.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_cromic.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_crown.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_flower.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_emoji.setLayoutManager(new GridLayoutManager(this, 3));
        this.cd_gridview_teddy.setLayoutManager(new GridLayoutManager(this, 3));
        this.st_Back = (ImageView) findViewById(R.id.st_Back);
        this.textsticker_name = (TextView) findViewById(R.id.textsticker_name);
        // The Glob list is static and outlives this activity, and LoveResponseListener appends
        // without clearing, so without this a second visit would show every love sticker twice.
        Glob.love__Frame_service_list.clear();
        // As a POST, the request sends its getParams map as a form body. Love
        // is the only category fetched at start, and its card click below never fetches it again.
        // The queue is the activity's one queue: the card handlers reuse it and onDestroy stops it.
        this.requestQueue = Volley.newRequestQueue(this);
        this.requestQueue.add(new LoveFrameRequest(this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new LoveResponseListener(this), new LoveErrorListener(this)));
        this.img_teddy = (ImageView) findViewById(R.id.img_teddy);
        this.img_flower = (ImageView) findViewById(R.id.img_flower);
        this.img_emoji = (ImageView) findViewById(R.id.img_emoji);
        // Card lookups after the love request are fine: Volley delivers the reply on the main
        // thread, so it cannot run before onCreate returns.
        this.cd_love = (CardView) findViewById(R.id.cd_love);
        this.cd_crown = (CardView) findViewById(R.id.cd_crown);
        this.cd_comic = (CardView) findViewById(R.id.cd_comic);
        this.cd_cake = (CardView) findViewById(R.id.cd_cake);
        this.cd_flower = (CardView) findViewById(R.id.cd_flower);
        this.cd_teddy = (CardView) findViewById(R.id.cd_teddy);
        this.cd_Emoji = (CardView) findViewById(R.id.cd_Emoji);
        // The handlers differ only in which grid is shown, the title text, and the Glob list and
        // request classes used. Category ids sent: Love 1, Flower 2, Teddy 3, Emoji 4, Cake 5,
        // Crown 6, Comic 7.
        this.cd_flower.setOnClickListener(new View.OnClickListener() {
            // The grid is shown before its request returns, so it shows the previous flower reply,
            // or nothing on the first tap, until the new adapter is set.
            public void onClick(View view) {
                // Each handler hides six grids and shows one, so a new category needs a line
                // added to every handler.
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
                Frame_insta_activity.this.textsticker_name.setText("Flower");
                // The response listener clears the list before it adds the reply's stickers, so the
                // reply replaces the previous result rather than appending to it.
                Frame_insta_activity.this.requestQueue.add(new FlowerFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new FlowerResponseListener(Frame_insta_activity.this), new FlowerErrorListener(Frame_insta_activity.this)));
            }
        });
        // Every tap sends a fresh request even when the crown grid is filled: two quick taps send
        // two requests, and each reply clears and refills the same list.
        this.cd_crown.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Here the request comes before the visibility changes. The order does not matter,
                // because Volley delivers the response on the main thread only after this handler
                // returns.
                Frame_insta_activity.this.requestQueue.add(new CrownFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new CrownResponseListener(Frame_insta_activity.this), new CrownErrorListener(Frame_insta_activity.this)));
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
                Frame_insta_activity.this.textsticker_name.setText("Crown");
            }
        });
        this.cd_comic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
                Frame_insta_activity.this.textsticker_name.setText("Comic");
                // Queued after the grid switch; if the reply fails, the comic grid keeps whatever
                // adapter the last successful comic reply set.
                Frame_insta_activity.this.requestQueue.add(new ComicFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new ComicResponseListener(Frame_insta_activity.this), new ComicErrorListener(Frame_insta_activity.this)));
            }
        });
        // Only switches the view and title: if the love fetch from onCreate failed, this grid
        // stays empty until the activity is created again.
        this.cd_love.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Frame_insta_activity.this.textsticker_name.setText("Love");
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
            }
        });
        this.cd_cake.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A reply with an empty data array clears the cake list but sets no new adapter on
                // the cake grid.
                Frame_insta_activity.this.requestQueue.add(new CakeFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new CakeResponseListener(Frame_insta_activity.this), new CakeErrorListener(Frame_insta_activity.this)));
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
                Frame_insta_activity.this.textsticker_name.setText("Cake");
            }
        });
        this.cd_teddy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.textsticker_name.setText("Teddy Bear");
                // TeddyResponseListener clears its list only after the reply's data array is read,
                // so a reply without one leaves the earlier teddy stickers in place.
                Frame_insta_activity.this.requestQueue.add(new TeddyFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new TeddyResponseListener(Frame_insta_activity.this), new TeddyErrorListener(Frame_insta_activity.this)));
            }
        });
        // Follows the flower handler's pattern; the card field here is cd_Emoji, with a capital E.
        this.cd_Emoji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Frame_insta_activity.this.cd_gridview_love.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_crown.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cake.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_cromic.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_emoji.setVisibility(View.VISIBLE);
                Frame_insta_activity.this.cd_gridview_flower.setVisibility(View.GONE);
                Frame_insta_activity.this.cd_gridview_teddy.setVisibility(View.GONE);
                Frame_insta_activity.this.textsticker_name.setText("Emoji");
                // As in every fetching handler, the request carries the activity, which the
                // response listener uses to reach the emoji grid and adapter field.
                Frame_insta_activity.this.requestQueue.add(new EmojiFrameRequest(Frame_insta_activity.this, Request.Method.POST, Glob.url("https://api.frames.example/familyphotoframe/familyphotoframe.php"), new EmojiResponseListener(Frame_insta_activity.this), new EmojiErrorListener(Frame_insta_activity.this)));
            }
        });
    }
}
