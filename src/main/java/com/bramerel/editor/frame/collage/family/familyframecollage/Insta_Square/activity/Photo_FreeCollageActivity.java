/*
 * Runs the free-form collage editor: onCreate reads the photo URIs from the intent, sizes the
 * FreeView tlView as a square that fits the screen, and crops the photos on a background thread
 * through AsyncBitmapsCrop. Editing panels are created on demand into container layouts, and
 * resetBottomBar is the common teardown that disposes whichever panel is open and clears
 * isBottomOperationViewShow. Most views and panels live in static fields, so listeners in the same
 * package, such as the blur seek bar, reach them without an activity reference, and each new
 * instance resets two of them in its constructor. The top bar's share item renders tlView to a
 * bitmap, OutputImageHandler writes it to external storage, and SaveDoneCallback moves on to
 * SaveImageActivity, possibly after an interstitial ad.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.resources.TextAppearanceConfig;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color.ColorGradientDialogView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.CollageBackgroundView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FrameBorderRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.FreeView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.GradientRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.ViewFreePhotoEditorBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LibCollageViewSelectorFilterFreeee;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnKeyDownViewAction;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BgRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SaveDoneListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerLibChooseView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StylePhotoCollageApplication;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TemplateTopBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewFreeBottomBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewFreeCommonBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewShadowBar;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewTemplateBg;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewTemplateFrame;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncBitmapsCrop;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.SaveImageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity is itself the crop listener, FreeView's photo-tap listener and the common bar's
 * listener; onCreate and onBottomCommonClick pass this to them.
 */
public class Photo_FreeCollageActivity extends Photo_FragmentActivityTemplate implements AsyncBitmapsCrop.OnBitmapCropListener, FreeView.onViewFreePhotoEditorBarClickListener, ViewFreeCommonBar.OnCommonClickedListener {
    public static boolean isShowBorder;
    public static boolean isUseShadow;
    public static RelativeLayout mainLayout;
    public static FrameLayout image;
    /**
     * Read by BlurSeekBarListener, which uses only the first entry and does nothing while the list
     * is null or empty.
     */
    public static List<Bitmap> mSrcBitmaps;
    public static List<Bitmap> mSrcBitmapsCopy;
    /**
     * Containers for the bottom panels: ly_sub_function holds the photo editor bar, highbarlayout
     * holds the background, frame, common and sticker panels, and seekbarlayout is only cleared
     * here; onCreate sets all three and resetBottomBar empties them.
     */
    public static RelativeLayout ly_sub_function;
    public static FrameLayout seekbarlayout;
    public static FrameLayout highbarlayout;
    public static ViewFreeBottomBar viewTemplateBottomBar1;
    public static SeekBar blurSeekBar;
    public static ViewTemplateFrame mViewTplFrame;
    public static ViewShadowBar shadowColorSeekBar;
    public static ViewTemplateBg mViewTplBg;
    public static StickerLibChooseView mViewStickerBar;
    public static ViewFreeCommonBar common_bar;
    public static ViewFreePhotoEditorBar mViewFreePhotoEditorBar;
    /**
     * When set, gets the back key before any other handling in onKeyDown; resetBottomBar clears
     * it.
     */
    public static OnKeyDownViewAction mViewOnKeyDownAction;
    /**
     * True while a panel opened from the bottom bar or the photo editor bar is showing; onKeyDown
     * then closes the panel instead of asking to leave.
     */
    public static boolean isBottomOperationViewShow = false;
    public static FreeView tlView;
    public static LibCollageViewSelectorFilterFreeee filterbarList;
    public static ImageView frame_img;
    public static CollageBackgroundView mViewbgBar2;
    /**
     * Frame that changeScale hands to tlView.addFrame; the constructor clears it.
     */
    public static FrameBorderRes borderRes = null;
    public int sys_img_quality = 960;
    public AlertDialog colorGradientDialog = null;
    /**
     * Read by GradientDialogClickListener, which needs it non-null when its dialog is clicked.
     */
    public ColorGradientDialogView colorGradientView = null;
    /**
     * Holds the rendered collage from onFinishLoadImage until the save callbacks clear it; the
     * share action recycles any leftover before rendering again.
     */
    public Bitmap shareBitmap = null;
    public Context context;
    public AdView adView;
    public RelativeLayout banner_ad;
    /**
     * Pixel size given to tlView, kept in step with its layout params by onCreate and changeScale.
     */
    public int containerWidth = 0;
    public int containerHeight = 0;
    public TemplateTopBar viewTemplateTopBar;
    /**
     * Height-to-width ratio of tlView; 1 gives a square.
     */
    public float screenscale = 1;
    public List<Uri> uris;
    /**
     * Bound to the thread that constructs the activity; changeScale posts addFrame through it.
     */
    public Handler handler = new Handler();
    /**
     * Cleared when saving ends, in both the success and the failure callback.
     */
    public boolean sharing;
    /**
     * Pixel area available for tlView, computed once in onCreate and used as the bounds in
     * changeScale.
     */
    public int screenWidth;
    public int screenHeight;
    public int mBlurProgress = 20;
    public LinearLayout linerdata;
    public String useFrameString = "";
    public String useTemplateString = "";

    /**
     * Static fields outlive an instance, so these two are reset here to avoid carrying state from
     * an earlier run of this activity.
     */
    public Photo_FreeCollageActivity() {
        isBottomOperationViewShow = false;
        borderRes = null;
    }

    /**
     * Does nothing when no sticker panel exists; otherwise disposes it and drops the static
     * reference.
     */
    public static void closeSticker() {
        if (mViewStickerBar != null) {
            mViewStickerBar.dispose();
            mViewStickerBar = null;
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio changes unless it already matches: a
     * 600x400 bitmap resized to 300x300 is scaled by 0.5 horizontally and 0.75 vertically.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Empties the three containers, then disposes each panel that exists and nulls its field, so
     * the toggles in BottomBarItemClickListener and onBottomCommonClick see every panel as closed.
     * common_bar and the two seek bars are only dropped, not disposed. The containers are used
     * without null checks, so onCreate must have run first.
     */
    public static void resetBottomBar() {

        ly_sub_function.removeAllViews();
        seekbarlayout.removeAllViews();
        highbarlayout.removeAllViews();

        blurSeekBar = null;
        shadowColorSeekBar = null;
        if (mViewTplBg != null) {
            mViewTplBg.dispose();
            mViewTplBg = null;
        }
        if (mViewTplFrame != null) {
            mViewTplFrame.dispose();
            mViewTplFrame = null;
        }
        if (mViewStickerBar != null) {
            mViewStickerBar.dispose();
            mViewStickerBar = null;
        }
        if (mViewbgBar2 != null) {
            mViewbgBar2.dispose();
            mViewbgBar2 = null;
        }
        if (common_bar != null) {
            common_bar = null;

        }
        if (mViewFreePhotoEditorBar != null) {
            mViewFreePhotoEditorBar.dispose();
            mViewFreePhotoEditorBar = null;
        }

        isBottomOperationViewShow = false;
        mViewOnKeyDownAction = null;

        if (image != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            // 180 is raw pixels here, while onCreate sets this margin to 150 dp through dip2px.
            layoutParams.bottomMargin = 180;
            image.setLayoutParams(layoutParams);
        }
    }

    /**
     * Maps the number of photos to a crop edge that shrinks as the count grows: 1 photo gives 960,
     * 3 give 700, 9 give 400, and 0 or more than 9 fall to 612.
     */
    public int getCollageCropSize(int size) {
        if (StylePhotoCollageApplication.isLowMemoryDevice()) {
            switch (size) {
                case 1:
                    return 960;
                case 2:
                    return 800;
                case 3:
                    return 700;
                case 4:
                    return 600;
                case 5:
                    return 520;
                case 6:
                    return 460;
                case 7:
                    return 450;
                case 8:
                    return 430;
                case 9:
                    return 400;
                default:
                    return 612;
            }
        }
        switch (size) {
            case 1:
                return 960;
            case 2:
                return 800;
            case 3:
                return 700;
            case 4:
                return 600;
            case 5:
                return 520;
            case 6:
                return 460;
            case 7:
                return 450;
            case 8:
                return 430;
            case 9:
                return 400;
            default:
                return 612;
        }
    }

    /**
     * Fits tlView, with height equal to width times scale, into screenWidth by screenHeight: if
     * the full-width height fits, the width is kept; otherwise the height is capped and the width
     * derived. With 1080 by 1500, scale 1.25 gives 1080x1350, while scale 1.5 would need 1620, so
     * it gives 1000x1500 (1500 / 1.5 + 0.5, truncated).
     */
    public void changeScale(float scale) {
        this.screenscale = scale;
        int freeViewWidth = 0;
        int freeViewHeight = 0;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        if (screenHeight > (int) (screenWidth * scale + 0.5f)) {
            FrameLayout.LayoutParams ff = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            freeViewWidth = screenWidth;
            ff.width = freeViewWidth;
            freeViewHeight = (int) (freeViewWidth * screenscale + 0.5f);
            ff.height = freeViewHeight;
            containerWidth = freeViewWidth;
            containerHeight = freeViewHeight;
            tlView.setLayoutParams(ff);
        } else {
            FrameLayout.LayoutParams ff = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            freeViewWidth = (int) (screenHeight / screenscale + 0.5f);
            ff.width = freeViewWidth;
            freeViewHeight = screenHeight;
            ff.height = freeViewHeight;
            containerWidth = freeViewWidth;
            containerHeight = freeViewHeight;
            tlView.setLayoutParams(ff);
        }
        // addFrame is posted about 5 ms later instead of called inline, so it runs after
        // setLayoutParams has asked for the new size.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tlView.addFrame(borderRes);
            }
        }, 5);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the sticker panel is a child of highbarlayout, back only closes it; otherwise a dialog
     * asks before leaving the editor.
     */
    public void onBackImpl() {

        if (highbarlayout.indexOfChild(mViewStickerBar) >= 0) {
            closeSticker();
        } else {
            AlertDialog.Builder lastDialogBuilder = new AlertDialog.Builder(Photo_FreeCollageActivity.this, R.style.AlertDialogDanger);
            String message_lastDialog = getResources().getString(R.string.com_back_message);
            String message_OK = getResources().getString(R.string.com_back_canel);
            String message_CANCEL = getResources().getString(R.string.com_back_yes);
            lastDialogBuilder
                    .setMessage(message_lastDialog)
                    .setPositiveButton(message_OK,
                            new DialogInterface.OnClickListener() {
                                // The positive button, labelled with R.string.com_back_canel, only
                                // dismisses and keeps the user in the editor.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }

                            })
                    .setNegativeButton(message_CANCEL,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // The negative button, labelled with R.string.com_back_yes,
                                    // dismisses and then finishes the activity.
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                    );
            AlertDialog lastDialog = lastDialogBuilder.create();
            lastDialog.show();
        }

    }


    /**
     * Toggles the common bar: if it is open, a tap closes it through resetBottomBar; otherwise
     * every other panel is closed first and a new bar, with this activity as its listener, is
     * added to highbarlayout.
     */
    @Override
    public void onBottomCommonClick() {
        {
            if (common_bar != null) {
                resetBottomBar();
                common_bar = null;
            } else {
                resetBottomBar();
                if (common_bar == null) {
                    common_bar = new ViewFreeCommonBar(this);
                    common_bar.setOnCommonClickedListener(this);
                }
                // Setting the flag lets the back key close this bar through resetBottomBar.
                isBottomOperationViewShow = true;
                highbarlayout.addView(common_bar);
            }
        }

    }

    /**
     * The layout must be set before any findViewById; the static containers and tlView are found
     * before any listener that uses them is attached, and the crop thread starts last, after
     * tlView has its size and crop size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_collage);
        context = Photo_FreeCollageActivity.this;
        banner_ad = (RelativeLayout) findViewById(R.id.google_banner);
        loadAdaptiveBanner();
        Intent intent = getIntent();
        int pos = intent.getIntExtra("pos", 0);

        linerdata = (LinearLayout) findViewById(R.id.linerdata);
        image = (FrameLayout) findViewById(R.id.image);
        frame_img = (ImageView) findViewById(R.id.frame_img);
        // The intent must carry a "uris" string list; a missing extra leaves strUris null and the
        // loop throws.
        ArrayList<String> strUris = getIntent().getStringArrayListExtra("uris");
        uris = new ArrayList<>();
        for (int i = 0; i < strUris.size(); i++) {
            uris.add(Uri.parse(strUris.get(i)));
            Log.e("freee===", "  " + uris);
            System.out.println("freee===" + uris);
        }


        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        ly_sub_function = (RelativeLayout) findViewById(R.id.ly_sub_function);
        seekbarlayout = (FrameLayout) findViewById(R.id.seekbarlayout);
        highbarlayout = (FrameLayout) findViewById(R.id.highbarlayout);

        viewTemplateBottomBar1 = (ViewFreeBottomBar) findViewById(R.id.viewTemplateBottomBar1);
        // Bottom bar and top bar items are routed to the inner listener classes below.
        viewTemplateBottomBar1.setOnFreeBottomBarItemClickListener(new BottomBarItemClickListener());


        viewTemplateTopBar = (TemplateTopBar) findViewById(R.id.templateTopBar);

        viewTemplateTopBar.setOnTemplateTopBarListener(new TopBarClickListener());

        tlView = (FreeView) findViewById(R.id.freeView);


        // tlView reports taps on a photo to onLoadViewFreePhotoEditorBar.
        tlView.setViewFreePhotoEditorBarOnClickListener(this);
        // Usable height: the display height converted with px2dip, minus 240, converted back with
        // dip2px.
        screenHeight = TextAppearanceConfig.dip2px(this, TextAppearanceConfig.px2dip(this, getResources().getDisplayMetrics().heightPixels) - 240);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Starts square with screenscale 1: on a 1080-pixel-wide screen, a usable height of 1081
        // or more gives 1080x1080; otherwise the side is the usable height.
        if (screenHeight > (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams rllp = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            int freeViewWidth = screenWidth;
            rllp.width = freeViewWidth;
            int freeViewHeight = (int) (freeViewWidth + 0.5f);
            rllp.height = freeViewHeight;
            screenscale = (float) 1;
            containerWidth = freeViewWidth;
            containerHeight = freeViewHeight;
        } else {
            FrameLayout.LayoutParams rllp = (FrameLayout.LayoutParams) tlView.getLayoutParams();
            int freeViewWidth = (int) (screenHeight + 0.5f);
            rllp.width = freeViewWidth;
            int freeViewHeight = screenHeight;
            rllp.height = freeViewHeight;
            screenscale = (float) 1;
            containerWidth = freeViewWidth;
            containerHeight = freeViewHeight;
        }

        BgManager bm = new BgManager(this, 2, null);
        // The first background is the entry 11 from the end of the BgManager list; a count below
        // 11 gives a negative index.
        int last2 = bm.getCount() - 11;
        tlView.setBackground(1, bm.getRes(last2));
        filterbarList = (LibCollageViewSelectorFilterFreeee) findViewById(R.id.viewSelectorFilter);

        // A tap on the main layout deselects stickers and faces, closes every panel and shows the
        // bottom bar again.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tlView.noStickerSelected();
                resetBottomBar();
                viewTemplateBottomBar1.setVisibility(View.VISIBLE);
                tlView.sfcView_faces.cancelSelected();
                tlView.sfcView_faces.invalidate();
            }
        });


        FrameLayout lv = (FrameLayout) findViewById(R.id.image);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lv.getLayoutParams();
        if (lp != null) {
            lp.bottomMargin = TextAppearanceConfig.dip2px(this, 150);
        }



        // The crop size comes from the photo count, so 4 photos give 600, and tlView gets the same
        // size before cropping starts.
        int size = getCollageCropSize(uris.size());
        tlView.setCropSize(size);
        AsyncBitmapsCrop crop = new AsyncBitmapsCrop(this, uris, size);
        // The listener is assigned before the thread starts, so the activity is in place as the
        // OnBitmapCropListener once LoadBitmapsTask runs.
        crop.listener = this;
        new Thread(crop.new LoadBitmapsTask()).start();



    }

    /**
     * The back key goes first to mViewOnKeyDownAction; if none is set or it declines, an open
     * panel is closed, otherwise the leave dialog opens, and the bottom bar is shown in both
     * cases. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handledOperation = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mViewOnKeyDownAction == null) || !mViewOnKeyDownAction.onMyKeyDown(keyCode, event)) {
                if (isBottomOperationViewShow) {
                    resetBottomBar();
                    viewTemplateBottomBar1.setVisibility(View.VISIBLE);
                } else {
                    viewTemplateBottomBar1.setVisibility(View.VISIBLE);
                    onBackImpl();
                }
            }
        }
        return handledOperation;
    }

    @Override
    public void onResume() {
        super.onResume();

        RelativeLayout banner_ad = this.banner_ad;
        // A view can have only one parent, so adView is detached from any earlier parent before it
        // is added to banner_ad, otherwise addView throws; adView is created by loadAdaptiveBanner
        // in onCreate.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        banner_ad.addView(adView);

    }

    /**
     * Builds a new AdView each call; the width in dp is the pixel width divided by density and
     * truncated, so 1080 pixels at density 2.75 give 392.7, which becomes 392.
     */
    public final void loadAdaptiveBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        // Anchored adaptive banner sized to the screen width in dp.
        AdSize adSize;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        float adWidthPixels = displayMetrics.widthPixels;
        float adDensity = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / adDensity);
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
        adView.setAdSize(adSize);

        // Load an ad into the AdView.
        adView.loadAd(adRequest);
    }

    /**
     * Opens the editing bar of the tapped photo in place of the bottom bar; other panels close. The
     * bar owns resourceBmp.
     */
    @Override
    public void onLoadViewFreePhotoEditorBar(Bitmap resourceBmp, Uri uri) {
        resetBottomBar();
        mViewFreePhotoEditorBar = new ViewFreePhotoEditorBar(this, resourceBmp);
        mViewFreePhotoEditorBar.setImageUri(uri);
        mViewFreePhotoEditorBar.setOnViewFreePhotoEditorBarListener(new PhotoEditorBarListener(this));
        ly_sub_function.addView(mViewFreePhotoEditorBar);
        viewTemplateBottomBar1.setVisibility(View.INVISIBLE);
        // With the bottom bar hidden and the flag set, the back key closes this editor bar through
        // resetBottomBar instead of opening the leave dialog.
        isBottomOperationViewShow = true;
    }

    /**
     * Shows the bottom bar even when no editor bar is open; otherwise it detaches the bar before
     * disposing it, and it leaves isBottomOperationViewShow as it is.
     */
    public void removeViewFreePhotoEditorBar() {
        viewTemplateBottomBar1.setVisibility(View.VISIBLE);
        if (mViewFreePhotoEditorBar != null) {
            viewTemplateBottomBar1.setVisibility(View.VISIBLE);
            ly_sub_function.removeView(mViewFreePhotoEditorBar);
            mViewFreePhotoEditorBar.dispose();
            mViewFreePhotoEditorBar = null;
        }
    }

    /**
     * Applies the flag to every sticker on tlView and turns tlView's shadow off whatever the flag;
     * the parameter shadows the static isShowBorder, which stays unchanged. invalidate redraws the
     * stickers with the new flag.
     */
    public void setIsShowBorder(boolean isShowBorder) {
        tlView.setShowShadow(false);
        List<StickerRenderable> stickers = tlView.sfcView_faces.getStickers();
        for (int i = 0; i < stickers.size(); i++) {
            StickerRenderable s = stickers.get(i);
            s.mSticker.isShowBorder = isShowBorder;
        }
        tlView.sfcView_faces.invalidate();
    }

    /**
     * Background and Frame toggle their panel, so a second tap only closes it; label and Sticker
     * close the panels and start another activity; Common defers to onBottomCommonClick; any other
     * item does nothing.
     */
    public class BottomBarItemClickListener implements ViewFreeBottomBar.OnFreeBottomBarItemClickListener {

        @Override
        public void OnFreeBottomBarItemClick(ViewFreeBottomBar.FreeBottomItem bbi) {
            if (bbi == ViewFreeBottomBar.FreeBottomItem.Background) {

                if (mViewbgBar2 != null) {
                    resetBottomBar();
                } else {
                    resetBottomBar();
                    isBottomOperationViewShow = true;
                    {
                        mViewbgBar2 = new CollageBackgroundView(Photo_FreeCollageActivity.this, null);
                        highbarlayout.addView(mViewbgBar2);
                    }
                    mViewbgBar2.setOnNewBgItemClickListener(new NewBgItemClickListener());
                }
            } else if (bbi == ViewFreeBottomBar.FreeBottomItem.label) {
                resetBottomBar();
                startActivity(new Intent(Photo_FreeCollageActivity.this, Insta_TextActivity.class));
            } else if (bbi == ViewFreeBottomBar.FreeBottomItem.Frame) {

                if (mViewTplFrame != null) {
                    resetBottomBar();
                } else {
                    resetBottomBar();
                    isBottomOperationViewShow = true;
                    {
                        mViewTplFrame = new ViewTemplateFrame(Photo_FreeCollageActivity.this, null);
                        highbarlayout.addView(mViewTplFrame);
                    }
                    mViewTplFrame.setOnTemplateFrameSeletorListener(new TemplateFrameSelectorListener());
                }
            } else if (bbi == ViewFreeBottomBar.FreeBottomItem.Sticker) {
                resetBottomBar();
                startActivity(new Intent(Photo_FreeCollageActivity.this, Stickermain_insta_activity.class));
            } else if (bbi == ViewFreeBottomBar.FreeBottomItem.Common) {
                onBottomCommonClick();
            }
        }
    }

    /**
     * Applies the picked background by its runtime type: a plain color, a gradient built from the
     * item's orientation, colors and gradient type, or an image resource; other WBRes types are
     * ignored.
     */
    public class NewBgItemClickListener implements CollageBackgroundView.OnNewBgItemClickListener {
        @Override
        public void onBgChanged(WBRes pictureItem, int position) {
            if (pictureItem instanceof WBColorRes) {
                WBColorRes color = (WBColorRes) pictureItem;
                tlView.setBackgroundColor(color.colorValue);
            } else if (pictureItem instanceof GradientRes) {
                GradientRes gradient = (GradientRes) pictureItem;
                GradientDrawable drawable = new GradientDrawable(gradient.mOrientation, gradient.mColors);
                drawable.setGradientType(gradient.mGraType);
                tlView.setViewGradientBackground(drawable);
            } else if (pictureItem instanceof BgRes) {
                BgRes bgRes = (BgRes) pictureItem;
                // Image backgrounds are copied into a new BgRes bound to this activity; only the
                // ASSERT and CACHE locations and the TITLE and SCALE fits are carried over, and
                // any other value leaves the new object's default.
                BgRes res = new BgRes();
                res.context = Photo_FreeCollageActivity.this;
                res.imageFileName = bgRes.imageFileName;
                if (bgRes.imageType == WBRes.LocationType.ASSERT) {
                    res.imageType = WBRes.LocationType.ASSERT;
                } else if (bgRes.imageType == WBRes.LocationType.CACHE) {
                    res.imageType = WBRes.LocationType.CACHE;
                }

                if (bgRes.fitType == WBImageRes.FitType.TITLE) {
                    res.fitType = WBImageRes.FitType.TITLE;
                } else if (bgRes.fitType == WBImageRes.FitType.SCALE) {
                    res.fitType = WBImageRes.FitType.SCALE;
                }
                tlView.setBackground(1, res);
            }
        }
    }

    /**
     * Declares no callbacks of its own; it only holds the enclosing activity.
     */
    public class TemplateFrameSelectorListener implements ViewTemplateFrame.OnTemplateFrameSeletorListener {
        public final Photo_FreeCollageActivity activity = Photo_FreeCollageActivity.this;

    }

    /**
     * Receives the rendered collage from tlView.getOutputImage and passes the save outcome to
     * SaveDoneCallback.
     */
    public class OutputImageHandler implements FreeView.onOutputImageListener {

        /**
         * Keeps the picture for the result screen and writes it as JPEG (quality 90) into the app's
         * folder on external storage, like the other editors, then reports the file.
         */
        @Override
        public void onFinishLoadImage(Bitmap resultBitmap) {
            // Stored first so that onSavingException can recycle it if writing fails.
            shareBitmap = resultBitmap;
            SaveDoneCallback callback = new SaveDoneCallback();
            File folder = new File(Environment.getExternalStorageDirectory() + "/Family Photo Frame - Family Photo Collage");
            folder.mkdirs();
            // The file name is Image- followed by the current time in milliseconds and .jpg.
            File file = new File(folder, "Image-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // On a write error the failure callback runs and the method returns, so
                // Constant.finalImage is not set and no scan is requested.
                callback.onSavingException(e);
                return;
            }
            Constant.finalImage = resultBitmap;
            // Scanning adds the new file to the media store; no completion callback is given.
            MediaScannerConnection.scanFile(Photo_FreeCollageActivity.this, new String[]{file.toString()}, null, null);
            // The success callback is called directly with the file path and its file Uri, without
            // waiting for the scan.
            callback.onSaveDone(file.getPath(), Uri.fromFile(file));
        }

        public class SaveDoneCallback implements SaveDoneListener {

            @Override
            public void onSaveDone(String s, final Uri uri) {
                closeSticker();
                // shareBitmap is cleared here, before the recycle check below, so the result
                // bitmap is not recycled and stays reachable through Constant.finalImage.
                shareBitmap = null;

                if (uri != null) {
                    Constant.path = s;

                    if (Glob.isOnline(Photo_FreeCollageActivity.this)) {
                        // While the interstitial loads, a non-cancelable dialog covers the screen;
                        // both the load and the failure callbacks dismiss it.
                        if (Utils.valueForIntrestitial) {


                            SFun buildClass = new SFun(Photo_FreeCollageActivity.this);
                            InterstitialAd mInterstitialAd;
                            final Dialog dialog = new Dialog(Photo_FreeCollageActivity.this);

                            LayoutInflater inflater = (LayoutInflater) Photo_FreeCollageActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialogLayout = inflater.inflate(R.layout.dialog_ad, null);
                            dialog.setContentView(dialogLayout);
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            mInterstitialAd = new InterstitialAd(Photo_FreeCollageActivity.this);
                            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                            AdRequest adRequest = new AdRequest.Builder().build();
                            mInterstitialAd.loadAd(adRequest);
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    Log.e("aaaa", "onAdLoaded: ");
                                    dialog.dismiss();
                                    // The ad is shown only while the activity is at least STARTED,
                                    // else it is kept and shown on the next start.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show();
                                    } else {
                                        Utils.showWhenStarted(Photo_FreeCollageActivity.this, mInterstitialAd);
                                    }

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // If the ad fails to load, the result screen opens at once.
                                    dialog.dismiss();
                                    Intent intent = new Intent(Photo_FreeCollageActivity.this, SaveImageActivity.class);
                                    intent.putExtra("uri", uri.toString());
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdClosed() {

                                    // Stores the close time in whole seconds under "mytime"
                                    // through SFun; the conversion truncates, so 12,999 ms gives
                                    // 12.
                                    int myTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    buildClass.setTimeVar("mytime", myTime);
                                    Intent intent = new Intent(Photo_FreeCollageActivity.this, SaveImageActivity.class);
                                    intent.putExtra("uri", uri.toString());
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdOpened() {
                                }
                            });

                        } else {

                            // Without the interstitial flag the result screen opens directly.
                            Intent intent = new Intent(Photo_FreeCollageActivity.this, SaveImageActivity.class);
                            intent.putExtra("uri", uri.toString());
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(Photo_FreeCollageActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
                    }
                }

                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }
                shareBitmap = null;

                // Saving has finished, whether or not a result screen was opened.
                sharing = false;
            }

            @Override
            public void onSavingException(Exception e) {
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                }
                shareBitmap = null;
                sharing = false;
                Toast.makeText(Photo_FreeCollageActivity.this, "Could not save the image", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Share renders and saves the collage; back runs the same leave logic that the back key falls
     * back to.
     */
    public class TopBarClickListener implements TemplateTopBar.OnTemplateTopBarListener {

        @Override
        public void onTopItemClick(TemplateTopBar.TemplateTopBarType bbi) {

            if (bbi == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
                resetBottomBar();

                if (useFrameString != null && useFrameString != "") {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("FrameUse", useFrameString);
                }
                if (useTemplateString != null && useTemplateString != "") {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("TemplateUse", useTemplateString);
                }


                StylePhotoCollageApplication.isLowMemoryDevice();
                // The output edge is fixed at 800 here.
                int crop_size = 800;
                // Any bitmap left from an earlier share is recycled before a new one is rendered.
                if (shareBitmap != null) {
                    if (!shareBitmap.isRecycled()) {
                        shareBitmap.recycle();
                    }
                    shareBitmap = null;
                }


                // Rendering completes in OutputImageHandler.onFinishLoadImage, which saves the
                // file and continues the flow.
                tlView.getOutputImage(crop_size, new OutputImageHandler());

            }

            if (bbi == TemplateTopBar.TemplateTopBarType.TOP_BACK) {
                onBackImpl();
            }
        }
    }

}
