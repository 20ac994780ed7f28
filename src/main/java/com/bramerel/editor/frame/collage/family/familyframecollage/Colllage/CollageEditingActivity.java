/*
 * Runs the collage editor screen. onCreate reads the photo URIs from the "uris" extra, puts a
 * first layout fragment into the iv_frm container according to Glob.imgcount, and fills a
 * thumbnail strip with the other layouts for that photo count. It also sends three Volley requests
 * that fill shared Glob lists of backgrounds, gradients and frames for horizontal RecyclerViews.
 * Each toolbar button shows one tool panel and hides the rest, or opens the sticker or text
 * screen, whose result is added to FlMainFrame as a StickerImageView tracked by id. Saving hides
 * the sticker controls, renders FlMainFrame, crops the render to its visible pixels, writes it as
 * a JPEG and then opens SaveImageActivity, sometimes after an interstitial ad.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Adptere.BGAdapter;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Custom.ColorPicker;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_2_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_3_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_4_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_5_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_6_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_7_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_8_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_9_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.*;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.BgAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.BgGradiantAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Sticker_Adpter.FrameAdpter_Collage;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.DemoStickerView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.StickerImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.Stickermain_activity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.TextActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.multiselect.view.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.SaveImageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;
import com.xiaopo.flying.sticker.StickerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Most fields are public, and the layout click and slider listener classes are built with this
 * activity as their argument. Several results are static, so they outlive this instance and stay
 * reachable from other classes: the saved bitmap and file, img_bg, Iv_FrameLayer, uris and the
 * sticker views.
 */
public class CollageEditingActivity extends AppCompatActivity {
    /**
     * Set by create_Save_Image to the cropped render and then replaced by the bitmap decoded back
     * from the written JPEG, so it matches the file on disk. It is null when the render had no
     * pixel with any alpha.
     */
    public static Bitmap finalEditedBitmapImage;
    /**
     * Container for the layout fragments. showCollage removes its child views before each fragment
     * replacement.
     */
    public FrameLayout iv_frm;
    public ImageView iv_save;
    public ImageView iv_Back;
    /**
     * Holds the collage and every sticker added in onActivityResult, and is the view that
     * create_Save_Image draws into the saved bitmap.
     */
    public FrameLayout FlMainFrame;
    public ImageView iv_collage;
    public ImageView iv_bgcolor;
    public ImageView iv_bgcustom;
    public ImageView iv_bgGradient;
    public ImageView iv_Space;
    public DiscreteSeekBar seekbarCornor;
    public DiscreteSeekBar seekbarRotation;
    public LinearLayout llspace;
    public ImageView iv_Space1;
    public DiscreteSeekBar seekbarouter;
    public DiscreteSeekBar seekbarIner;
    /**
     * Static frame layer that the first set of slider listeners search for a view with id
     * cornorId.
     */
    public static  ImageView Iv_FrameLayer;
    public LinearLayout llspace1;
    /**
     * Thumbnail strip of the layouts for the current photo count. Its adapter and click listener
     * are set only when Glob.imgcount is 1 to 9.
     */
    public HorizontalListView hlv_Collage_1;
    public RecyclerView recycle_bg;
    public RecyclerView recycle_frame;
    public RecyclerView recycle_bggradiant;
    /**
     * These three adapters are created inside the Volley responses once their lists are filled,
     * not in onCreate itself.
     */
    public BgAdpter_Collage bgAdpter_collage;
    public BgGradiantAdpter_Collage bgGradiantAdpter_collage;
    public FrameAdpter_Collage frameAdpter_collage;
    /**
     * One queue carries all three catalog requests. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    public ImageView iv_Frame;
    public ImageView iv_Text;
    public ImageView iv_Sticker;
    /**
     * Drawable ids of the layout thumbnails for the current photo count. Index p here is position
     * p in the strip's click switch.
     */
    public ArrayList<Integer> Collag1List;
    public static ImageView img_bg;
    public static File file;
    /**
     * Id of every sticker added in onActivityResult, in the order added. removeBorder looks each
     * one up again in FlMainFrame.
     */
    public ArrayList<Integer> stickerviewId = new ArrayList<>();
    /**
     * Id of the most recently added sticker, drawn from Random and made non-negative in
     * onActivityResult.
     */
    public int view_id;
    public int cornorId;
    /**
     * Code of the layout currently shown. The slider listener classes read it to decide which
     * fragment to act on.
     */
    public int selectCollage;
    public AdView adView;
    /**
     * Holder for the banner. onResume moves adView into it.
     */
    public RelativeLayout banner_ad;
    public BGAdapter bgadpter;
    public static Uri selectedUri;
    public static String SelectedImg;
    /**
     * Uri objects parsed from the "uris" string extra. onCreate rebuilds the list on each call.
     */
    public static ArrayList uris;
    /**
     * Last color chosen in the background color dialog.
     */
    public int colorid;
    /**
     * The most recently created sticker view. Each new result replaces this reference, but earlier
     * stickers stay in FlMainFrame and in stickerviewId.
     */
    public static StickerImageView sticker;
    /**
     * Sticker view from the layout. The save button locks it and redraws it before rendering.
     */
    public static StickerView sticker_view;

    public static boolean isChanged = true;
    /**
     * Alert dialog that wraps a ColorPicker in a full-size RelativeLayout. OK reports the picker's
     * current color to the listener, and Cancel only dismisses.
     */
    public static class ColorPickerDialog extends androidx.appcompat.app.AlertDialog {

        public final OnColorSelectedListener onColorSelectedListener;
        public ColorPicker colorPickerView;

        public interface OnColorSelectedListener {
            void onColorSelected(int iColor);
        }

        /**
         * Both buttons share this one listener, and the which argument tells them apart.
         */
        public DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case BUTTON_NEGATIVE:

                        dialog.dismiss();
                        break;
                    case BUTTON_POSITIVE:
                        // Reads the color at the moment OK is pressed, so any change the user made
                        // in the picker wins. If the user changed nothing, this is the initial
                        // color.
                        onColorSelectedListener.onColorSelected(colorPickerView.getColor());
                        break;
                }
            }
        };

        public ColorPickerDialog(Context iContext,
                                 int iInitialColorHex,
                                 OnColorSelectedListener iColorSelectedListener) {

            // Theme id 0 makes the dialog use the default alert dialog theme from the context.
            super(iContext,0);

            onColorSelectedListener = iColorSelectedListener;

            // The picker is centered in a parent that matches the dialog's size, so it takes the
            // whole content area given by setView.
            RelativeLayout colorLayout = new RelativeLayout(iContext);
            RelativeLayout.LayoutParams colorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            colorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            colorPickerView = new ColorPicker(iContext);


            // The picker starts at the caller's color. The background button always passes
            // Color.RED, whatever was chosen before.
            colorPickerView.setColor(iInitialColorHex);
            colorLayout.addView(colorPickerView, colorLayoutParams);


            setButton(BUTTON_POSITIVE, iContext.getString(android.R.string.ok), onClickListener);
            setButton(BUTTON_NEGATIVE, iContext.getString(android.R.string.cancel), onClickListener);
            setView(colorLayout);
        }


    }
public static int count;
public boolean flag=false;
    /**
     * Created when the activity is constructed, so it posts onto the main thread's looper.
     */
    public Handler handler=new Handler();
    /**
     * Given to every StickerImageView. Touching any sticker hides the controls of all tracked
     * stickers through removeBorder.
     */
    public DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };

    // Posted from onResume; currently does nothing.
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        banner_ad.addView(adView);
            // Only while flag is false is the runnable scheduled, 4000 ms later. Each resume
            // schedules one more posting, and nothing removes earlier ones.
            if(!flag){
                handler.postDelayed(runnable, 4000);
            }
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CollageEditingActivity.this, R.style.AlertDialogDanger);
        builder.setMessage(getResources().getString(R.string.com_back_message));
        // The positive button carries the cancel label and only closes the dialog. The negative
        // button carries the yes label and finishes the activity.
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }
        );
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }

                }
        );
        builder.create().show();
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here. loadAdaptiveBanner must run before onResume, which uses adView. The
        // views must be looked up before the listeners below use them.
        super.onCreate(bundle);
        setContentView(R.layout.activity_collage_editing);
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that has one.
        getSupportActionBar().hide();

        banner_ad = findViewById(R.id.google_banner);
        loadAdaptiveBanner();
        Intent intent = getIntent();
        // The "uris" extra must be present, since its size is read without a null check. Each
        // string is parsed into a Uri in the same order.
        ArrayList stickerlist = intent.getStringArrayListExtra("uris");
        uris = new ArrayList<>();
        for (int i = 0; i < stickerlist.size(); i++) {
            uris.add(Uri.parse((String) stickerlist.get(i)));
        }
        sticker_view=(StickerView)findViewById(R.id.sticker_view);
        recycle_bg = findViewById(R.id.recycle_bg);
        recycle_frame = findViewById(R.id.recycle_frame);
        recycle_bggradiant=findViewById(R.id.recycle_bggradiant);
        img_bg = findViewById(R.id.img_bg);

        // The Glob lists are static, so each is cleared before its request is queued. A second
        // onCreate then does not append the same items again.
        Glob.bg_collage_service_list.clear();
        // The three catalog requests share one queue, stopped in onDestroy. All three POST to the
        // same URL, and only the form parameter decides which JSON array is read.
        requestQueue = Volley.newRequestQueue(this);
        // The listener and error listener run later on the main thread. The layout managers set
        // below are therefore always in place before any adapter is attached.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Glob.url("https://api.collage.example/collage/collage.php"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONArray throws if the key is missing. The catch then only logs,
                            // and the RecyclerView gets no adapter.
                            JSONArray jsonArray = jsonObject.getJSONArray("bg_collage");
                            Log.e("mylist size2", jsonArray.length() + "");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // Each item becomes a Categories; the adapters show and apply its
                                // thumb.
                                Categories categories = new Categories();
                                // The id is read as an int and stored as a String, and thumb_url
                                // is read as a string. An item missing either field throws, which
                                // ends the loop: the earlier items stay in the list, but no
                                // adapter is set.
                                categories.id = String.valueOf(jsonObject1.getInt("id"));
                                categories.thumb = jsonObject1.getString("thumb_url");
                                Glob.bg_collage_service_list.add(categories);

                            }
                            // The adapter is built only after the whole array is read, over the
                            // same static list that was just filled.
                            bgAdpter_collage =  new BgAdpter_Collage(CollageEditingActivity.this,Glob.bg_collage_service_list);
                            recycle_bg.setAdapter(bgAdpter_collage);

                        } catch (final JSONException e) {
                            Log.e("TAG", "Json parsing error: " + e.getMessage());
                        }


                    }
                }, new Response.ErrorListener() {
            // On a network error a message tells the user. The list stays empty and this
            // RecyclerView never gets an adapter.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CollageEditingActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Params to pass to url
                Map<String, String> params = new HashMap<>();
                // The key and value are the same word, and they pick which catalog the server
                // answers with.
                params.put("bg_collage", "bg_collage");
                return params;
            }
        };
        requestQueue.add(stringRequest);

        Glob.bggradiant_collage_service_list.clear();
        StringRequest stringRequest11 = new StringRequest(Request.Method.POST, Glob.url("https://api.collage.example/collage/collage.php"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The same items as the background list, read from the
                            // "bggradient_collage" array.
                            JSONArray jsonArray = jsonObject.getJSONArray("bggradient_collage");
                            Log.e("mylist size2", jsonArray.length() + "");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categories = new Categories();
                                categories.id = String.valueOf(jsonObject1.getInt("id"));
                                categories.thumb = jsonObject1.getString("thumb_url");
                                Glob.bggradiant_collage_service_list.add(categories);

                            }
                            bgGradiantAdpter_collage =  new BgGradiantAdpter_Collage(CollageEditingActivity.this,Glob.bggradiant_collage_service_list);
                            recycle_bggradiant.setAdapter(bgGradiantAdpter_collage);

                        } catch (final JSONException e) {
                            Log.e("TAG", "Json parsing error: " + e.getMessage());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CollageEditingActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Params to pass to url
                Map<String, String> params = new HashMap<>();
                // Same request as the background one, with only the form parameter changed.
                params.put("bggradient_collage", "bggradient_collage");
                return params;
            }
        };
        requestQueue.add(stringRequest11);

        Glob.frame_collage_service_list.clear();
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, Glob.url("https://api.collage.example/collage/collage.php"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The same items, read from the "frame_collage" array.
                            JSONArray jsonArray = jsonObject.getJSONArray("frame_collage");
                            Log.e("mylist size2", jsonArray.length() + "");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Categories categories = new Categories();
                                categories.id = String.valueOf(jsonObject1.getInt("id"));
                                categories.thumb = jsonObject1.getString("thumb_url");
                                Glob.frame_collage_service_list.add(categories);

                            }

                            // Set on the main thread like the other two adapters. A frame thumb is
                            // not applied here; the adapter receives this activity.
                            frameAdpter_collage =  new FrameAdpter_Collage(CollageEditingActivity.this,Glob.frame_collage_service_list);
                            recycle_frame.setAdapter(frameAdpter_collage);
                        } catch (final JSONException e) {
                            Log.e("TAG", "Json parsing error: " + e.getMessage());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CollageEditingActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Params to pass to url
                Map<String, String> params = new HashMap<>();
                // Same request, with the frame_collage parameter.
                params.put("frame_collage", "frame_collage");
                return params;
            }
        };
        requestQueue.add(stringRequest1);

        // Each RecyclerView gets its own manager, because a LinearLayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        recycle_bg.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        recycle_bggradiant.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        recycle_frame.setLayoutManager(layoutManager2);
        iv_save = findViewById(R.id.iv_save);
        iv_Back = findViewById(R.id.iv_Back);
        FlMainFrame = findViewById(R.id.FlMainFrame);
        iv_collage = findViewById(R.id.iv_collage);
        iv_frm = findViewById(R.id.iv_frm);
        iv_bgcolor = findViewById(R.id.iv_bgcolor);
        iv_bgcustom = findViewById(R.id.iv_bgcustom);
        iv_bgGradient = findViewById(R.id.iv_bgGradient);
        iv_Space = findViewById(R.id.iv_Space);
        seekbarCornor = findViewById(R.id.seekbarCornor);
        seekbarRotation = findViewById(R.id.seekbarRotation);
        llspace = findViewById(R.id.llspace);
        iv_Space1 = findViewById(R.id.iv_Space1);
        seekbarouter = findViewById(R.id.seekbarouter);
        seekbarIner = findViewById(R.id.seekbarIner);
        llspace1 = findViewById(R.id.llspace1);
        hlv_Collage_1 = findViewById(R.id.hlv_Collage_1);
        Iv_FrameLayer = findViewById(R.id.Iv_FrameLayer);
        iv_Frame = findViewById(R.id.iv_Frame);
        iv_Text = findViewById(R.id.iv_Text);
        iv_Sticker = findViewById(R.id.iv_Sticker);
        // Glob.imgcount picks the first layout, its tag, selectCollage and the thumbnail list. For
        // a value outside 1 to 9 no fragment is added, Collag1List stays null and the strip gets
        // no adapter or listener.
        if (Glob.imgcount == 1) {
            Collage_1_1 fragment1 = new Collage_1_1();
            // The first fragment is added without arguments. A thumbnail tap adds the tapped layout
            // under its own tag.
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_1_1").commit();
            // The first layout of each count sets selectCollage to the count itself. Here that is
            // 1.
            selectCollage = 1;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.shape1_thumb);
            Collag1List.add(R.drawable.shape2_thumb);
            Collag1List.add(R.drawable.shape3_thumb);
            Collag1List.add(R.drawable.shape4_thumb);
            Collag1List.add(R.drawable.shape5_thumb);
            Collag1List.add(R.drawable.shape6_thumb);
            Collag1List.add(R.drawable.shape7_thumb);
            Collag1List.add(R.drawable.shape8_thumb);
            Collag1List.add(R.drawable.shape9_thumb);
            Collag1List.add(R.drawable.shape10_thumb);
            Collag1List.add(R.drawable.shape11_thumb);
            Collag1List.add(R.drawable.shape12_thumb);
            Collag1List.add(R.drawable.shape13_thumb);
            Collag1List.add(R.drawable.shape14_thumb);
            Collag1List.add(R.drawable.shape15_thumb);
            Collag1List.add(R.drawable.shape16_thumb);
            Collag1List.add(R.drawable.shape17_thumb);
            Collag1List.add(R.drawable.shape18_thumb);
            Collag1List.add(R.drawable.shape19_thumb);
            bgadpter = new BGAdapter(this, Collag1List);
            // The BGAdapter shows Collag1List in the strip, so the positions given to the click
            // listener are indexes into this list.
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position p shows Collage_1_(p+1), the layout of thumbnail p in Collag1List.
                    switch (position) {
                        case 0: showCollage(new Collage_1_1(), 1, position); break;
                        case 1: showCollage(new Collage_1_2(), 1, position); break;
                        case 2: showCollage(new Collage_1_3(), 1, position); break;
                        case 3: showCollage(new Collage_1_4(), 1, position); break;
                        case 4: showCollage(new Collage_1_5(), 1, position); break;
                        case 5: showCollage(new Collage_1_6(), 1, position); break;
                        case 6: showCollage(new Collage_1_7(), 1, position); break;
                        case 7: showCollage(new Collage_1_8(), 1, position); break;
                        case 8: showCollage(new Collage_1_9(), 1, position); break;
                        case 9: showCollage(new Collage_1_10(), 1, position); break;
                        case 10: showCollage(new Collage_1_11(), 1, position); break;
                        case 11: showCollage(new Collage_1_12(), 1, position); break;
                        case 12: showCollage(new Collage_1_13(), 1, position); break;
                        case 13: showCollage(new Collage_1_14(), 1, position); break;
                        case 14: showCollage(new Collage_1_15(), 1, position); break;
                        case 15: showCollage(new Collage_1_16(), 1, position); break;
                        case 16: showCollage(new Collage_1_17(), 1, position); break;
                        case 17: showCollage(new Collage_1_18(), 1, position); break;
                        case 18: showCollage(new Collage_1_19(), 1, position); break;
                    }
                }
            });
        } else if (Glob.imgcount == 2) {
            // Two photos: Collage_2_1 first, with six thumbnails and six layouts.
            Collage_2_1 fragment1 = new Collage_2_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_2_1").commit();
            selectCollage = 2;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g2_1);
            Collag1List.add(R.drawable.g2_2);
            Collag1List.add(R.drawable.g2_3);
            Collag1List.add(R.drawable.g2_4);
            Collag1List.add(R.drawable.g2_5);
            Collag1List.add(R.drawable.g2_6);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position p shows Collage_2_(p+1), the layout of thumbnail p in Collag1List.
                    switch (position) {
                        case 0: showCollage(new Collage_2_1(), 2, position); break;
                        case 1: showCollage(new Collage_2_2(), 2, position); break;
                        case 2: showCollage(new Collage_2_3(), 2, position); break;
                        case 3: showCollage(new Collage_2_4(), 2, position); break;
                        case 4: showCollage(new Collage_2_5(), 2, position); break;
                        case 5: showCollage(new Collage_2_6(), 2, position); break;
                    }
                }
            });
        } else if (Glob.imgcount == 3) {
            // Three photos: fourteen thumbnails, one for each case in the switch below.
            Collage_3_1 fragment1 = new Collage_3_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_3_1").commit();
            selectCollage = 3;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g3_1);
            Collag1List.add(R.drawable.g3_2);
            Collag1List.add(R.drawable.g3_3);
            Collag1List.add(R.drawable.g3_4);
            Collag1List.add(R.drawable.g3_5);
            Collag1List.add(R.drawable.g3_6);
            Collag1List.add(R.drawable.g3_7);
            Collag1List.add(R.drawable.g3_8);
            Collag1List.add(R.drawable.g3_9);
            Collag1List.add(R.drawable.g3_10);
            Collag1List.add(R.drawable.g3_11);
            Collag1List.add(R.drawable.g3_12);
            Collag1List.add(R.drawable.g3_13);
            Collag1List.add(R.drawable.g3_14);
            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position p shows Collage_3_(p+1), the layout of thumbnail p in Collag1List.
                    switch (position) {
                        case 0: showCollage(new Collage_3_1(), 3, position); break;
                        case 1: showCollage(new Collage_3_2(), 3, position); break;
                        case 2: showCollage(new Collage_3_3(), 3, position); break;
                        case 3: showCollage(new Collage_3_4(), 3, position); break;
                        case 4: showCollage(new Collage_3_5(), 3, position); break;
                        case 5: showCollage(new Collage_3_6(), 3, position); break;
                        case 6: showCollage(new Collage_3_7(), 3, position); break;
                        case 7: showCollage(new Collage_3_8(), 3, position); break;
                        case 8: showCollage(new Collage_3_9(), 3, position); break;
                        case 9: showCollage(new Collage_3_10(), 3, position); break;
                        case 10: showCollage(new Collage_3_11(), 3, position); break;
                        case 11: showCollage(new Collage_3_12(), 3, position); break;
                        case 12: showCollage(new Collage_3_13(), 3, position); break;
                        case 13: showCollage(new Collage_3_14(), 3, position); break;
                    }
                }
            });
        } else if (Glob.imgcount == 4) {
            // Four photos: twenty-four thumbnails, one for each case in the switch below.
            Collage_4_1 fragment1 = new Collage_4_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_4_1").commit();
            selectCollage =4;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g4_1);
            Collag1List.add(R.drawable.g4_2);
            Collag1List.add(R.drawable.g4_3);
            Collag1List.add(R.drawable.g4_4);
            Collag1List.add(R.drawable.g4_5);
            Collag1List.add(R.drawable.g4_6);
            Collag1List.add(R.drawable.g4_7);
            Collag1List.add(R.drawable.g4_8);
            Collag1List.add(R.drawable.g4_9);
            Collag1List.add(R.drawable.g4_10);
            Collag1List.add(R.drawable.g4_11);
            Collag1List.add(R.drawable.g4_12);
            Collag1List.add(R.drawable.g4_13);
            Collag1List.add(R.drawable.g4_14);
            Collag1List.add(R.drawable.g4_15);
            Collag1List.add(R.drawable.g4_16);
            Collag1List.add(R.drawable.g4_17);
            Collag1List.add(R.drawable.g4_18);
            Collag1List.add(R.drawable.g4_19);
            Collag1List.add(R.drawable.g4_20);
            Collag1List.add(R.drawable.g4_21);
            Collag1List.add(R.drawable.g4_22);
            Collag1List.add(R.drawable.g4_23);
            Collag1List.add(R.drawable.g4_28);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position p shows Collage_4_(p+1), the layout of thumbnail p in Collag1List.
                    switch (position) {
                        case 0: showCollage(new Collage_4_1(), 4, position); break;
                        case 1: showCollage(new Collage_4_2(), 4, position); break;
                        case 2: showCollage(new Collage_4_3(), 4, position); break;
                        case 3: showCollage(new Collage_4_4(), 4, position); break;
                        case 4: showCollage(new Collage_4_5(), 4, position); break;
                        case 5: showCollage(new Collage_4_6(), 4, position); break;
                        case 6: showCollage(new Collage_4_7(), 4, position); break;
                        case 7: showCollage(new Collage_4_8(), 4, position); break;
                        case 8: showCollage(new Collage_4_9(), 4, position); break;
                        case 9: showCollage(new Collage_4_10(), 4, position); break;
                        case 10: showCollage(new Collage_4_11(), 4, position); break;
                        case 11: showCollage(new Collage_4_12(), 4, position); break;
                        case 12: showCollage(new Collage_4_13(), 4, position); break;
                        case 13: showCollage(new Collage_4_14(), 4, position); break;
                        case 14: showCollage(new Collage_4_15(), 4, position); break;
                        case 15: showCollage(new Collage_4_16(), 4, position); break;
                        case 16: showCollage(new Collage_4_17(), 4, position); break;
                        case 17: showCollage(new Collage_4_18(), 4, position); break;
                        case 18: showCollage(new Collage_4_19(), 4, position); break;
                        case 19: showCollage(new Collage_4_20(), 4, position); break;
                        case 20: showCollage(new Collage_4_21(), 4, position); break;
                        case 21: showCollage(new Collage_4_22(), 4, position); break;
                        case 22: showCollage(new Collage_4_23(), 4, position); break;
                        case 23: showCollage(new Collage_4_24(), 4, position); break;
                    }
                }
            });
        } else if (Glob.imgcount == 5) {
            // From five photos on, a separate listener class receives this activity and handles
            // the strip taps.
            Collage_5_1 fragment1 = new Collage_5_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_5_1").commit();
            selectCollage = 5;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g5_1);
            Collag1List.add(R.drawable.g5_2);
            Collag1List.add(R.drawable.g5_3);
            Collag1List.add(R.drawable.g5_4);
            Collag1List.add(R.drawable.g5_5);
            Collag1List.add(R.drawable.g5_6);
            Collag1List.add(R.drawable.g5_7);
            Collag1List.add(R.drawable.g5_8);
            Collag1List.add(R.drawable.g5_9);
            Collag1List.add(R.drawable.g5_10);
            Collag1List.add(R.drawable.g5_11);
            Collag1List.add(R.drawable.g5_12);
            Collag1List.add(R.drawable.g5_13);
            Collag1List.add(R.drawable.g5_14);
            Collag1List.add(R.drawable.g5_15);
            Collag1List.add(R.drawable.g5_16);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            // Collage5LayoutClickListener gets this activity, so it can use the public fields and
            // showCollage.
            hlv_Collage_1.setOnItemClickListener(new Collage5LayoutClickListener(this));
        } else if (Glob.imgcount == 6) {
            Collage_6_1 fragment1 = new Collage_6_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_6_1").commit();
            selectCollage = 6;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g6_1);
            Collag1List.add(R.drawable.g6_2);
            Collag1List.add(R.drawable.g6_3);
            Collag1List.add(R.drawable.g6_4);
            Collag1List.add(R.drawable.g6_5);
            Collag1List.add(R.drawable.g6_6);
            Collag1List.add(R.drawable.g6_7);
            Collag1List.add(R.drawable.g6_8);
            Collag1List.add(R.drawable.g6_9);
            Collag1List.add(R.drawable.g6_10);
            Collag1List.add(R.drawable.g6_11);
            Collag1List.add(R.drawable.g6_12);
            Collag1List.add(R.drawable.g6_13);
            Collag1List.add(R.drawable.g6_14);
            Collag1List.add(R.drawable.g6_15);
            Collag1List.add(R.drawable.g6_16);
            Collag1List.add(R.drawable.g6_17);
            Collag1List.add(R.drawable.g6_18);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new Collage6LayoutClickListener(this));
        } else if (Glob.imgcount == 7) {
            Collage_7_1 fragment1 = new Collage_7_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_7_1").commit();
            selectCollage = 7;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g7_1);
            Collag1List.add(R.drawable.g7_2);
            Collag1List.add(R.drawable.g7_3);
            Collag1List.add(R.drawable.g7_4);
            Collag1List.add(R.drawable.g7_5);
            Collag1List.add(R.drawable.g7_6);
            Collag1List.add(R.drawable.g7_7);
            Collag1List.add(R.drawable.g7_8);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new Collage7LayoutClickListener(this));
        } else if (Glob.imgcount == 8) {
            Collage_8_1 fragment1 = new Collage_8_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_8_1").commit();
            selectCollage = 8;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g8_1);
            Collag1List.add(R.drawable.g8_2);
            Collag1List.add(R.drawable.g8_3);
            Collag1List.add(R.drawable.g8_4);
            Collag1List.add(R.drawable.g8_5);
            Collag1List.add(R.drawable.g8_6);
            Collag1List.add(R.drawable.g8_7);
            Collag1List.add(R.drawable.g8_8);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new Collage8LayoutClickListener(this));
        } else if (Glob.imgcount == 9) {
            Collage_9_1 fragment1 = new Collage_9_1();
            getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment1, "Collage_9_1").commit();
            selectCollage = 9;

            Collag1List = new ArrayList<>();
            Collag1List.add(R.drawable.g9_1);
            Collag1List.add(R.drawable.g9_2);
            Collag1List.add(R.drawable.g9_3);
            Collag1List.add(R.drawable.g9_4);
            Collag1List.add(R.drawable.g9_5);
            Collag1List.add(R.drawable.g9_6);
            Collag1List.add(R.drawable.g9_7);
            Collag1List.add(R.drawable.g9_8);

            bgadpter = new BGAdapter(this, Collag1List);
            hlv_Collage_1.setAdapter(bgadpter);
            hlv_Collage_1.setOnItemClickListener(new Collage9LayoutClickListener(this));
        }
        seekbarCornor.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                try {
                    // If findViewById finds no view with cornorId, view is null, the instanceof
                    // test is false and the slider changes nothing. The catch swallows any other
                    // failure.
                    View view = Iv_FrameLayer.findViewById(cornorId);
                    if (view instanceof ShapeMask) {
                        ((ShapeMask) view).setRoundCorner(value);
                    }
                } catch (Exception e) {
                }
            }

            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });
        seekbarRotation.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
                try {
                    View view = Iv_FrameLayer.findViewById(cornorId);
                    if (view instanceof ShapeMask) {
                        ((ShapeMask) view).setRotateCorner(progress);
                    }
                } catch (Exception unused) {
                }
            }

            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });
        seekbarouter.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
                try {
                    View view = Iv_FrameLayer.findViewById(cornorId);
                    if (view instanceof ShapeMask) {
                        ((ShapeMask) view).setShapeMargin(progress);
                    }
                } catch (Exception unused) {
                }
            }

            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });
        seekbarIner.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
                try {
                    View view = Iv_FrameLayer.findViewById(cornorId);
                    if (view instanceof ShapeMask) {
                        ((ShapeMask) view).setImageMargin(progress);
                    }
                } catch (Exception unused) {
                }
            }

            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });
        // The listeners above look for a ShapeMask in the frame layer, where none is ever placed.
        // These replace them and act on the fragment selectCollage names.
        seekbarCornor.setOnProgressChangeListener(new CollageCornerChangeListener(this));
        seekbarRotation.setOnProgressChangeListener(new CollageRotationChangeListener(this));
        seekbarouter.setOnProgressChangeListener(new CollageOuterMarginChangeListener(this));
        seekbarIner.setOnProgressChangeListener(new CollageInnerMarginChangeListener(this));
        // Before rendering, sticker_view is locked and redrawn, and the controls of tracked
        // stickers are hidden. This keeps editing handles out of the saved bitmap.
        iv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sticker_view.locked = true;
                sticker_view.invalidate();
                removeBorder();
                // Below API 23 storage permission is granted at install time, and
                // checkSelfPermission does not exist there, so the image is saved at once.
                if (Build.VERSION.SDK_INT < 23) {
                    create_Save_Image();

                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    create_Save_Image();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the case that onRequestPermissionsResult handles, and it
                    // saves once the user grants.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each panel button shows one of the six panels (strip, three RecyclerViews, llspace,
        // llspace1) and hides the other five. The sticker, text and color buttons hide all six.
        iv_Frame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.VISIBLE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
            }
        });
        iv_Space.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.VISIBLE);
                llspace1.setVisibility(View.GONE);
            }
        });
        // Shows the second spacing panel with the two margin sliders, after hiding the sticker
        // controls.
        iv_Space1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                removeBorder();
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.VISIBLE);
            }
        });
        iv_Sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hlv_Collage_1.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                // Request code 100 marks a sticker result in onActivityResult.
                startActivityForResult(new Intent(CollageEditingActivity.this, Stickermain_activity.class), 100);
            }
        });

        iv_collage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hlv_Collage_1.setVisibility(View.VISIBLE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
            }
        });
        iv_Text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
                removeBorder();
                // Request code 1000 marks a text result. onActivityResult then reads
                // TextActivity.finalBitmapText.
                startActivityForResult(new Intent(CollageEditingActivity.this, TextActivity.class), 1000);
            }
        });
        iv_bgGradient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                removeBorder();
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.VISIBLE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
            }
        });
        iv_bgcolor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                removeBorder();
                // show does not block, so the panels below are hidden while the dialog is still
                // open. A chosen color clears img_bg's bitmap first, so the solid color shows
                // instead of any image.
                new ColorPickerDialog(CollageEditingActivity.this, Color.RED, new CollageEditingActivity.ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int iColor) {
                        colorid = iColor;
                        img_bg.setImageBitmap(null);
                        img_bg.setBackgroundColor(iColor);
                    }
                }).show();
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.GONE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
            }
        });
        iv_bgcustom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hlv_Collage_1.setVisibility(View.GONE);
                recycle_bg.setVisibility(View.VISIBLE);
                recycle_bggradiant.setVisibility(View.GONE);
                recycle_frame.setVisibility(View.GONE);
                llspace.setVisibility(View.GONE);
                llspace1.setVisibility(View.GONE);
                removeBorder();
            }
        });
    }
    /**
     * Shows the layout tapped in the thumbnail strip for 1 to 4 photos the way the
     * Collage5LayoutClickListener to Collage9LayoutClickListener classes do for 5 to 9: under its
     * class name as tag, with the selectCollage code the slider listeners look up (the photo count
     * for the first layout, then count * 10 + position up to position 10, then count * 100 +
     * position).
     */
    public void showCollage(android.app.Fragment fragment, int count, int position) {
        iv_frm.removeAllViews();
        getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, "Collage_" + count + "_" + (position + 1)).commit();
        // Example: with three photos, position 4 gives 3 * 10 + 4 = 34. With four photos, position
        // 12 gives 4 * 100 + 12 = 412. Position 0 always gives the count, for example 2.
        selectCollage = position == 0 ? count : position <= 10 ? count * 10 + position : count * 100 + position;
    }

    /**
     * Builds a new AdView sized for the full screen width and starts loading it. It is attached to
     * banner_ad only in onResume.
     */
    public final void loadAdaptiveBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get screen width in dp
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)
                getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Pixels divided by density give the width in dp. For example, 1080 px at density 2.75
        // gives 392.7, and the int cast truncates it to 392.
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics
                .widthPixels
                / density;

        // Adaptive banner size for that width
        AdSize adSize
                = AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        this, (int) adWidthPixels);

        // Set adsize to banner
        adView.setAdSize(adSize);

        // Load the ad with ad request
        adView.loadAd(adRequest);
    }
    /**
     * Runs only after the request made from the save button or from this method. Both use code 1.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // A grant saves right away. A denial asks again at once, unless the system would
                // deny it again without asking.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    create_Save_Image();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }

                break;
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Only codes 100 (sticker) and 1000 (text) add a
     * view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                sticker = new StickerImageView(this, this.onTouchSticker);
                sticker.setImageBitmap(null);

                // random - random * 2 equals -random, so a negative draw becomes positive. For
                // example, -5 gives -5 + 10 = 5. Integer.MIN_VALUE stays negative, because random
                // * 2 overflows to 0.
                int random = new Random().nextInt();
                view_id = random;
                if (random < 0) {
                    view_id = random - (random * 2);
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);
                sticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Adding the sticker to FlMainFrame puts it in the render that create_Save_Image
                // saves.
                FlMainFrame.addView(sticker);
            } else if (requestCode == 1000) {
                sticker = new StickerImageView(this, this.onTouchSticker);
                // Takes the bitmap that TextActivity left in its static field before returning
                // RESULT_OK.
                sticker.setImageBitmap(TextActivity.finalBitmapText);

                int random = new Random().nextInt();
                view_id = random;
                if (random < 0) {
                    view_id = random - (random * 2);
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);
                sticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                FlMainFrame.addView(sticker);
            }

        }
    }

    /**
     * Looks up each tracked id in FlMainFrame. An id whose view is gone gives null, fails the
     * instanceof test and is skipped.
     */
    public void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = FlMainFrame.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }
    /**
     * Runs only on the main thread, from the save button or a granted permission. It reads every
     * pixel of the render and writes the file synchronously.
     */
    public final void create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");

        FlMainFrame.setDrawingCacheEnabled(true);
        FlMainFrame.buildDrawingCache();
        View rootView = FlMainFrame;
        // The bitmap takes FlMainFrame's current size. A frame that has not been laid out yet has
        // width or height 0, and createBitmap throws before the try block is reached.
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        // Crop to the bounding box of the non-transparent pixels
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        // left and top hold the smallest x and y of any visible pixel, so they start at the
        // largest possible values, the size. right and bottom hold the largest x and y, and they
        // start at -1 so that any visible pixel replaces them.
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting right by 24 and masking with 255 gives the alpha byte. For example,
                // 0x80FF0000 gives 0x80 = 128, so that pixel counts as visible. An opaque
                // background makes every pixel count, so the whole frame is kept.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // If no pixel has any alpha, right stays -1 and is less than left. In that case the crop
        // box is empty and the result is null.
        if (right < left || bottom < top) {
            finalEditedBitmapImage = null;
        } else {
            // The bounds are inclusive, hence the + 1. For example, left 10 and right 109 give a
            // width of 100.
            finalEditedBitmapImage = Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
        }
        // The folder sits under the external storage root. The result of mkdirs is not checked,
        // and it returns false when the folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Family Photo Frame - Family Photo Collage");
        dir.mkdirs();
        // The name carries the current time in milliseconds, so a new save does not land on the
        // name of an earlier one.
        String fileName = "Image-" + System.currentTimeMillis() + ".jpg";
        file = new File(dir, fileName);
        System.out.println("pathhhh====" + file);
        file.getPath();
        // An existing file is deleted only when the name is already taken.
        if (file.exists()) {
            file.delete();
        }
        // The stream is opened in try-with-resources, so it is closed on every path. JPEG quality
        // 90 drops the alpha channel.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            finalEditedBitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Decoding the file again makes finalEditedBitmapImage the saved JPEG rather than the
            // crop, transparent corners included.
            finalEditedBitmapImage = BitmapFactory.decodeFile(file.getAbsolutePath());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            FlMainFrame.destroyDrawingCache();
            Toast.makeText(CollageEditingActivity.this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        } catch (Throwable th) {
            FlMainFrame.destroyDrawingCache();
            throw th;
        }
        FlMainFrame.destroyDrawingCache();
        // Registers the new file with the media store. The completion callback does nothing, and
        // the code goes on without waiting for it.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });


        // By the time Glob.isOnline is checked, the file has already been written. When it returns
        // false, only the message appears and SaveImageActivity is not opened.
        if (Glob.isOnline(CollageEditingActivity.this)) {
            if (Utils.valueForIntrestitial) {
                // sFun is captured by the ad listener, which stores the close time through it.
                SFun sFun = new SFun(CollageEditingActivity.this);



                // A non-cancelable dialog built from the dialog_ad layout covers the screen while
                // the interstitial loads. Both onAdLoaded and onAdFailedToLoad dismiss it, so
                // either callback releases the screen.
                final Dialog dialog = new Dialog(CollageEditingActivity.this);
                View view = LayoutInflater.from(CollageEditingActivity.this).inflate(R.layout.dialog_ad, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                // set the ad unit ID
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // Prepare an Interstitial Ad Listener
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        Log.e("aaaa", "onAdLoaded: " );
                        dialog.dismiss();
                        // The ad is shown only while this activity is at least STARTED. If the
                        // user has left, the dialog still closes and the ad is kept and shown on
                        // the next start.
                        if (CollageEditingActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                            mInterstitialAd.show();
                        } else {
                            Utils.showWhenStarted(CollageEditingActivity.this, mInterstitialAd);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // The current time in whole seconds, cast to int. It fits while the count
                        // stays at or below 2,147,483,647.
                        int mytime = (int) TimeUnit.MILLISECONDS
                                .toSeconds(System.currentTimeMillis());

                        sFun.setTimeVar("mytime", mytime);
                        // SaveImageActivity opens only after the ad is closed. It also opens on a
                        // load failure, or right away when Utils.valueForIntrestitial is false.
                        startActivity(new Intent(CollageEditingActivity.this, SaveImageActivity.class));
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load closes the waiting dialog and goes straight to
                        // SaveImageActivity without storing a time.
                        dialog.dismiss();
                        startActivity(new Intent(CollageEditingActivity.this, SaveImageActivity.class));
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }
                });
            }else{
                startActivity(new Intent(CollageEditingActivity.this, SaveImageActivity.class));
            }


        }else {
            Toast.makeText(CollageEditingActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
           }

    }
}
