/*
 * Shows the finished image that one of three editor screens left in a static bitmap, lets the user
 * open it full-size, share it and leave the screen. Sharing writes the bitmap as a JPEG into a new
 * MediaStore row and hands that URI to an ACTION_SEND chooser, which can be limited to one app's
 * package. Leaving by back or home goes through a time-limited interstitial ad. The last ad-close
 * time is kept in seconds under the key "mytime" through SFun. Each path that finishes the
 * activity first clears the static bitmaps of all three editors, and a cached native ad in Utils
 * is reused on each resume.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerLibChooseView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.RateDialog;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The public view fields are bound in onCreate, and the click handlers use them, so none of them
 * is usable before onCreate has run.
 */
public class SaveImageActivity extends AppCompatActivity {

    public RelativeLayout relative_view_ads,relative_view_img;
    public CardView card_views;
    public ImageView img1,img11,img_show_full,img_instagram,img_facebook,img_whatsapp,img_twitter,img_more,home,backimagwe;
    public TextView saveimg;
    /**
     * Static, so it outlives this activity. onCreate copies it from whichever editor bitmap is
     * non-null, the share handlers check it for null, and each path that finishes the activity
     * sets it back to null.
     */
    public static Bitmap savefinalbitmap;
    /**
     * Created in onCreate. Used only to read and write the "mytime" value, which holds epoch
     * seconds as an int.
     */
    public SFun sfun;
    /**
     * Each call inserts a new MediaStore row, so sharing twice leaves two images in the media
     * store. The chooser opens only after the JPEG (quality 100) has been fully written.
     */
    public void ShareImage(Bitmap url, String pcj) {
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent(Intent.ACTION_SEND);

        // Set the MIME type
        share.setType("image/jpeg");
        // Limits the chooser to one package. The click handlers call appInstalledOrNot first, so
        // this is reached only when that package exists.
        share.setPackage(pcj);



        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, "title");

        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // insert can return null. Any exception that follows lands in the catch below, which
        // checks for null before deleting.
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outstream;
            outstream = getContentResolver().openOutputStream(imageUri);
            // A false return from compress is turned into an exception so that it takes the same
            // cleanup path as a failed stream open.
            if (!url.compress(Bitmap.CompressFormat.JPEG, 100, outstream)) {
                throw new IOException("compress failed");
            }
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            if (imageUri != null) {
                // Removes the row inserted above so that a failed write does not leave an empty
                // image entry behind. The method then returns without opening a chooser.
                getContentResolver().delete(imageUri, null, null);
            }
            return;
        }

        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }


    /**
     * Fills a native ad layout from the ad's assets and registers each view with the ad view.
     * setNativeAd comes last, after every asset view is set. The media view is shown by default.
     * The image-view fallback runs only if the ad view still reports no media view after
     * setMediaView.
     */
    public void ShowNative(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaViews = adView.findViewById(R.id.ad_media);
        ImageView imageView_icon = adView.findViewById(R.id.imageView_icon);
        imageView_icon.setVisibility(View.GONE);
        mediaViews.setVisibility(View.VISIBLE);

        adView.setMediaView(mediaViews);
        if (adView.getMediaView() == null) {

            mediaViews.setMediaContent(nativeAd.getMediaContent());

            // If the image list is empty, get(0) throws and the empty catch swallows it. The icon
            // view is then shown with no image.
            List<NativeAd.Image> image = nativeAd.getImages();

            try {
                Glide.with(this).load(image.get(0).getDrawable()).into(imageView_icon);
            } catch (Exception e) {

            }
            adView.setImageView(imageView_icon);

            imageView_icon.setVisibility(View.VISIBLE);
            mediaViews.setVisibility(View.GONE);
        }

        TextView NotificationView = adView.findViewById(R.id.ad_notification_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button cta = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon hides its view with GONE, which frees the space. A missing price or store
        // below uses INVISIBLE instead, which keeps the layout space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so true is returned
     * only when the package was found.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Empties the container, then either shows the ad cached in Utils.GoogleNativeBig or asks for
     * a new one. Because the cache is static, a screen that resumes again while an ad is cached
     * shows that same ad and sends no request. If loading fails, the container stays empty,
     * because it was cleared here.
     */
    public final void loadNativeAds(Activity activity, RelativeLayout relative_BigNative) {

        relative_BigNative.removeAllViews();

        if (Utils.GoogleNativeBig == null) {

            AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
            AdLoader adLoader = builder.forUnifiedNativeAd(unifiedNativeAd -> {
                Log.e("Nadia.....", "Loading: ");

                // Stores the loaded ad in the static cache so that later calls take the else
                // branch instead of sending another request.
                Utils.GoogleNativeBig = unifiedNativeAd;
                View inflateBig = getLayoutInflater().inflate(R.layout.google_native, null);
                UnifiedNativeAdView adView1 = inflateBig.findViewById(R.id.ad_view);
                ShowNative(Utils.GoogleNativeBig, adView1);
                // The callback arrives some time after the call. Clearing again here keeps only
                // one ad view if two loads, from two resumes, both finish.
                relative_BigNative.removeAllViews();
                relative_BigNative.addView(inflateBig);
            }).withAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Dropping the cache after a click and calling loadNativeAds again replaces
                    // the clicked ad with a fresh request, using the same activity and container
                    // captured by this listener.
                    Utils.GoogleNativeBig = null;
                    loadNativeAds(activity, relative_BigNative);

                    Log.e("Nadia.....", "onAdClicked: ");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing the cache on failure means the next onResume sends a new request.
                    Utils.GoogleNativeBig = null;
                    Log.e("Nadia.....", "onAdFailedToLoad: " + loadAdError);


                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            Log.e("Nadia.....", "Already Show...");
            View inflateBig = getLayoutInflater().inflate(R.layout.google_native, null);
            UnifiedNativeAdView adView1 = inflateBig.findViewById(R.id.ad_view);
            ShowNative(Utils.GoogleNativeBig, adView1);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(inflateBig);

        }

    }

    /**
     * Works in layers. A visible full-size overlay is closed first and nothing else happens.
     * Otherwise leaving needs a network connection, and offline the screen stays with a toast.
     * When interstitials are enabled and enough seconds have passed since "mytime", the activity
     * finishes from the ad callbacks. In every other online case it clears the images and finishes
     * at once.
     */
    @Override
    public void onBackPressed() {
        if(relative_view_img.getVisibility()==View.VISIBLE)
        {
            relative_view_img.setVisibility(View.GONE);
        }
        else
        {
            if(Glob.isOnline(this))
            {
                if(Utils.valueForIntrestitial)
                {
                    long tk= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int   kk=sfun.getTimeVar("mytime");
                    // Elapsed seconds since the last closed ad. For example, now = 1,000,500 and
                    // "mytime" = 1,000,000 give 500. The ad is tried only if 500 ≥
                    // Utils.Time_interval.
                    int  finalTime=(int)(tk-kk);
                    Log.e("finalTime", ""+finalTime);
                    if(finalTime >= Utils.Time_interval)
                    {

                        Dialog dialog=new Dialog(SaveImageActivity.this);
                        View pp= LayoutInflater.from(SaveImageActivity.this).inflate(R.layout.dialog_ad,null);
                        dialog.setContentView(pp);
                        // The loading dialog cannot be dismissed by the user. Only onAdLoaded or
                        // onAdFailedToLoad dismiss it, so the user waits for one of them.
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        InterstitialAd mInterstitialAd = new InterstitialAd(this);
                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        mInterstitialAd.setAdListener(new AdListener() {


                            @Override
                            public void onAdClosed() {

                                long tk1= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                // "mytime" is written only here, after an ad was actually shown
                                // and closed. Failed loads therefore do not restart the interval.
                                sfun.setTimeVar("mytime",(int)tk1);
                                // onCreate takes the first non-null of the three static bitmaps,
                                // checking EditActivity_1's first. Leaving any of them set would
                                // make a later save from another editor show this old image
                                // instead.
                                savefinalbitmap=null;
                                EditActivity_1.finalbitmap=null;
                                CollageEditingActivity.finalEditedBitmapImage=null;
                                Constant.finalImage=null;
                                finish();
                            }
                            @Override
                            public void onAdLoaded() {
                                // The dialog is dismissed before the ad is shown, so it does not
                                // sit over the ad.
                                dialog.dismiss();
                                // The ad is shown only while the app is at least STARTED. If it is
                                // not, it is kept and shown on the next start.
                                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show();
                                } else {
                                    Utils.showWhenStarted(SaveImageActivity.this, mInterstitialAd);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // A failed load still clears the images and finishes, so the user
                                // is never stuck on this screen waiting for an ad.
                                super.onAdFailedToLoad(loadAdError);
                                dialog.dismiss();
                                savefinalbitmap=null;
                                EditActivity_1.finalbitmap=null;
                                CollageEditingActivity.finalEditedBitmapImage=null;
                                Constant.finalImage=null;
                                finish();
                            }
                        });

                    }
                    else
                    {
                        // The interval has not passed yet, so the screen closes with no ad.
                        savefinalbitmap=null;
                        EditActivity_1.finalbitmap=null;
                        CollageEditingActivity.finalEditedBitmapImage=null;
                        Constant.finalImage=null;
                        finish();
                    }
                }
                else
                {
                    savefinalbitmap=null;
                    EditActivity_1.finalbitmap=null;
                    CollageEditingActivity.finalEditedBitmapImage=null;
                    Constant.finalImage=null;
                    finish();
                }

            }
            else
            {
                Toast.makeText(this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
            }
        }
        
    }

    /**
     * Binds the views, picks the image and its path text from the first editor that left a bitmap,
     * updates the rating counter, and wires the view, back, home and share buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        getSupportActionBar().hide();
        sfun=new SFun(this);
        relative_view_ads=(RelativeLayout)findViewById(R.id.relative_view_ads);
        card_views=(CardView)findViewById(R.id.card_views);
        img1=(ImageView)findViewById(R.id.img1);
        img11=(ImageView)findViewById(R.id.img11);
        img_show_full=(ImageView)findViewById(R.id.img_show_full);
        relative_view_img=(RelativeLayout)findViewById(R.id.relative_view_img);
        img_instagram=(ImageView)findViewById(R.id.img_instagram);
        img_facebook=(ImageView)findViewById(R.id.img_facebook);
        img_whatsapp=(ImageView)findViewById(R.id.img_whatsapp);
        img_twitter=(ImageView)findViewById(R.id.img_twitter);
        img_more=(ImageView)findViewById(R.id.img_more);
        home=(ImageView)findViewById(R.id.home);
        backimagwe=(ImageView)findViewById(R.id.backimagwe);
        saveimg=(TextView)findViewById(R.id.saveimg);

        // The full-size overlay starts hidden. img11 shows it, and onBackPressed hides it.
        relative_view_img.setVisibility(View.GONE);

        // The check order fixes the priority when more than one editor bitmap is set. If none is
        // set, the static savefinalbitmap keeps whatever value it already held and the path text
        // is left unchanged.
        if(EditActivity_1.finalbitmap!=null)
        {
            savefinalbitmap=EditActivity_1.finalbitmap;
            saveimg.setText(EditActivity_1.file.getAbsolutePath());
            // A TextView only scrolls a MARQUEE ellipsis while it is selected, so the long file
            // path needs this to move.
            saveimg.setSelected(true);
            saveimg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        else  if(CollageEditingActivity.finalEditedBitmapImage!=null)
        {
            savefinalbitmap=CollageEditingActivity.finalEditedBitmapImage;
            saveimg.setText(CollageEditingActivity.file.getAbsolutePath());
            saveimg.setSelected(true);
            saveimg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        else if(Constant.finalImage!=null)
        {
            savefinalbitmap=Constant.finalImage;
            saveimg.setText(Constant.path);
            saveimg.setSelected(true);
            saveimg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }


        // Counts visits to this screen until RateAllow is true. Trace from 0: the first three
        // visits store 1, 2 and 3. The fourth visit reads 3, resets the count to 0 and shows the
        // dialog. The dialog therefore appears on every fourth visit.
        SharedPreferences prefs = getSharedPreferences("RatingApps", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean rateAllow = prefs.getBoolean("RateAllow", false);
        int rateAllowCount = prefs.getInt("RateAllow_count", 0);
        if (!rateAllow) {

            if (rateAllowCount >= 3) {
                editor.putInt("RateAllow_count", 0);
                editor.apply();
                editor.commit();
                RateDialog ratedialog = new RateDialog(this);
                ratedialog.show();

            } else {
                rateAllowCount = rateAllowCount + 1;
                editor.putInt("RateAllow_count", rateAllowCount);
                editor.apply();
                editor.commit();
            }

        }


        // The same bitmap goes to the small preview and, through Glide, to the full-size overlay
        // image.
        img1.setImageBitmap(savefinalbitmap);
        Glide.with(this).load(savefinalbitmap).into(img_show_full);


        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_view_img.setVisibility(View.VISIBLE);

            }
        });

        // Sends the on-screen back button through onBackPressed, so it follows the same overlay,
        // online and ad rules.
        backimagwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo_FreeCollageActivity.closeSticker();
                StickerLibChooseView stickerBar = Photo_FreeCollageActivity.mViewStickerBar;
                if(stickerBar!=null){
                    // fails with a NullPointerException while a sticker bar is still set
                    throw new NullPointerException();
                }
                Photo_FreeCollageActivity.mViewStickerBar = null;
                // The static images are cleared only after the online check. Offline, the screen
                // stays up with its image, so the share buttons keep working.
                if(Glob.isOnline(SaveImageActivity.this))
                {
                    // Unlike the back path, the images are cleared before any ad is shown. While
                    // the ad dialog is up, the share handlers see null and do nothing.
                    savefinalbitmap=null;
                    EditActivity_1.finalbitmap=null;
                    CollageEditingActivity.finalEditedBitmapImage=null;
                    Constant.finalImage=null;
                    if(Utils.valueForIntrestitial)
                    {
                        long tk= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        int   kk=sfun.getTimeVar("mytime");
                        int  finalTime=(int)(tk-kk);
                        Log.e("finalTime", ""+finalTime);
                        // Same elapsed-seconds test as in onBackPressed, against the same "mytime"
                        // value. An ad shown on either path therefore restarts the interval for
                        // both.
                        if(finalTime >= Utils.Time_interval)
                        {
                            Dialog dialog=new Dialog(SaveImageActivity.this);
                            View pp= LayoutInflater.from(SaveImageActivity.this).inflate(R.layout.dialog_ad,null);
                            dialog.setContentView(pp);
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            InterstitialAd mInterstitialAd = new InterstitialAd(SaveImageActivity.this);
                            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            mInterstitialAd.setAdListener(new AdListener() {

                                @Override
                                public void onAdClosed() {
                                    long tk1= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.setTimeVar("mytime",(int)tk1);
                                    savefinalbitmap=null;
                                    EditActivity_1.finalbitmap=null;
                                    CollageEditingActivity.finalEditedBitmapImage=null;
                                    Constant.finalImage=null;
                                    // Unlike the back path, home opens MainActivity before
                                    // finishing. It does this whether the ad closed, failed, or
                                    // was skipped.
                                    Intent i=new Intent(SaveImageActivity.this,MainActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                                @Override
                                public void onAdLoaded() {
                                    dialog.dismiss();
                                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show();
                                    } else {
                                        Utils.showWhenStarted(SaveImageActivity.this, mInterstitialAd);
                                    }
                                }
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    dialog.dismiss();
                                    savefinalbitmap=null;
                                    EditActivity_1.finalbitmap=null;
                                    CollageEditingActivity.finalEditedBitmapImage=null;
                                    Constant.finalImage=null;
                                    Intent i=new Intent(SaveImageActivity.this,MainActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            });

                        }
                        else
                        {
                            savefinalbitmap=null;
                            EditActivity_1.finalbitmap=null;
                            CollageEditingActivity.finalEditedBitmapImage=null;
                            Constant.finalImage=null;
                            Intent i=new Intent(SaveImageActivity.this,MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                    else
                    {
                        savefinalbitmap=null;
                        EditActivity_1.finalbitmap=null;
                        CollageEditingActivity.finalEditedBitmapImage=null;
                        Constant.finalImage=null;
                        Intent i=new Intent(SaveImageActivity.this,MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
                else
                {
                    Toast.makeText(SaveImageActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Each of the four app buttons follows the same pattern. It does nothing without an image,
        // shows a toast when the fixed package is not installed, and otherwise calls ShareImage
        // with that package.
        img_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (savefinalbitmap != null) {

                        boolean appInstalled = appInstalledOrNot("com.instagram.android");
                        if (appInstalled) {
                            ShareImage(savefinalbitmap, "com.instagram.android");
                        } else {
                            Toast.makeText(SaveImageActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                        }
                    }

            }
        });

        // Same pattern as above, with another fixed package name.
        img_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savefinalbitmap != null) {

                    boolean appInstalled = appInstalledOrNot("com.twitter.android");
                    if (appInstalled) {
                        ShareImage(savefinalbitmap, "com.twitter.android");
                    } else {
                        Toast.makeText(SaveImageActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Same pattern as above, with another fixed package name.
        img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savefinalbitmap != null) {
                    boolean appInstalled = appInstalledOrNot("com.facebook.katana");
                    if (appInstalled) {
                        ShareImage(savefinalbitmap, "com.facebook.katana");
                    } else {
                        Toast.makeText(SaveImageActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same pattern as above, with another fixed package name.
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savefinalbitmap != null) {

                    boolean appInstalled = appInstalledOrNot("com.whatsapp");
                    if (appInstalled) {
                        ShareImage(savefinalbitmap, "com.whatsapp");
                    } else {
                        Toast.makeText(SaveImageActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



        // Same media write as ShareImage, but the chooser is not limited to one package, and there
        // is no check for an installed app.
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an image there is nothing to write, so no MediaStore row is inserted.
                if (savefinalbitmap == null) {
                    return;
                }
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/jpeg");


                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");

                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                // As in ShareImage, each press adds a new row to the media store.
                Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


                try {
                    OutputStream outstream;
                    outstream = getContentResolver().openOutputStream(imageUri);
                    if (!savefinalbitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream)) {
                        throw new IOException("compress failed");
                    }
                    System.out.println();
                    outstream.close();
                } catch (Exception e) {
                    System.err.println(e.toString());
                    // Deletes the just-inserted row when opening the stream or compressing fails,
                    // then leaves without showing a chooser.
                    if (imageUri != null) {
                        getContentResolver().delete(imageUri, null, null);
                    }
                    return;
                }

                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // With no package set on the intent, the chooser lists every app that accepts
                // image/jpeg.
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });




    }

    /**
     * Runs on each return to the screen, and only while online. loadNativeAds reuses the cached ad
     * when there is one, so resuming does not always send a new ad request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(Glob.isOnline(this))
        {
            loadNativeAds(SaveImageActivity.this, relative_view_ads);
        }
    }
}
