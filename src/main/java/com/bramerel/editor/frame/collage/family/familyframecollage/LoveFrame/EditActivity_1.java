/*
 * Builds a photo-frame collage. onCreate reads the template's family.json into PIPModel slot
 * positions, decodes one photo per slot from the "uris" extra according to Glob.magazinepos, and
 * starts PIPLayout. PIPLayout scales frame0.png and the mask files off the main thread, then
 * places each masked slot. Slots and the frame can be dragged, and a single tap sends one to
 * ImageEditorActivity under request 20, with croping naming where the result goes. Four Volley
 * catalog requests fill the effect strips, and stickers and text come back through
 * onActivityResult. The done button flattens FlnFrame into a JPEG and, when online, opens
 * SaveImageActivity.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.Fragment.Collage_1_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.DemoStickerView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker.StickerImageView;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Effect_DAta.FilmyAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Effect_DAta.FilterAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Effect_DAta.OverlayAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Effect_DAta.ScratchAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Frame_TextActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Frame_insta_activity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Mask.PIPModel;
import com.bramerel.editor.frame.collage.family.familyframecollage.Mask.PanZoomViewDraw;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.SaveImageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view and bitmap fields are static, so they belong to the class rather than to one instance:
 * the touch handlers reach ivMaskImage and tvMaskImage through EditActivity_1, and each new
 * instance overwrites them in onCreate. Slot fields come in parallel sets for slots 0 to 8.
 * ivMaskImage, mask, cropImage, params and the croping value "croping" belong to slot 0, and
 * tvMaskImage1 is its label. From there the suffixes run in step, except that the label of slot k
 * is tvMaskImage(k+1).
 */
public class EditActivity_1 extends AppCompatActivity {
    /**
     * Refers to this same activity; the StickerImageView constructors in onActivityResult take it
     * as their Context.
     */
    public Activity activity = this;
    public static ImageView image;
    public static StickerView sticker_view;

    public ImageView iv_mobyImage;
    /**
     * One PanZoomViewDraw per slot. PIPLayout.onPostExecute gives slot k its mask, layout params
     * and photo. Only slots below magazinepos are made visible there; the others keep the
     * visibility they were inflated with.
     */
    public static PanZoomViewDraw ivMaskImage, ivMaskImage1, ivMaskImage2, ivMaskImage3, ivMaskImage4, ivMaskImage5, ivMaskImage6, ivMaskImage7, ivMaskImage8;
    public static TextView tvMaskImage1, tvMaskImage2, tvMaskImage3, tvMaskImage4, tvMaskImage5, tvMaskImage6, tvMaskImage7, tvMaskImage8, tvMaskImage9;
    /**
     * Decoded photos filled in onCreate from uris in order, so cropImage k holds the photo at uris
     * index k. BitmapFactory.decodeFile returns null when a file cannot be decoded, and that slot
     * then gets a null photo. onBackPressed nulls the first five.
     */
    public static Bitmap cropImage, cropImage1, cropImage2, cropImage3, cropImage4, cropImage5, cropImage6, cropImage7, cropImage8;
    public static StickerImageView sticker;
    /**
     * mask to mask8 are the per-slot masks that PIPLayout.doInBackground decodes and scales. moby
     * is frame0.png stretched to fl_width by fl_height, and it is replaced by the edited frame
     * when ImageEditorActivity returns for "croping_moby". rotateBitmap is assigned only in the
     * single-slot branch of onPostExecute.
     */
    public Bitmap mask, mask1, mask2, mask3, mask4,
            mask5, mask6, mask7, mask8, moby, rotateBitmap;
    public LinearLayout img_Sticker, img_filter, img_text, img_overlay, img_scratch, img_filmy, la_effect, la_filter, la_scratch, la_filmy;
    public static String croping;
    public RecyclerView recycler_view;
    /**
     * Positive random id of the sticker added last. It is stored in stickerviewId so that
     * removeBorder can find the view again through FlnFrame.findViewById.
     */
    public int view_id;
    /**
     * fl_width and fl_height are the editor size in pixels, computed once in onCreate from the
     * screen size. Every mask size and margin is scaled by fl_width / 705 horizontally and
     * fl_height / 900 vertically.
     */
    public int screenWidth, screenHeight, fl_height, fl_width;
    public DisplayMetrics om;
    public GestureDetector gestureDetector;
    public ArrayList<Uri> uris;
    /**
     * Flipped by each click on sticker_view. It starts false, so the first click unlocks the
     * sticker view and sets it to true.
     */
    public boolean boolset1 = false;
    public ImageView imgactivityback, doneimage;
    public ImageView overlay_done, overlay_close, filmy_close, filmy_done, scratch_close, scratch_done, filter_done, filter_close;
    public SeekBar filmy_seekbar, scratch_seekbar, filter_seekbar, effect_seekbar;
    public LinearLayout tab_bar;
    /**
     * Effect layers drawn over the collage. Each panel's close button and the back key clear their
     * layer, and each panel's seek bar sets the layer's alpha.
     */
    public static ImageView img_overlay123, img_scratch123, img_filter123, img_filmy123;
    public RelativeLayout banner_ad;

    public RecyclerView horviewfilmy, horviewscratch, horvieweffect, horviewfilter;
    /**
     * The horizontal manager of recycler_view. It is static and is replaced every time onCreate
     * runs.
     */
    public static LinearLayoutManager manager1;

    /**
     * model and modelss both hold entry 0 of listDataMegazin. model supplies the slot margins in
     * onPostExecute, and modelss the starting margins prepared for the frame view.
     */
    public PIPModel model, modelss;
    public RelativeLayout top;
    /**
     * params to params8 belong to slots 0 to 8 and are kept as fields because the drag handlers
     * change the margins of these same objects on every event and reapply them. params11 belongs
     * to iv_mobyImage.
     */
    public RelativeLayout.LayoutParams params, params1, params2, params3, params4,
            params5, params6, params7, params8, params11;

    public FilmyAdpter_Frame filmyAdpter_frame;
    public ScratchAdpter_Frame scratchAdpter_frame;
    public OverlayAdpter_Frame overlayAdpter_frame;
    public FilterAdpter_Frame filterAdpter_frame;
    /**
     * PIPModel entries parsed from family.json, one per element of its data array, in file order.
     * Only entry 0 is read afterwards, by PIPLayout and for the frame margins.
     */
    public ArrayList listDataMegazin = new ArrayList();
    public AdView adView;
    /**
     * A single queue carries all four catalog requests. It is created in onCreate and stopped in
     * onDestroy, so onDestroy relies on onCreate having reached its creation.
     */
    private RequestQueue requestQueue;
    public TextView loading;
    public static LinearLayout lin_anim;
    public static AVLoadingIndicatorView avi;
    /**
     * Sized to fl_width by fl_height in onCreate, together with FlnFrame.
     */
    public static RelativeLayout flEditor;
    /**
     * The container whose drawing cache becomes the saved image and to which new stickers are
     * added. Its size equals flEditor's.
     */
    public FrameLayout FlnFrame;
    public String str_value;
    /**
     * Result of the last save, decoded back from the written JPEG. Being static, it outlives this
     * instance.
     */
    public static Bitmap finalbitmap;
    /**
     * Path of the last saved JPEG.
     */
    public static File file;

    /**
     * Shows the loading overlay. lin_anim and avi are static fields assigned in onCreate, so both
     * this and stopAnim need onCreate to have run first.
     */
    public static void startAnim() {
        lin_anim.setVisibility(View.VISIBLE);
        avi.show();
    }

    /**
     * Hides the loading overlay. onCreate calls it once so the screen starts without the
     * indicator.
     */
    public static void stopAnim() {
        lin_anim.setVisibility(View.GONE);
        avi.hide();
    }

    /**
     * Creates the banner view and starts its load but does not attach it; onResume adds adView to
     * banner_ad. For that reason this must run before the first onResume, as it does early in
     * onCreate.
     */
    public final void loadAdaptiveBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Adaptive banner sizes are requested in density-independent pixels. For example, a
        // 1080-pixel-wide display with density 2.75 gives 1080 / 2.75 = 392.7, which the int cast
        // truncates to 392.
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // The ads library picks the banner height for this width in the current orientation. The
        // size is fixed when this method runs and is not recomputed on rotation within this code.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
        // A view can have only one parent, and addView throws if the child is already attached. On
        // every resume after the first, adView is therefore detached from its current parent,
        // which can be banner_ad itself, before it is added to banner_ad again.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            banner_ad.addView(adView);
        } else {
            banner_ad.addView(adView);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so catalog requests still waiting in it
        // are not sent once the screen is being destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Handles three request codes. 100 and 1000 each add a new sticker to FlnFrame, and 20 routes
     * the bitmap from ImageEditorActivity to the slot named by croping. Any other request code
     * with RESULT_OK passes both checks and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK, a cancel included, returns here, so the
        // request 20 branch below only ever sees RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 100) {
            sticker = new StickerImageView(activity, onTouchSticker);
            sticker.setImageBitmap(null);
            // Negates a negative id. For -5, view_id -= -10 gives 5, and zero stays zero. Each
            // sticker gets a fresh random id, so two stickers differ only by chance.
            view_id = new Random().nextInt();
            if (view_id < 0) {
                view_id -= view_id * 2;
            }
            sticker.setId(view_id);
            stickerviewId.add(view_id);

            sticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    // Glob.sticker_txt records which kind of sticker was clicked last: false for
                    // image stickers here, true for text stickers in the request 1000 branch.
                    Glob.sticker_txt = false;
                    Intent in = new Intent(EditActivity_1.this, Frame_insta_activity.class);
                    startActivity(in);

                }
            });
            // sticker always points at the newest sticker, while earlier ones stay in FlnFrame.
            // They remain reachable through their ids in stickerviewId.
            FlnFrame.addView(sticker);
        } else if (requestCode == 1000) {
            sticker = new StickerImageView(activity, onTouchSticker);
            sticker.setImageBitmap(Frame_TextActivity.finalBitmapText);

            view_id = new Random().nextInt();
            if (view_id < 0) {
                view_id -= view_id * 2;
            }
            sticker.setId(view_id);
            stickerviewId.add(view_id);
            sticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Glob.sticker_txt = true;
                    Intent intent = new Intent(EditActivity_1.this, Frame_TextActivity.class);
                    startActivityForResult(intent, 1000);
                }
            });
            FlnFrame.addView(sticker);
        }
        // croping picks the slot that receives the edited bitmap. It is assigned right before
        // every launch with request 20. "croping_moby" is the frame itself.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Each slot receives the same static ImageEditorActivity.finalEditeBitmap through
            // setBitmap. croping is compared with equals, so it must not be null here. A value
            // that matches no branch leaves every slot and the frame unchanged.
            if (croping.equals("croping")) {
                ivMaskImage.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping1")) {
                ivMaskImage1.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping2")) {
                ivMaskImage2.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping3")) {
                ivMaskImage3.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping4")) {
                ivMaskImage4.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping5")) {
                ivMaskImage5.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping6")) {
                ivMaskImage6.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping7")) {
                ivMaskImage7.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping8")) {
                ivMaskImage8.setBitmap(ImageEditorActivity.finalEditeBitmap);
            } else if (croping.equals("croping_moby")) {
                moby = ImageEditorActivity.finalEditeBitmap;
                iv_mobyImage.setImageBitmap(moby);
            }
        }
    }

    /**
     * Back first clears Glob.hor_service_list and nulls cropImage to cropImage4, whichever branch
     * follows. If an effect panel is open, back then behaves like that panel's close button: the
     * layer image is dropped and the top bar and tab bar come back. The leave dialog appears only
     * when no panel is open.
     */
    @Override
    public void onBackPressed() {
        Glob.hor_service_list.clear();
        cropImage = null;
        cropImage1 = null;
        cropImage2 = null;
        cropImage3 = null;
        cropImage4 = null;

        // Opening any panel hides the other three, so at most one of these visibility checks is
        // expected to match. They are tested in the order effect, filmy, scratch, filter.
        if (la_effect.getVisibility() == View.VISIBLE) {
            img_overlay123.setImageBitmap(null);
            la_effect.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            tab_bar.setVisibility(View.VISIBLE);
        } else if (la_filmy.getVisibility() == View.VISIBLE) {
            img_filmy123.setImageBitmap(null);
            la_filmy.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            tab_bar.setVisibility(View.VISIBLE);
        } else if (la_scratch.getVisibility() == View.VISIBLE) {
            img_scratch123.setImageBitmap(null);
            la_scratch.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            tab_bar.setVisibility(View.VISIBLE);
        } else if (la_filter.getVisibility() == View.VISIBLE) {
            img_filter123.setImageBitmap(null);
            la_filter.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            tab_bar.setVisibility(View.VISIBLE);

        } else {
            // The positive button, labelled with com_back_canel, only dismisses the dialog. The
            // negative button, labelled with com_back_yes, dismisses it and finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            builder.setMessage(getResources().getString(R.string.com_back_message));
            builder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    dialog.dismiss();

                }

            });
            builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    finish();
                }
            });

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Set-up order matters here. Views are bound first. The banner is created before onResume
     * attaches it. fl_width and fl_height are computed before PIPLayout scales with them.
     * family.json and the photos are loaded synchronously before PIPLayout starts, because its
     * onPostExecute reads listDataMegazin and the cropImage fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity_1);
        getSupportActionBar().hide();
        banner_ad = findViewById(R.id.google_banner);
        getApplicationContext();
        // Must come before the first onResume, which attaches adView and would fail on a null
        // field.
        loadAdaptiveBanner();
        LinearLayout linearLayout = findViewById(R.id.relative_ad);

        avi = findViewById(R.id.avi);
        loading = findViewById(R.id.loading);
        lin_anim = findViewById(R.id.lin_anim);
        FlnFrame = (FrameLayout) findViewById(R.id.FlnFrame);


        // Hides the indicator as soon as lin_anim and avi are bound.
        stopAnim();

        // The caller must pass a "uris" string list. Without it the extra is null and the size
        // call throws. Each string is parsed back into a Uri in order, and that order decides
        // which photo lands in which slot.
        ArrayList<String> uriStrings = getIntent().getStringArrayListExtra("uris");
        uris = new ArrayList<Uri>();
        for (int i = 0; i < uriStrings.size(); ++i) {
            uris.add(Uri.parse(uriStrings.get(i)));
        }
        int pos = getIntent().getIntExtra("pos", 0);

        // One detector serves every slot and the frame. Its listener reports only a single-tap-up,
        // which the touch handlers treat as the signal to open the editor.
        this.gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        recycler_view = findViewById(R.id.recycler_view);
        img_Sticker = findViewById(R.id.img_Sticker);
        img_filter = findViewById(R.id.img_filter);
        img_text = findViewById(R.id.img_text);
        img_overlay = findViewById(R.id.img_overlay);
        img_scratch = findViewById(R.id.img_scratch);
        img_filmy = findViewById(R.id.img_filmy);
        la_effect = findViewById(R.id.la_effect);
        la_filter = findViewById(R.id.la_filter);
        la_scratch = findViewById(R.id.la_scratch);
        la_filmy = findViewById(R.id.la_filmy);
        img_overlay123 = findViewById(R.id.img_overlay123);
        img_filmy123 = findViewById(R.id.img_filmy123);
        img_scratch123 = findViewById(R.id.img_scratch123);
        img_filter123 = findViewById(R.id.img_filter123);
        imgactivityback = findViewById(R.id.imgactivityback);


        flEditor = findViewById(R.id.flEditor);
        iv_mobyImage = findViewById(R.id.iv_mobyImage);
        ivMaskImage = findViewById(R.id.ivMaskImage);
        ivMaskImage1 = findViewById(R.id.ivMaskImage1);
        ivMaskImage2 = findViewById(R.id.ivMaskImage2);
        ivMaskImage3 = findViewById(R.id.ivMaskImage3);
        ivMaskImage4 = findViewById(R.id.ivMaskImage4);
        ivMaskImage5 = findViewById(R.id.ivMaskImage5);
        ivMaskImage6 = findViewById(R.id.ivMaskImage6);
        ivMaskImage7 = findViewById(R.id.ivMaskImage7);
        ivMaskImage8 = findViewById(R.id.ivMaskImage8);
        tvMaskImage1 = findViewById(R.id.tvMaskImage1);
        tvMaskImage2 = findViewById(R.id.tvMaskImage2);
        tvMaskImage3 = findViewById(R.id.tvMaskImage3);
        tvMaskImage4 = findViewById(R.id.tvMaskImage4);
        tvMaskImage5 = findViewById(R.id.tvMaskImage5);
        tvMaskImage6 = findViewById(R.id.tvMaskImage6);
        tvMaskImage7 = findViewById(R.id.tvMaskImage7);
        tvMaskImage8 = findViewById(R.id.tvMaskImage8);
        tvMaskImage9 = findViewById(R.id.tvMaskImage9);
        doneimage = findViewById(R.id.doneimage);
        filter_done = findViewById(R.id.filter_done);
        filter_close = findViewById(R.id.filter_close);
        overlay_close = findViewById(R.id.overlay_close);
        overlay_done = findViewById(R.id.overlay_done);
        filmy_close = findViewById(R.id.filmy_close);
        filmy_done = findViewById(R.id.filmy_done);
        scratch_close = findViewById(R.id.scratch_close);
        scratch_done = findViewById(R.id.scratch_done);
        top = findViewById(R.id.top);
        filmy_seekbar = findViewById(R.id.filmy_seekbar);
        scratch_seekbar = findViewById(R.id.scratch_seekbar);
        filter_seekbar = findViewById(R.id.filter_seekbar);
        effect_seekbar = findViewById(R.id.effect_seekbar);
        tab_bar = findViewById(R.id.tab_bar);
        horviewfilmy = findViewById(R.id.horviewfilmy);
        horviewscratch = findViewById(R.id.horviewscratch);
        horvieweffect = findViewById(R.id.horvieweffect);
        horviewfilter = findViewById(R.id.horviewfilter);

        imgactivityback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each strip gets its own manager,
        // because a LayoutManager cannot be attached to two RecyclerViews.
        LinearLayoutManager hrizontalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horviewfilmy.setLayoutManager(hrizontalLayoutManagaer);
        LinearLayoutManager hrizontalLayoutManagaer2
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horviewscratch.setLayoutManager(hrizontalLayoutManagaer2);
        LinearLayoutManager hrizontalLayoutManagaer1
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horvieweffect.setLayoutManager(hrizontalLayoutManagaer1);
        LinearLayoutManager hrizontalLayoutManagaer3
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horviewfilter.setLayoutManager(hrizontalLayoutManagaer3);

        // Four catalog fetches that differ only in catid and target: 3 filter, 5 filmy, 4 overlay,
        // 6 scratch. Each is a POST, with catid sent as a form parameter. For
        // each item, a Categories with the thumbnail and the full image goes to the *_list list
        // (the full image also to *_list1), and the adapter is built from that list.
        Glob.filter_frame_service_list.clear();
        StringRequest stringRequest13 = new StringRequest(Request.Method.POST, Glob.url("https://api.example/catalog.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers responses on the main thread, which is why the adapter can be
                // set here. A malformed response or a network error shows a short message, and
                // the strip then has no adapter.
                try {
                    // The response must be a JSON object whose data array holds items with
                    // thumb_image and image strings. A missing key throws JSONException. Items
                    // added before that point stay in both lists, but no adapter is set, so the
                    // strip stays empty.
                    JSONObject dataObject = new JSONObject(response);
                    JSONArray jsonArray = dataObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject1 = jsonArray.getJSONObject(i);
                        Categories item = new Categories();
                        item.thumb = dataObject1.getString("thumb_image");
                        item.orignal = dataObject1.getString("image");
                        // The thumbnail and full-image pair goes into the Categories item, and the
                        // full image also goes into the parallel string list, so index i refers to
                        // the same catalog item in both lists.
                        Glob.filter_frame_service_list.add(item);
                        Glob.filter_frame_service_list1.add(dataObject1.getString("image"));

                    }
                    // The adapter receives a reference to the shared Glob list that this callback
                    // has just filled. It is created only after every item of the response has
                    // been added.
                    filterAdpter_frame = new FilterAdpter_Frame(EditActivity_1.this, Glob.filter_frame_service_list);
                    horviewfilter.setAdapter(filterAdpter_frame);

                } catch (JSONException e) {
                    Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("catid", "3");
                return params;
            }
        };
        // The queue is created after the first request is built but before any request is added,
        // and the three later requests reuse it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest13);

        // Same flow as the filter fetch, with catid 5 feeding Glob.filmy_frame_service_list, the
        // parallel filmy list and the adapter of horviewfilmy.
        Glob.filmy_frame_service_list.clear();
        StringRequest stringRequest14 = new StringRequest(Request.Method.POST, Glob.url("https://api.example/catalog.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject dataObject = new JSONObject(response);
                    JSONArray jsonArray = dataObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject1 = jsonArray.getJSONObject(i);
                        Categories item = new Categories();
                        item.thumb = dataObject1.getString("thumb_image");
                        item.orignal = dataObject1.getString("image");
                        Glob.filmy_frame_service_list.add(item);
                        Glob.filmy_frame_service_list1.add(dataObject1.getString("image"));

                    }
                    filmyAdpter_frame = new FilmyAdpter_Frame(EditActivity_1.this, Glob.filmy_frame_service_list);
                    horviewfilmy.setAdapter(filmyAdpter_frame);

                } catch (JSONException e) {
                    Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("catid", "5");
                return params;
            }
        };
        requestQueue.add(stringRequest14);

        // catid 4 feeds Glob.overlay_frame_service_list and the adapter of horvieweffect, the
        // strip inside la_effect that the overlay button opens.
        Glob.overlay_frame_service_list.clear();
        StringRequest stringRequest5 = new StringRequest(Request.Method.POST, Glob.url("https://api.example/catalog.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject dataObject = new JSONObject(response);
                    JSONArray jsonArray = dataObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject1 = jsonArray.getJSONObject(i);
                        Categories item = new Categories();
                        item.thumb = dataObject1.getString("thumb_image");
                        item.orignal = dataObject1.getString("image");
                        Glob.overlay_frame_service_list.add(item);
                        Glob.overlay_frame_service_list1.add(dataObject1.getString("image"));

                    }
                    overlayAdpter_frame = new OverlayAdpter_Frame(EditActivity_1.this, Glob.overlay_frame_service_list);
                    horvieweffect.setAdapter(overlayAdpter_frame);

                } catch (JSONException e) {
                    Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("catid", "4");
                return params;
            }
        };
        requestQueue.add(stringRequest5);

        // catid 6 feeds Glob.scratch_frame_service_list and horviewscratch. The four requests do
        // not depend on each other, so their responses can arrive in any order.
        Glob.scratch_frame_service_list.clear();
        StringRequest stringRequest6 = new StringRequest(Request.Method.POST, Glob.url("https://api.example/catalog.php"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject dataObject = new JSONObject(response);
                    JSONArray jsonArray = dataObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject1 = jsonArray.getJSONObject(i);
                        Categories item = new Categories();
                        item.thumb = dataObject1.getString("thumb_image");
                        item.orignal = dataObject1.getString("image");
                        Glob.scratch_frame_service_list.add(item);
                        Glob.scratch_frame_service_list1.add(dataObject1.getString("image"));

                    }
                    scratchAdpter_frame = new ScratchAdpter_Frame(EditActivity_1.this, Glob.scratch_frame_service_list);
                    horviewscratch.setAdapter(scratchAdpter_frame);

                } catch (JSONException e) {
                    Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditActivity_1.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("catid", "6");
                return params;
            }
        };
        requestQueue.add(stringRequest6);

        // sticker_view is static, and its click listener below switches its lock on and off.
        sticker_view = findViewById(R.id.sticker_view);

        image = findViewById(R.id.image);

        recycler_view = findViewById(R.id.recycler_view);

        // recycler_view is looked up a second time here and gets a horizontal manager, which is
        // also kept in the static manager1.
        recycler_view.setLayoutManager(manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Real pixel size of the default display. Only these two numbers feed the editor size
        // below.
        om = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(om);
        screenHeight = om.heightPixels;
        screenWidth = om.widthPixels;
        // The editor takes 705/720 of the screen width and 900/1280 of its height. On a 1080 by
        // 1920 display, fl_height = 1920 * 900 / 1280 = 1350 and fl_width = 1080 * 705 / 720 =
        // 761400 / 720 = 1057 after integer division.
        fl_height = 900;
        fl_width = 705;
        // Multiplying before dividing keeps integer precision. Dividing first would give 1920 /
        // 1280 = 1, and the height would be only 900.
        fl_height = screenHeight * fl_height / 1280;
        fl_width = screenWidth * fl_width / 720;

        // flEditor and FlnFrame get the same pixel size, so the saved snapshot of FlnFrame has
        // exactly the fl_width by fl_height area that the slots are laid out in.
        flEditor.getLayoutParams().height = fl_height;
        flEditor.getLayoutParams().width = fl_width;

        FlnFrame.getLayoutParams().height = fl_height;
        FlnFrame.getLayoutParams().width = fl_width;


        // family.json is read from the template folder made of SubCategoriesActivity.DirectoryName
        // and Glob.Sub_name, the same folder PIPLayout loads frame0.png and the masks from.
        try {
            File file = new File(SubCategoriesActivity.DirectoryName + Glob.Sub_name + "/family.json");
            Log.e("fileeee====", "dataaaa===" + file);
            String data;
            // The file is memory-mapped read-only over its whole length. Try-with-resources closes
            // the channel and the stream even if mapping or decoding throws.
            try (FileInputStream rStream = new FileInputStream(file);
                 FileChannel rChannel = rStream.getChannel()) {
                ByteBuffer rBuf = rChannel.map(FileChannel.MapMode.READ_ONLY, 0,
                        rChannel.size());
                // The bytes are decoded with the platform default charset, which is enough for the
                // numeric strings read below.
                data = Charset.defaultCharset().decode(rBuf).toString();
            }
            // Every element of data must hold all eighteen keys, mask_x, mask_y and mask_x1 to
            // mask_y8, as numeric strings. getString throws on a missing key, and the Integer
            // constructor throws on text that is not a number.
            JSONArray jsonArray = new JSONObject(data).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String mask_x = jsonObject.getString("mask_x");
                String mask_x1 = jsonObject.getString("mask_x1");
                String mask_y = jsonObject.getString("mask_y");
                String mask_y1 = jsonObject.getString("mask_y1");

                String mask_x2 = jsonObject.getString("mask_x2");
                String mask_y2 = jsonObject.getString("mask_y2");
                String mask_x3 = jsonObject.getString("mask_x3");
                String mask_y3 = jsonObject.getString("mask_y3");
                String mask_x4 = jsonObject.getString("mask_x4");
                String mask_y4 = jsonObject.getString("mask_y4");
                String mask_x5 = jsonObject.getString("mask_x5");
                String mask_y5 = jsonObject.getString("mask_y5");
                String mask_x6 = jsonObject.getString("mask_x6");
                String mask_y6 = jsonObject.getString("mask_y6");
                String mask_x7 = jsonObject.getString("mask_x7");
                String mask_y7 = jsonObject.getString("mask_y7");
                String mask_x8 = jsonObject.getString("mask_x8");
                String mask_y8 = jsonObject.getString("mask_y8");


                // Arguments go in as x,y pairs for slots 0 to 8. A template with fewer slots still
                // needs every pair present for parsing to succeed.
                listDataMegazin.add(new PIPModel(
                        new Integer(mask_x), new Integer(mask_y),
                        new Integer(mask_x1), new Integer(mask_y1),
                        new Integer(mask_x2), new Integer(mask_y2),
                        new Integer(mask_x3), new Integer(mask_y3),
                        new Integer(mask_x4), new Integer(mask_y4),
                        new Integer(mask_x5), new Integer(mask_y5),
                        new Integer(mask_x6), new Integer(mask_y6),
                        new Integer(mask_x7), new Integer(mask_y7),
                        new Integer(mask_x8), new Integer(mask_y8)));
                Log.e("mask_x: ", "" + mask_x);
                Log.e("mask_x: ", "" + mask_x1);
                Log.e("mask_x: ", "" + mask_y);
                Log.e("lissss===", "main  " + listDataMegazin);
            }

        } catch (Exception e2) {
            // Any failure, including a missing file or a bad number, is only logged.
            // listDataMegazin then keeps only the entries completed before it, and PIPLayout needs
            // at least entry 0.
            Log.e("ReadFile: ", "" + e2.getMessage());
        }
        // Glob.magazinepos is used as the slot count, from 1 to 9. Photos 0 to n-1 come from uris
        // 0 to n-1, so uris must hold at least magazinepos entries, or get throws
        // IndexOutOfBoundsException. For magazinepos 3, cropImage, cropImage1 and cropImage2 come
        // from uris 0, 1 and 2. Any other value decodes nothing.
        if (Glob.magazinepos == 1) {
            // Each photo is decoded on the main thread at the full resolution of the file that
            // Collage_1_1.getPath resolves the Uri to.
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
        } else if (Glob.magazinepos == 2) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
        } else if (Glob.magazinepos == 3) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
        } else if (Glob.magazinepos == 4) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
        } else if (Glob.magazinepos == 5) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
            cropImage4 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(4)));
        } else if (Glob.magazinepos == 6) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
            cropImage4 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(4)));
            cropImage5 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(5)));
        } else if (Glob.magazinepos == 7) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
            cropImage4 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(4)));
            cropImage5 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(5)));
            cropImage6 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(6)));
        } else if (Glob.magazinepos == 8) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
            cropImage4 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(4)));
            cropImage5 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(5)));
            cropImage6 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(6)));
            cropImage7 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(7)));
        } else if (Glob.magazinepos == 9) {
            cropImage = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(0)));
            cropImage1 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(1)));
            cropImage2 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(2)));
            cropImage3 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(3)));
            cropImage4 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(4)));
            cropImage5 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(5)));
            cropImage6 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(6)));
            cropImage7 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(7)));
            cropImage8 = BitmapFactory.decodeFile(Collage_1_1.getPath(EditActivity_1.this, this.uris.get(8)));
        }

        // PIPLayout starts only after fl_width, fl_height, listDataMegazin and the cropImage
        // fields are set. The listeners below are registered at once and do not wait for it to
        // finish.
        new PIPLayout().execute(new Void[0]);


        // Saving flattens FlnFrame into a bitmap, writes it as a JPEG and indexes it. Then, only
        // when online, it moves on to SaveImageActivity, with an interstitial in between when
        // Utils.valueForIntrestitial is true.
        doneimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every sticker's controls are hidden through removeBorder before the drawing
                // cache is built, so they are not captured in the saved picture. sticker_view is
                // locked at the same time.
                sticker_view.setLocked(true);
                removeBorder();
                // The drawing cache captures FlnFrame as currently drawn, at its fl_width by
                // fl_height size, including the slots, the frame and any stickers inside it.
                FlnFrame.setDrawingCacheEnabled(true);
                FlnFrame.buildDrawingCache();
                Bitmap bitmap = FlnFrame.getDrawingCache();
                finalbitmap = bitmap;
                sticker_view.setLocked(true);
                // The output folder sits at the root of external storage. mkdirs creates missing
                // parents and does nothing when the folder already exists.
                String root = Environment.getExternalStorageDirectory().toString();
                File folder = new File(new StringBuilder(String.valueOf(root)).append("/").append("Family Photo Frame - Family Photo Collage").toString());
                folder.mkdirs();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Image-");
                // The file name is Image-<current time in milliseconds>.jpg. If that name already
                // exists, the old file is deleted and overwritten.
                stringBuilder.append(System.currentTimeMillis());
                stringBuilder.append(".jpg");
                // file is static, so it still names the latest JPEG after this listener returns.
                file = new File(folder, stringBuilder.toString());
                System.out.println("pathhhh====" + file);
                file.getPath();

                if (file.exists()) {
                    file.delete();


                }
                // The captured bitmap is written as JPEG at quality 90. Try-with-resources closes
                // the stream even when compress throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    finalbitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    // finalbitmap is replaced by the image read back from the written file, so it
                    // no longer refers to the drawing-cache bitmap that the finally block
                    // discards.
                    finalbitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    // A failed write shows a message and returns before the media scan and
                    // navigation. The finally block still destroys the drawing cache on both
                    // paths.
                    e.printStackTrace();
                    Toast.makeText(EditActivity_1.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    FlnFrame.destroyDrawingCache();
                }
                // The scan makes the new JPEG known to the media store so gallery apps can list
                // it. The completion callback does nothing.
                MediaScannerConnection.scanFile(EditActivity_1.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }

                });
                // When offline the file is already written, but only a message is shown and the
                // screen stays as it is.
                if (Glob.isOnline(EditActivity_1.this)) {

                    // With this flag on, navigation waits for the interstitial. With it off, the
                    // code goes straight on to SaveImageActivity.
                    if (Utils.valueForIntrestitial) {
                        SFun sFun = new SFun(EditActivity_1.this);

                        // A non-cancelable dialog covers the screen while the interstitial loads.
                        // Both the loaded and the failed callbacks dismiss it.
                        final Dialog dialog = new Dialog(EditActivity_1.this);

                        View dialogView = LayoutInflater.from(EditActivity_1.this).inflate(R.layout.dialog_ad, null);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        // A new interstitial object is made and loaded on every press of the done
                        // button.
                        final InterstitialAd mInterstitialAd = new InterstitialAd(EditActivity_1.this);
                        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                        // The load ends in onAdLoaded or onAdFailedToLoad. A failed load goes
                        // straight to SaveImageActivity, while a loaded ad is shown and the screen
                        // moves on from onAdClosed.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                Log.e("aaaa", "onAdLoaded: ");
                                dialog.dismiss();
                                // The interstitial is shown only if the activity is at least
                                // STARTED. Otherwise it is kept and shown on the next start.
                                boolean isResumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);

                                // When the activity is STARTED the ad is shown at once. Otherwise
                                // Utils.showWhenStarted receives it along with this activity.
                                if (isResumed) {
                                    mInterstitialAd.show();
                                } else {
                                    Utils.showWhenStarted(EditActivity_1.this, mInterstitialAd);
                                }


                            }

                            // Without a loaded ad the save continues to SaveImageActivity
                            // directly, and no time is recorded.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                dialog.dismiss();


                                Intent intent = new Intent(EditActivity_1.this, SaveImageActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdClosed() {

                                // Before moving on, closing the ad stores the current time in
                                // whole seconds under "mytime" through sFun.setTimeVar. For
                                // example, 5,250 ms becomes 5 seconds.
                                long currentTime = System.currentTimeMillis();
                                int realTime = (int) TimeUnit.MILLISECONDS.toSeconds(currentTime);
                                sFun.setTimeVar("mytime", realTime);

                                Intent intent = new Intent(EditActivity_1.this, SaveImageActivity.class);
                                startActivity(intent);


                            }

                            @Override
                            public void onAdClicked() {

                            }
                        });

                    } else {
                        // Interstitials are switched off, so the save continues immediately.
                        Intent intent = new Intent(EditActivity_1.this, SaveImageActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Shown after the JPEG was already written and scanned. Only the move to
                    // SaveImageActivity is skipped.
                    Toast.makeText(EditActivity_1.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Text goes through Frame_TextActivity under request 1000. On RESULT_OK, onActivityResult
        // adds a new text sticker built from Frame_TextActivity.finalBitmapText.
        img_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(EditActivity_1.this, Frame_TextActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        // The sticker picker is started without a result request, so returning from it does not
        // pass through onActivityResult here.
        img_Sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(EditActivity_1.this, Frame_insta_activity.class);
                startActivity(in);


            }
        });

        // Each click flips the lock: the first unlocks sticker_view, and the next locks it again.
        sticker_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (boolset1) {
                    boolset1 = false;
                    sticker_view.setLocked(true);
                } else {
                    boolset1 = true;
                    sticker_view.setLocked(false);
                }

            }
        });
        // this is filter code

        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a panel hides the other panels, the top bar, the tab bar and
                // recycler_view, then registers fresh listeners on that panel's buttons and seek
                // bar. Each setter replaces the previous listener, so reopening does not stack
                // them. str_value is set only by this button.
                str_value = "filter";
                la_filter.setVisibility(View.VISIBLE);
                la_effect.setVisibility(View.GONE);
                tab_bar.setVisibility(View.GONE);
                la_filmy.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                la_scratch.setVisibility(View.GONE);
                recycler_view.setVisibility(View.GONE);

                // Close drops the filter layer image and brings the bars back. Done hides the
                // panel but keeps the layer.
                filter_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img_filter123.setImageBitmap(null);
                        top.setVisibility(View.VISIBLE);
                        tab_bar.setVisibility(View.VISIBLE);
                        la_filter.setVisibility(View.GONE);
                    }
                });
                filter_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        la_filter.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                        tab_bar.setVisibility(View.VISIBLE);
                    }
                });
                // The progress is applied to both the view alpha and the image alpha of
                // img_filter123. setImageAlpha works on a 0 to 255 scale.
                filter_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        img_filter123.setAlpha(progress);
                        img_filter123.setImageAlpha(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        });

        // The overlay button opens la_effect, whose layer is img_overlay123 and whose seek bar is
        // effect_seekbar. Close and done follow the same split as in the filter panel.
        img_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                la_filter.setVisibility(View.GONE);
                la_effect.setVisibility(View.VISIBLE);
                la_scratch.setVisibility(View.GONE);
                la_filmy.setVisibility(View.GONE);
                tab_bar.setVisibility(View.GONE);
                recycler_view.setVisibility(View.GONE);
                top.setVisibility(View.GONE);


                // Clearing img_overlay123 here is the same step the back key takes when la_effect
                // is open.
                overlay_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img_overlay123.setImageBitmap(null);
                        la_effect.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                        tab_bar.setVisibility(View.VISIBLE);
                    }
                });
                overlay_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        la_effect.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                        tab_bar.setVisibility(View.VISIBLE);
                    }
                });
                // effect_seekbar drives img_overlay123 in the same way filter_seekbar drives the
                // filter layer.
                effect_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        img_overlay123.setAlpha(progress);
                        img_overlay123.setImageAlpha(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });

        // Scratch panel: the same pattern, with scratch_seekbar driving img_scratch123 and
        // scratch_close clearing it.
        img_scratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                la_filter.setVisibility(View.GONE);
                la_effect.setVisibility(View.GONE);
                la_scratch.setVisibility(View.VISIBLE);
                la_filmy.setVisibility(View.GONE);
                tab_bar.setVisibility(View.GONE);
                recycler_view.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                // Close clears the scratch layer, and done leaves it in place. Both restore the
                // tab bar and the top bar.
                scratch_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_bar.setVisibility(View.VISIBLE);
                        img_scratch123.setImageBitmap(null);
                        la_scratch.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                    }
                });
                scratch_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_bar.setVisibility(View.VISIBLE);
                        la_scratch.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                    }
                });
                scratch_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        img_scratch123.setAlpha(progress);
                        img_scratch123.setImageAlpha(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });
        // Filmy panel: the same pattern, with filmy_seekbar driving img_filmy123 and filmy_close
        // clearing it.
        img_filmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                la_filter.setVisibility(View.GONE);
                la_effect.setVisibility(View.GONE);
                tab_bar.setVisibility(View.GONE);
                la_scratch.setVisibility(View.GONE);
                la_filmy.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
                top.setVisibility(View.GONE);

                // Like the other close buttons, this drops the filmy layer image. The back key
                // does the same while la_filmy is visible.
                filmy_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img_filmy123.setImageBitmap(null);
                        tab_bar.setVisibility(View.VISIBLE);
                        la_filmy.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                    }
                });
                filmy_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        la_filmy.setVisibility(View.GONE);
                        top.setVisibility(View.VISIBLE);
                        tab_bar.setVisibility(View.VISIBLE);
                    }
                });
                filmy_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        img_filmy123.setAlpha(progress);
                        img_filmy123.setImageAlpha(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });
    }

    /**
     * Passed to every StickerImageView created in onActivityResult. When a sticker reports a touch
     * through it, removeBorder hides the controls of all stickers listed in stickerviewId.
     */
    public DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };
    /**
     * Ids of the stickers added in onActivityResult, in order of creation.
     */
    public ArrayList<Integer> stickerviewId = new ArrayList<>();

    /**
     * Looks each stored id up under FlnFrame. An id whose view is no longer found gives null and
     * fails the instanceof test. Any other kind of view that happens to share the random id is
     * skipped by the same test.
     */
    public void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = FlnFrame.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }


    /**
     * Loads the template images off the main thread and applies them on it. doInBackground only
     * decodes and scales into fields, and onPostExecute, which AsyncTask runs on the main thread
     * after doInBackground returns, touches the views. AsyncTask makes the field writes of
     * doInBackground visible to onPostExecute.
     */
    public class PIPLayout extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
        }

        /**
         * Reads Glob.magazinepos, fl_width, fl_height and listDataMegazin, which onCreate set
         * before execute. It writes moby, model and the mask fields.
         */
        @Override
        public Void doInBackground(Void... voids) {
            // This path is built only for the log line. Each branch below builds its own copy.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(SubCategoriesActivity.DirectoryName);
            stringBuilder.append(Glob.Sub_name);
            stringBuilder.append("/");
            stringBuilder.append("frame0.png");
            Log.e("juli   ", stringBuilder.toString());

            // The branches differ only in how many masks they load: for n = magazinepos, each
            // loads frame0.png plus mask0.png to mask(n-1).png from the template folder.
            if (Glob.magazinepos == 1) {
                try {

                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    // BitmapFactory.decodeFile returns null for a missing or unreadable file, and
                    // createScaledBitmap then throws, which the catch below absorbs.
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    // frame0.png is stretched to exactly fl_width by fl_height, regardless of its
                    // own aspect ratio, with bilinear filtering off.
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);
                    // Only entry 0 of listDataMegazin is used. If family.json produced no entries,
                    // get throws here, the catch absorbs it, and model stays null.
                    model = (PIPModel) listDataMegazin.get(0);

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(SubCategoriesActivity.DirectoryName);
                    sb3.append(Glob.Sub_name);
                    sb3.append("/");
                    sb3.append("mask0.png");

                    mask = BitmapFactory.decodeFile(sb3.toString());
                    // Masks keep their size relative to the 705 by 900 design. A 300 by 400 mask
                    // with fl_width 1057 and fl_height 1350 becomes 300 * 1057 / 705 = 449 wide
                    // and 400 * 1350 / 900 = 600 high, after integer division.
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 2) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);
                    model = (PIPModel) listDataMegazin.get(0);

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(SubCategoriesActivity.DirectoryName);
                    sb3.append(Glob.Sub_name);
                    sb3.append("/");
                    sb3.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb3.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(SubCategoriesActivity.DirectoryName);
                    sb5.append(Glob.Sub_name);
                    sb5.append("/");
                    sb5.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb5.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 3) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(SubCategoriesActivity.DirectoryName);
                    sb3.append(Glob.Sub_name);
                    sb3.append("/");
                    sb3.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb3.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(SubCategoriesActivity.DirectoryName);
                    sb5.append(Glob.Sub_name);
                    sb5.append("/");
                    sb5.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb5.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 4) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 5) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(SubCategoriesActivity.DirectoryName);
                    sb15.append(Glob.Sub_name);
                    sb15.append("/");
                    sb15.append("mask4.png");
                    mask4 = BitmapFactory.decodeFile(sb15.toString());
                    mask4 = Bitmap.createScaledBitmap(mask4, (fl_width * mask4.getWidth()) / 705, (fl_height * mask4.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 6) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(SubCategoriesActivity.DirectoryName);
                    sb15.append(Glob.Sub_name);
                    sb15.append("/");
                    sb15.append("mask4.png");
                    mask4 = BitmapFactory.decodeFile(sb15.toString());
                    mask4 = Bitmap.createScaledBitmap(mask4, (fl_width * mask4.getWidth()) / 705, (fl_height * mask4.getHeight()) / 900, false);
                    StringBuilder sb17 = new StringBuilder();
                    sb17.append(SubCategoriesActivity.DirectoryName);
                    sb17.append(Glob.Sub_name);
                    sb17.append("/");
                    sb17.append("mask5.png");
                    mask5 = BitmapFactory.decodeFile(sb17.toString());
                    mask5 = Bitmap.createScaledBitmap(mask5, (fl_width * mask5.getWidth()) / 705, (fl_height * mask5.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 7) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(SubCategoriesActivity.DirectoryName);
                    sb15.append(Glob.Sub_name);
                    sb15.append("/");
                    sb15.append("mask4.png");
                    mask4 = BitmapFactory.decodeFile(sb15.toString());
                    mask4 = Bitmap.createScaledBitmap(mask4, (fl_width * mask4.getWidth()) / 705, (fl_height * mask4.getHeight()) / 900, false);
                    StringBuilder sb17 = new StringBuilder();
                    sb17.append(SubCategoriesActivity.DirectoryName);
                    sb17.append(Glob.Sub_name);
                    sb17.append("/");
                    sb17.append("mask5.png");
                    mask5 = BitmapFactory.decodeFile(sb17.toString());
                    mask5 = Bitmap.createScaledBitmap(mask5, (fl_width * mask5.getWidth()) / 705, (fl_height * mask5.getHeight()) / 900, false);
                    StringBuilder sb19 = new StringBuilder();
                    sb19.append(SubCategoriesActivity.DirectoryName);
                    sb19.append(Glob.Sub_name);
                    sb19.append("/");
                    sb19.append("mask6.png");
                    mask6 = BitmapFactory.decodeFile(sb19.toString());
                    mask6 = Bitmap.createScaledBitmap(mask6, (fl_width * mask6.getWidth()) / 705, (fl_height * mask6.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 8) {
                try {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(SubCategoriesActivity.DirectoryName);
                    sb15.append(Glob.Sub_name);
                    sb15.append("/");
                    sb15.append("mask4.png");
                    mask4 = BitmapFactory.decodeFile(sb15.toString());
                    mask4 = Bitmap.createScaledBitmap(mask4, (fl_width * mask4.getWidth()) / 705, (fl_height * mask4.getHeight()) / 900, false);
                    StringBuilder sb17 = new StringBuilder();
                    sb17.append(SubCategoriesActivity.DirectoryName);
                    sb17.append(Glob.Sub_name);
                    sb17.append("/");
                    sb17.append("mask5.png");
                    mask5 = BitmapFactory.decodeFile(sb17.toString());
                    mask5 = Bitmap.createScaledBitmap(mask5, (fl_width * mask5.getWidth()) / 705, (fl_height * mask5.getHeight()) / 900, false);
                    StringBuilder sb19 = new StringBuilder();
                    sb19.append(SubCategoriesActivity.DirectoryName);
                    sb19.append(Glob.Sub_name);
                    sb19.append("/");
                    sb19.append("mask6.png");
                    mask6 = BitmapFactory.decodeFile(sb19.toString());
                    mask6 = Bitmap.createScaledBitmap(mask6, (fl_width * mask6.getWidth()) / 705, (fl_height * mask6.getHeight()) / 900, false);
                    StringBuilder sb21 = new StringBuilder();
                    sb21.append(SubCategoriesActivity.DirectoryName);
                    sb21.append(Glob.Sub_name);
                    sb21.append("/");
                    sb21.append("mask7.png");
                    mask7 = BitmapFactory.decodeFile(sb21.toString());
                    mask7 = Bitmap.createScaledBitmap(mask7, (fl_width * mask7.getWidth()) / 705, (fl_height * mask7.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Glob.magazinepos == 9) {
                try {

                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(SubCategoriesActivity.DirectoryName);
                    sb1.append(Glob.Sub_name);
                    sb1.append("/");
                    sb1.append("frame0.png");
                    moby = BitmapFactory.decodeFile(sb1.toString());
                    moby = Bitmap.createScaledBitmap(moby, fl_width, fl_height, false);

                    model = (PIPModel) listDataMegazin.get(0);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(SubCategoriesActivity.DirectoryName);
                    sb7.append(Glob.Sub_name);
                    sb7.append("/");
                    sb7.append("mask0.png");
                    mask = BitmapFactory.decodeFile(sb7.toString());
                    mask = Bitmap.createScaledBitmap(mask, (fl_width * mask.getWidth()) / 705, (fl_height * mask.getHeight()) / 900, false);

                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(SubCategoriesActivity.DirectoryName);
                    sb9.append(Glob.Sub_name);
                    sb9.append("/");
                    sb9.append("mask1.png");
                    mask1 = BitmapFactory.decodeFile(sb9.toString());
                    mask1 = Bitmap.createScaledBitmap(mask1, (fl_width * mask1.getWidth()) / 705, (fl_height * mask1.getHeight()) / 900, false);

                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(SubCategoriesActivity.DirectoryName);
                    sb11.append(Glob.Sub_name);
                    sb11.append("/");
                    sb11.append("mask2.png");
                    mask2 = BitmapFactory.decodeFile(sb11.toString());
                    mask2 = Bitmap.createScaledBitmap(mask2, (fl_width * mask2.getWidth()) / 705, (fl_height * mask2.getHeight()) / 900, false);

                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(SubCategoriesActivity.DirectoryName);
                    sb13.append(Glob.Sub_name);
                    sb13.append("/");
                    sb13.append("mask3.png");
                    mask3 = BitmapFactory.decodeFile(sb13.toString());
                    mask3 = Bitmap.createScaledBitmap(mask3, (fl_width * mask3.getWidth()) / 705, (fl_height * mask3.getHeight()) / 900, false);

                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(SubCategoriesActivity.DirectoryName);
                    sb15.append(Glob.Sub_name);
                    sb15.append("/");
                    sb15.append("mask4.png");
                    mask4 = BitmapFactory.decodeFile(sb15.toString());
                    mask4 = Bitmap.createScaledBitmap(mask4, (fl_width * mask4.getWidth()) / 705, (fl_height * mask4.getHeight()) / 900, false);

                    StringBuilder sb17 = new StringBuilder();
                    sb17.append(SubCategoriesActivity.DirectoryName);
                    sb17.append(Glob.Sub_name);
                    sb17.append("/");
                    sb17.append("mask5.png");
                    mask5 = BitmapFactory.decodeFile(sb17.toString());
                    mask5 = Bitmap.createScaledBitmap(mask5, (fl_width * mask5.getWidth()) / 705, (fl_height * mask5.getHeight()) / 900, false);

                    StringBuilder sb19 = new StringBuilder();
                    sb19.append(SubCategoriesActivity.DirectoryName);
                    sb19.append(Glob.Sub_name);
                    sb19.append("/");
                    sb19.append("mask6.png");
                    mask6 = BitmapFactory.decodeFile(sb19.toString());
                    mask6 = Bitmap.createScaledBitmap(mask6, (fl_width * mask6.getWidth()) / 705, (fl_height * mask6.getHeight()) / 900, false);

                    StringBuilder sb21 = new StringBuilder();
                    sb21.append(SubCategoriesActivity.DirectoryName);
                    sb21.append(Glob.Sub_name);
                    sb21.append("/");
                    sb21.append("mask7.png");
                    mask7 = BitmapFactory.decodeFile(sb21.toString());
                    mask7 = Bitmap.createScaledBitmap(mask7, (fl_width * mask7.getWidth()) / 705, (fl_height * mask7.getHeight()) / 900, false);

                    StringBuilder sb23 = new StringBuilder();
                    sb23.append(SubCategoriesActivity.DirectoryName);
                    sb23.append(Glob.Sub_name);
                    sb23.append("/");
                    sb23.append("mask8.png");
                    mask8 = BitmapFactory.decodeFile(sb23.toString());
                    mask8 = Bitmap.createScaledBitmap(mask8, (fl_width * mask8.getWidth()) / 705, (fl_height * mask8.getHeight()) / 900, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Nothing is returned, because all results travel through the fields.
            return null;
        }


        /**
         * Places the slots on the main thread. Slot k gets its mask, a layout params object sized
         * to mask k with margins scaled from entry 0's pair for k, and its photo, and its label
         * shares that params object. After the chain, slot 0 and the frame are finished in common
         * code, and touch handlers are attached to all nine slots and the frame.
         */
        @Override
        public void onPostExecute(Void aVoid) {

            // Every branch assigns params, and the common code after the chain applies params to
            // ivMaskImage and reads moby. This step therefore relies on magazinepos being 1 to 9
            // and on the background loads having succeeded.
            if (Glob.magazinepos == 1) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                // Margins scale like sizes. mask_x 100 with fl_width 1057 gives 100 * 1057 / 705 =
                // 149 after integer division, and mask_y 50 with fl_height 1350 gives 50 * 1350 /
                // 900 = 75.
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;
                // Only the single-slot branch sets rotateBitmap, and it sets it to the one photo.
                rotateBitmap = cropImage;
            } else if (Glob.magazinepos == 2) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                // Slots after the first are made visible here. Slot 0 is not, so its visibility
                // comes from the inflated layout or from its own tap handler.
                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                // ivMaskImage1 and tvMaskImage2 share the params1 object. The drag handler edits
                // params1 and reapplies it to both, so the label follows the slot.
                ivMaskImage1.setLayoutParams(params1);
                ivMaskImage1.setImageBitmap(cropImage1);
                // Redraws slot 1 with its new mask and photo.
                ivMaskImage1.invalidate();
                tvMaskImage2.setLayoutParams(params1);
            } else if (Glob.magazinepos == 3) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 4) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 5) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);

                ivMaskImage4.setVisibility(View.VISIBLE);
                ivMaskImage4.setMask(mask4);
                params4 = new RelativeLayout.LayoutParams(mask4.getWidth(), mask4.getHeight());
                params4.leftMargin = (fl_width * model.mask_x4) / 705;
                params4.topMargin = (fl_height * model.mask_y4) / 900;

                ivMaskImage4.setLayoutParams(params4);
                ivMaskImage4.setImageBitmap(cropImage4);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                tvMaskImage5.setLayoutParams(params4);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 6) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);

                ivMaskImage4.setVisibility(View.VISIBLE);
                ivMaskImage4.setMask(mask4);
                params4 = new RelativeLayout.LayoutParams(mask4.getWidth(), mask4.getHeight());
                params4.leftMargin = (fl_width * model.mask_x4) / 705;
                params4.topMargin = (fl_height * model.mask_y4) / 900;

                ivMaskImage4.setLayoutParams(params4);

                ivMaskImage5.setVisibility(View.VISIBLE);
                ivMaskImage5.setMask(mask5);
                params5 = new RelativeLayout.LayoutParams(mask5.getWidth(), mask5.getHeight());
                params5.leftMargin = (fl_width * model.mask_x5) / 705;
                params5.topMargin = (fl_height * model.mask_y5) / 900;

                ivMaskImage5.setLayoutParams(params5);
                ivMaskImage5.setImageBitmap(cropImage5);
                ivMaskImage4.setImageBitmap(cropImage4);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                tvMaskImage5.setLayoutParams(params4);
                tvMaskImage6.setLayoutParams(params5);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 7) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);

                ivMaskImage4.setVisibility(View.VISIBLE);
                ivMaskImage4.setMask(mask4);
                params4 = new RelativeLayout.LayoutParams(mask4.getWidth(), mask4.getHeight());
                params4.leftMargin = (fl_width * model.mask_x4) / 705;
                params4.topMargin = (fl_height * model.mask_y4) / 900;

                ivMaskImage4.setLayoutParams(params4);

                ivMaskImage5.setVisibility(View.VISIBLE);
                ivMaskImage5.setMask(mask5);
                params5 = new RelativeLayout.LayoutParams(mask5.getWidth(), mask5.getHeight());
                params5.leftMargin = (fl_width * model.mask_x5) / 705;
                params5.topMargin = (fl_height * model.mask_y5) / 900;

                ivMaskImage5.setLayoutParams(params5);

                ivMaskImage6.setVisibility(View.VISIBLE);
                ivMaskImage6.setMask(mask6);
                params6 = new RelativeLayout.LayoutParams(mask6.getWidth(), mask6.getHeight());
                params6.leftMargin = (fl_width * model.mask_x6) / 705;
                params6.topMargin = (fl_height * model.mask_y6) / 900;

                ivMaskImage6.setLayoutParams(params6);
                ivMaskImage6.setImageBitmap(cropImage6);
                ivMaskImage5.setImageBitmap(cropImage5);
                ivMaskImage4.setImageBitmap(cropImage4);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                tvMaskImage5.setLayoutParams(params4);
                tvMaskImage6.setLayoutParams(params5);
                tvMaskImage7.setLayoutParams(params6);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 8) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);

                ivMaskImage4.setVisibility(View.VISIBLE);
                ivMaskImage4.setMask(mask4);
                params4 = new RelativeLayout.LayoutParams(mask4.getWidth(), mask4.getHeight());
                params4.leftMargin = (fl_width * model.mask_x4) / 705;
                params4.topMargin = (fl_height * model.mask_y4) / 900;

                ivMaskImage4.setLayoutParams(params4);

                ivMaskImage5.setVisibility(View.VISIBLE);
                ivMaskImage5.setMask(mask5);
                params5 = new RelativeLayout.LayoutParams(mask5.getWidth(), mask5.getHeight());
                params5.leftMargin = (fl_width * model.mask_x5) / 705;
                params5.topMargin = (fl_height * model.mask_y5) / 900;

                ivMaskImage5.setLayoutParams(params5);

                ivMaskImage6.setVisibility(View.VISIBLE);
                ivMaskImage6.setMask(mask6);
                params6 = new RelativeLayout.LayoutParams(mask6.getWidth(), mask6.getHeight());
                params6.leftMargin = (fl_width * model.mask_x6) / 705;
                params6.topMargin = (fl_height * model.mask_y6) / 900;

                ivMaskImage6.setLayoutParams(params6);

                ivMaskImage7.setVisibility(View.VISIBLE);
                ivMaskImage7.setMask(mask7);
                params7 = new RelativeLayout.LayoutParams(mask7.getWidth(), mask7.getHeight());
                params7.leftMargin = (fl_width * model.mask_x7) / 705;
                params7.topMargin = (fl_height * model.mask_y7) / 900;

                ivMaskImage7.setLayoutParams(params7);
                ivMaskImage7.setImageBitmap(cropImage7);
                ivMaskImage6.setImageBitmap(cropImage6);
                ivMaskImage5.setImageBitmap(cropImage5);
                ivMaskImage4.setImageBitmap(cropImage4);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                tvMaskImage5.setLayoutParams(params4);
                tvMaskImage6.setLayoutParams(params5);
                tvMaskImage7.setLayoutParams(params6);
                tvMaskImage8.setLayoutParams(params7);
                ivMaskImage1.invalidate();
            } else if (Glob.magazinepos == 9) {
                ivMaskImage.setMask(mask);
                params = new RelativeLayout.LayoutParams(mask.getWidth(), mask.getHeight());
                params.leftMargin = (fl_width * model.mask_x) / 705;
                params.topMargin = (fl_height * model.mask_y) / 900;

                ivMaskImage1.setVisibility(View.VISIBLE);
                ivMaskImage1.setMask(mask1);
                params1 = new RelativeLayout.LayoutParams(mask1.getWidth(), mask1.getHeight());
                params1.leftMargin = (fl_width * model.mask_x1) / 705;
                params1.topMargin = (fl_height * model.mask_y1) / 900;

                ivMaskImage1.setLayoutParams(params1);

                ivMaskImage2.setVisibility(View.VISIBLE);
                ivMaskImage2.setMask(mask2);
                params2 = new RelativeLayout.LayoutParams(mask2.getWidth(), mask2.getHeight());
                params2.leftMargin = (fl_width * model.mask_x2) / 705;
                params2.topMargin = (fl_height * model.mask_y2) / 900;

                ivMaskImage2.setLayoutParams(params2);

                ivMaskImage3.setVisibility(View.VISIBLE);
                ivMaskImage3.setMask(mask3);
                params3 = new RelativeLayout.LayoutParams(mask3.getWidth(), mask3.getHeight());
                params3.leftMargin = (fl_width * model.mask_x3) / 705;
                params3.topMargin = (fl_height * model.mask_y3) / 900;

                ivMaskImage3.setLayoutParams(params3);

                ivMaskImage4.setVisibility(View.VISIBLE);
                ivMaskImage4.setMask(mask4);
                params4 = new RelativeLayout.LayoutParams(mask4.getWidth(), mask4.getHeight());
                params4.leftMargin = (fl_width * model.mask_x4) / 705;
                params4.topMargin = (fl_height * model.mask_y4) / 900;

                ivMaskImage4.setLayoutParams(params4);

                ivMaskImage5.setVisibility(View.VISIBLE);
                ivMaskImage5.setMask(mask5);
                params5 = new RelativeLayout.LayoutParams(mask5.getWidth(), mask5.getHeight());
                params5.leftMargin = (fl_width * model.mask_x5) / 705;
                params5.topMargin = (fl_height * model.mask_y5) / 900;

                ivMaskImage5.setLayoutParams(params5);

                ivMaskImage6.setVisibility(View.VISIBLE);
                ivMaskImage6.setMask(mask6);
                params6 = new RelativeLayout.LayoutParams(mask6.getWidth(), mask6.getHeight());
                params6.leftMargin = (fl_width * model.mask_x6) / 705;
                params6.topMargin = (fl_height * model.mask_y6) / 900;

                ivMaskImage6.setLayoutParams(params6);

                ivMaskImage7.setVisibility(View.VISIBLE);
                ivMaskImage7.setMask(mask7);
                params7 = new RelativeLayout.LayoutParams(mask7.getWidth(), mask7.getHeight());
                params7.leftMargin = (fl_width * model.mask_x7) / 705;
                params7.topMargin = (fl_height * model.mask_y7) / 900;

                ivMaskImage7.setLayoutParams(params7);

                ivMaskImage8.setVisibility(View.VISIBLE);
                ivMaskImage8.setMask(mask8);
                params8 = new RelativeLayout.LayoutParams(mask8.getWidth(), mask8.getHeight());
                params8.leftMargin = (fl_width * model.mask_x8) / 705;
                params8.topMargin = (fl_height * model.mask_y8) / 900;

                ivMaskImage8.setLayoutParams(params8);
                ivMaskImage8.setImageBitmap(cropImage8);
                ivMaskImage7.setImageBitmap(cropImage7);
                ivMaskImage6.setImageBitmap(cropImage6);
                ivMaskImage5.setImageBitmap(cropImage5);
                ivMaskImage4.setImageBitmap(cropImage4);
                ivMaskImage3.setImageBitmap(cropImage3);
                ivMaskImage2.setImageBitmap(cropImage2);
                ivMaskImage1.setImageBitmap(cropImage1);
                tvMaskImage2.setLayoutParams(params1);
                tvMaskImage3.setLayoutParams(params2);
                tvMaskImage4.setLayoutParams(params3);
                tvMaskImage5.setLayoutParams(params4);
                tvMaskImage6.setLayoutParams(params5);
                tvMaskImage7.setLayoutParams(params6);
                tvMaskImage8.setLayoutParams(params7);
                tvMaskImage9.setLayoutParams(params8);
                ivMaskImage1.invalidate();
            }

            // Slot 0 is finished here instead of in the branches. It takes params, its label
            // tvMaskImage1 shares them, and it receives cropImage, which is null if the first
            // photo could not be decoded.
            ivMaskImage.setLayoutParams(params);
            tvMaskImage1.setLayoutParams(params);
            ivMaskImage.setImageBitmap(cropImage);
            ivMaskImage.invalidate();

            // The frame view shows moby. params11 is built from moby's size and entry 0's first
            // pair, but it is applied only when the frame is first dragged; until then
            // iv_mobyImage keeps the params it was inflated with.
            iv_mobyImage.setImageBitmap(moby);
            modelss = (PIPModel) listDataMegazin.get(0);
            params11 = new RelativeLayout.LayoutParams(moby.getWidth(), moby.getHeight());
            params11.leftMargin = (fl_width * modelss.mask_x) / 705;
            params11.topMargin = (fl_height * modelss.mask_y) / 900;

            Log.e("leftMargin", "" + params11.leftMargin);
            Log.e("topMargin", "" + params11.topMargin);
            // Touches on the frame: a single tap opens ImageEditorActivity with moby as the frame
            // to edit, and down and move events drag it by changing params11.
            iv_mobyImage.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector returns true only for the up event that ends a tap, because
                    // SingleTapConfirm overrides only onSingleTapUp. The down event that starts a
                    // tap therefore still takes the drag branch and moves the view.
                    if (gestureDetector.onTouchEvent(event)) {
                        // ImageEditorActivity.isChecked acts as a gate. The editor opens only when
                        // it equals 1, and it is set to 0 before launching, so further taps are
                        // ignored until something sets it back to 1. Slots 1 to 8 use the same
                        // gate.
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        // "croping_moby" routes the result into moby, and
                        // ImageEditorActivity.frame receives the current frame before the editor
                        // starts.
                        croping = "croping_moby";
                        ImageEditorActivity.frame = moby;
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        // Dragging centers the view horizontally under the finger, with touch
                        // coordinates taken relative to the view. With leftMargin 149, touch x 200
                        // and a view width of 1057, the new margin is (int) 349 - 528 = -179.
                        params11.leftMargin = ((int) (((float) params11.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        // Vertically, the margin grows by the touch y less height / 200. With
                        // topMargin 75, touch y 300 and a height of 1350, it becomes 375 - 6 =
                        // 369.
                        params11.topMargin = ((int) (((float) params11.topMargin) + event.getY())) - (v.getHeight() / 200);
                        iv_mobyImage.setLayoutParams(params11);
                        Log.e("leftMargin", "" + params11.leftMargin);
                        Log.e("topMargin", "" + params11.topMargin);
                        return true;
                    } else {
                        // Other actions, such as up and cancel, leave the frame where it is, and
                        // the event is still consumed.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            Log.d("PROFIX", "Action was MOVE");
                            RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                            params11.leftMargin = ((int) (((float) params11.leftMargin) + event.getX())) - (v.getWidth() / 2);
                            params11.topMargin = ((int) (((float) params11.topMargin) + event.getY())) - (v.getHeight() / 200);
                            iv_mobyImage.setLayoutParams(params11);
                            Log.e("leftMargin", "" + params11.leftMargin);
                            Log.e("topMargin", "" + params11.topMargin);
                        }
                    }
                    return true;
                }
            });

            // Slot 0 orders its checks differently from the other slots. Non-tap events drag it, a
            // tap while slot 0 is not visible only makes it visible, and only a tap on a visible
            // slot 0 can open the editor.
            ivMaskImage.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    // Every non-tap event, up included, reapplies params to tvMaskImage1, which
                    // keeps the label over the slot.
                    if (!gestureDetector.onTouchEvent(event)) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            Log.d("PROFIX", "Action was DOWN");
                            v.setVisibility(View.VISIBLE);

                            RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                            // The same arithmetic as the frame drag, applied to params, which
                            // ivMaskImage and tvMaskImage1 share.
                            params.leftMargin = ((int) (event.getX() + ((float) params.leftMargin))) - (v.getWidth() / 2);
                            params.topMargin = ((int) (((float) params.topMargin) + event.getY())) - (v.getHeight() / 200);
                            EditActivity_1.ivMaskImage.setLayoutParams(params);
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            Log.d("PROFIX", "Action was MOVE");
                            RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                            params.leftMargin = ((int) (((float) params.leftMargin) + event.getX())) - (v.getWidth() / 2);
                            params.topMargin = ((int) (((float) params.topMargin) + event.getY())) - (v.getHeight() / 200);
                            EditActivity_1.ivMaskImage.setLayoutParams(params);
                        }
                        EditActivity_1.tvMaskImage1.setLayoutParams(EditActivity_1.this.params);
                    } else if (EditActivity_1.ivMaskImage.getVisibility() != View.VISIBLE) {
                        v.setVisibility(View.VISIBLE);
                    } else if (ImageEditorActivity.isChecked != 1) {
                        return true;
                    } else {
                        // The result for "croping" lands in ivMaskImage through setBitmap in
                        // onActivityResult. isChecked drops to 0 before the launch, which closes
                        // the gate behind this tap.
                        croping = "croping";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        EditActivity_1.this.startActivityForResult(i, 20);
                    }
                    return true;
                }
            });
            // Slots 1 to 8 share one shape. A tap opens the editor with croping1 to croping8 under
            // the isChecked gate, down and move drag the slot through its params field, and every
            // event that is not a tap reapplies those params to the slot's label, tvMaskImage2 for
            // slot 1.
            ivMaskImage1.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping1";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        // params1 is the object that onPostExecute gave to both ivMaskImage1 and
                        // tvMaskImage2, so editing its margins and reapplying it moves the slot
                        // here and the label a few lines below.
                        params1.leftMargin = ((int) (event.getX() + ((float) params1.leftMargin))) - (v.getWidth() / 2);
                        params1.topMargin = ((int) (((float) params1.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage1.setLayoutParams(params1);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params1.leftMargin = ((int) (((float) params1.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params1.topMargin = ((int) (((float) params1.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage1.setLayoutParams(params1);
                    }
                    // This also runs for the up event, so the label is realigned once more when
                    // the finger lifts.
                    EditActivity_1.tvMaskImage2.setLayoutParams(EditActivity_1.this.params1);
                    return true;
                }
            });
            // Slot 2 handler: croping2 on tap, params2 for dragging, tvMaskImage3 as the label.
            ivMaskImage2.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping2";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params2.leftMargin = ((int) (event.getX() + ((float) params2.leftMargin))) - (v.getWidth() / 2);
                        params2.topMargin = ((int) (((float) params2.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage2.setLayoutParams(params2);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params2.leftMargin = ((int) (((float) params2.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params2.topMargin = ((int) (((float) params2.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage2.setLayoutParams(params2);
                    }
                    EditActivity_1.tvMaskImage3.setLayoutParams(EditActivity_1.this.params2);
                    return true;
                }
            });
            // Slot 3 handler: croping3 on tap, params3 for dragging, tvMaskImage4 as the label.
            ivMaskImage3.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping3";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params3.leftMargin = ((int) (event.getX() + ((float) params3.leftMargin))) - (v.getWidth() / 2);
                        params3.topMargin = ((int) (((float) params3.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage3.setLayoutParams(params3);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params3.leftMargin = ((int) (((float) params3.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params3.topMargin = ((int) (((float) params3.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage3.setLayoutParams(params3);
                    }
                    EditActivity_1.tvMaskImage4.setLayoutParams(EditActivity_1.this.params3);
                    return true;
                }
            });
            // Slot 4 handler: croping4 on tap, params4 for dragging, tvMaskImage5 as the label.
            ivMaskImage4.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping4";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params4.leftMargin = ((int) (event.getX() + ((float) params4.leftMargin))) - (v.getWidth() / 2);
                        params4.topMargin = ((int) (((float) params4.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage4.setLayoutParams(params4);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params4.leftMargin = ((int) (((float) params4.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params4.topMargin = ((int) (((float) params4.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage4.setLayoutParams(params4);
                    }
                    EditActivity_1.tvMaskImage5.setLayoutParams(EditActivity_1.this.params4);
                    return true;
                }
            });
            // Slot 5 handler: croping5 on tap, params5 for dragging, tvMaskImage6 as the label.
            ivMaskImage5.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping5";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params5.leftMargin = ((int) (event.getX() + ((float) params5.leftMargin))) - (v.getWidth() / 2);
                        params5.topMargin = ((int) (((float) params5.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage5.setLayoutParams(params5);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params5.leftMargin = ((int) (((float) params5.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params5.topMargin = ((int) (((float) params5.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage5.setLayoutParams(params5);
                    }
                    EditActivity_1.tvMaskImage6.setLayoutParams(EditActivity_1.this.params5);
                    return true;
                }
            });
            // Slot 6 handler: croping6 on tap, params6 for dragging, tvMaskImage7 as the label.
            ivMaskImage6.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping6";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params6.leftMargin = ((int) (event.getX() + ((float) params6.leftMargin))) - (v.getWidth() / 2);
                        params6.topMargin = ((int) (((float) params6.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage6.setLayoutParams(params6);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params6.leftMargin = ((int) (((float) params6.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params6.topMargin = ((int) (((float) params6.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage6.setLayoutParams(params6);
                    }
                    EditActivity_1.tvMaskImage7.setLayoutParams(EditActivity_1.this.params6);
                    return true;
                }
            });
            // Slot 7 handler: croping7 on tap, params7 for dragging, tvMaskImage8 as the label.
            ivMaskImage7.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping7";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params7.leftMargin = ((int) (event.getX() + ((float) params7.leftMargin))) - (v.getWidth() / 2);
                        params7.topMargin = ((int) (((float) params7.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage7.setLayoutParams(params7);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params7.leftMargin = ((int) (((float) params7.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params7.topMargin = ((int) (((float) params7.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage7.setLayoutParams(params7);
                    }
                    EditActivity_1.tvMaskImage8.setLayoutParams(EditActivity_1.this.params7);
                    return true;
                }
            });
            // Slot 8 handler, the last one: croping8 on tap, params8 for dragging, tvMaskImage9 as
            // the label.
            ivMaskImage8.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        if (ImageEditorActivity.isChecked != 1) {
                            return true;
                        }
                        croping = "croping8";
                        ImageEditorActivity.isChecked = 0;
                        Intent i = new Intent(EditActivity_1.this, ImageEditorActivity.class);
                        startActivityForResult(i, 20);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("PROFIX", "Action was DOWN");
                        v.setVisibility(View.VISIBLE);

                        RelativeLayout.MarginLayoutParams mlp = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params8.leftMargin = ((int) (event.getX() + ((float) params8.leftMargin))) - (v.getWidth() / 2);
                        params8.topMargin = ((int) (((float) params8.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage8.setLayoutParams(params8);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        Log.d("PROFIX", "Action was MOVE");
                        RelativeLayout.MarginLayoutParams mlp2 = (RelativeLayout.MarginLayoutParams) v.getLayoutParams();
                        params8.leftMargin = ((int) (((float) params8.leftMargin) + event.getX())) - (v.getWidth() / 2);
                        params8.topMargin = ((int) (((float) params8.topMargin) + event.getY())) - (v.getHeight() / 200);
                        EditActivity_1.ivMaskImage8.setLayoutParams(params8);
                    }
                    EditActivity_1.tvMaskImage9.setLayoutParams(EditActivity_1.this.params8);
                    return true;
                }
            });
        }


    }
    /**
     * Its only override reports single-tap-up as handled. GestureDetector.onTouchEvent therefore
     * returns true for the up event that ends a tap, and false for down, scroll and fling, whose
     * SimpleOnGestureListener defaults return false.
     */
    public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        public SingleTapConfirm() {
        }

        /**
         * The touch handlers read this true as a tap. If it returned false, every touch would be
         * treated as a drag and the editor would never open.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
