/*
 * Shows an exit screen that asks the user to rate the app, offers share, more-apps and privacy
 * buttons, and shows a native ad. On each resume, loadNativeAds fills relative_view_ads, either
 * reusing the native ad held in the static Utils.GoogleNativeBig or loading a new one, and
 * ShowNative binds that ad's fields into an inflated ad view. Leaving through back or the no
 * button may show an interstitial first, gated by a seconds timestamp kept under key mytime
 * through SFun and compared with Utils.Time_interval. The yes button closes the task, opening the
 * store first only when the fifth star was picked.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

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
import com.bramerel.editor.frame.collage.family.familyframecollage.More.PlayStoreActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Privacy_Policy;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity's views are looked up once in onCreate, so every field below is null until then and
 * the listeners rely on that order.
 */
public class ExitActivity extends AppCompatActivity {
    public RelativeLayout relative_view_ads;
    public ImageView more,rate,policy,share;
    public Button btn_yes,btn_no;
    public LinearLayout linear_bb;
    public ImageView star_1,star_2,star_3,star_4,star_5;
    public TextView txt_enjoy_,txt_enjoy_s;
    /**
     * True only after the fifth star is tapped; each other star resets it, so only a five-star
     * pick makes the yes button open the store.
     */
    public boolean fiveStar = false;
    /**
     * Created in onCreate and used to read and write the mytime timestamp that spaces out
     * interstitials; back presses before onCreate would find it null.
     */
    public SFun sfun ;
    /**
     * Static so it can be called with any Context; the store link is built from the package name
     * of the passed context, and startActivity is called on that context directly.
     */
    public static void shareApp(Context mContext) {
        String appUrl = mContext.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appUrl);
        sendIntent.setType("text/plain");
        mContext.startActivity(sendIntent);
    }
    /**
     * Binds one loaded native ad into the given ad view: media or image, headline, body, call to
     * action, icon, price and store, then registers the ad with the view last.
     */
    public void ShowNative(UnifiedNativeAd BigunifiedNativeAd, UnifiedNativeAdView BigadView) {
        MediaView NativeadMediaView = BigadView.findViewById(R.id.ad_media);
        ImageView imageView_icon = BigadView.findViewById(R.id.imageView_icon);
        // The media view is the default; the icon image view is hidden and only used by the
        // fallback branch below.
        imageView_icon.setVisibility(View.GONE);
        NativeadMediaView.setVisibility(View.VISIBLE);
        BigadView.setMediaView(NativeadMediaView);
        // The fallback runs only if the ad view reports no media view after it was just set; then
        // the ad's first image is loaded into the image view instead.
        if (BigadView.getMediaView() == null) {
            NativeadMediaView.setMediaContent(BigunifiedNativeAd.getMediaContent());
            List<NativeAd.Image> images = BigunifiedNativeAd.getImages();
            // An empty image list makes get(0) throw, and any failure here is swallowed, leaving
            // the image view empty but still shown.
            try {
                Glide.with(this).load(images.get(0).getDrawable()).into(imageView_icon);
            } catch (Exception e) {
            }
            BigadView.setImageView(imageView_icon);
            imageView_icon.setVisibility(View.VISIBLE);
            NativeadMediaView.setVisibility(View.GONE);
        }

        TextView adNotificationView = BigadView.findViewById(R.id.ad_notification_view);
        TextView mHeadlineView = BigadView.findViewById(R.id.ad_headline);
        TextView bodyTextView = BigadView.findViewById(R.id.ad_body);
        Button callToActionView = BigadView.findViewById(R.id.ad_call_to_action);

        BigadView.setHeadlineView(mHeadlineView);
        BigadView.setBodyView(bodyTextView);
        BigadView.setCallToActionView(callToActionView);
        BigadView.setIconView(BigadView.findViewById(R.id.ad_app_icon));
        BigadView.setPriceView(BigadView.findViewById(R.id.ad_price));
        BigadView.setStoreView(BigadView.findViewById(R.id.ad_store));

        ((TextView) BigadView.getHeadlineView()).setText(BigunifiedNativeAd.getHeadline());
        ((TextView) BigadView.getBodyView()).setText(BigunifiedNativeAd.getBody());
        ((Button) BigadView.getCallToActionView()).setText(BigunifiedNativeAd.getCallToAction());
        // A missing icon uses GONE, so its space collapses, while a missing price or store below
        // uses INVISIBLE, which keeps their space in the layout.
        if (BigunifiedNativeAd.getIcon() == null) {
            BigadView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) BigadView.getIconView()).setImageDrawable(BigunifiedNativeAd.getIcon().getDrawable());
            BigadView.getIconView().setVisibility(View.VISIBLE);
        }
        if (BigunifiedNativeAd.getPrice() == null) {
            BigadView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            BigadView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) BigadView.getPriceView()).setText(BigunifiedNativeAd.getPrice());
        }
        if (BigunifiedNativeAd.getStore() == null) {
            BigadView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            BigadView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) BigadView.getStoreView()).setText(BigunifiedNativeAd.getStore());
        }
        // setNativeAd comes after every asset view is registered and filled, so the ad view is
        // linked to views that already hold the ad's content.
        BigadView.setNativeAd(BigunifiedNativeAd);
    }
    /**
     * Fills the container with a native ad: reuses the ad cached in the static
     * Utils.GoogleNativeBig when one is present, otherwise starts an async load that caches and
     * shows the result.
     */
    public final void loadNativeAds(final Activity activity, final RelativeLayout relative_BigNative) {
        // Clearing first means a stale ad from an earlier resume is removed even while a new one
        // is still loading, so the area stays empty until the callback adds a view.
        relative_BigNative.removeAllViews();
        String adUnitId;
        if(Utils.GoogleNativeBig == null){
            adUnitId = "ca-app-pub-0000000000000000/NATIVE_AD_UNIT_ID";

            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    Log.e("NativeAd.....", "Loading: " );
                    // The ad is cached statically before it is shown, so later calls, including
                    // from a new ExitActivity instance, take the else branch and reuse it without
                    // a request.
                    Utils.GoogleNativeBig = unifiedNativeAd;
                    // The inflater comes from this activity, not the activity argument, so the
                    // layout is inflated with ExitActivity's context.
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.google_native, null);
                    UnifiedNativeAdView bannerView = layout.findViewById(R.id.ad_view);
                    ShowNative(Utils.GoogleNativeBig,bannerView);
                    // Removed again because views may have been added to the container between the
                    // request and this callback.
                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(layout);

                }
            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // After a click the cache is cleared and a new load starts at once, so the
                    // clicked ad is not shown again on the next resume.
                    Utils.GoogleNativeBig = null;
                    loadNativeAds(activity,relative_BigNative);
                    Log.e("NativeAd.....", "onAdClicked: " );
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed load clears the cache so the next call requests again; nothing is
                    // added to the container in that case.
                    Utils.GoogleNativeBig = null;
                    Log.e("NativeAd.....", "onAdFailedToLoad: " + errorCode);
                }
            };
            builder.withAdListener(adListener);
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            Log.e("NativeAd.....", "Already Show...");
            LayoutInflater inflater1 = getLayoutInflater();
            View layout = inflater1.inflate(R.layout.google_native, null);
            UnifiedNativeAdView bannerView = layout.findViewById(R.id.ad_view);
            ShowNative(Utils.GoogleNativeBig,bannerView);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(layout);
        }
    }
    @Override
    public void onBackPressed() {
        if (Glob.isOnline(ExitActivity.this)) {
            if (Utils.valueForIntrestitial) {
                long time = System.currentTimeMillis();
                // Seconds since the epoch are cast to int; the difference with the stored value is
                // the seconds since the last closed interstitial. For example, now 1000, stored
                // 940 and an interval of 60 give 60, which is not below 60, so an ad is requested.
                int NowTimeinSec = (int) TimeUnit.MILLISECONDS.toSeconds(time);
                int lastTime = sfun.getTimeVar("mytime");
                int finalTime = NowTimeinSec - lastTime;
                Log.e("finalTime", "" + finalTime);
                // Only show an interstitial once the configured interval since the last one has passed
                if (finalTime >= Utils.Time_interval) {
                    // A non-cancelable dialog covers the screen while the interstitial loads, so
                    // the user cannot press back again and start a second request.
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_ad, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                    String adUnitId = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";

                    mInterstitialAd.setAdUnitId(adUnitId);
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdClosed() {
                            // The timestamp is stored only after the ad is closed, so only a shown
                            // and closed ad restarts the interval.
                            long time = System.currentTimeMillis();
                            int NowTimeinSec = (int) TimeUnit.MILLISECONDS.toSeconds(time);
                            sfun.setTimeVar("mytime", NowTimeinSec);
                            finish();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            dialog.dismiss();
                            // The ad is shown only while the activity is at least STARTED.
                            // Otherwise it is kept and shown when the activity starts again.
                            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                mInterstitialAd.show();
                            } else {
                                Utils.showWhenStarted(ExitActivity.this, mInterstitialAd);
                            }
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }

        } else {
            Toast.makeText(this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Looks up all views, then wires the buttons; sfun is created before any listener that reads
     * the timestamp can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getSupportActionBar().hide();

        sfun = new SFun(this);
        relative_view_ads = (RelativeLayout)findViewById(R.id.relative_view_ads);
        more = (ImageView)findViewById(R.id.more);
        rate = (ImageView)findViewById(R.id.rate);
        policy = (ImageView)findViewById(R.id.policy);
        share = (ImageView)findViewById(R.id.share);
        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes = (Button)findViewById(R.id.btn_yes);
        linear_bb = (LinearLayout)findViewById(R.id.linear_bb);
        star_1 = (ImageView)findViewById(R.id.star_1);
        star_2 = (ImageView)findViewById(R.id.star_2);
        star_3 = (ImageView)findViewById(R.id.star_3);
        star_4 = (ImageView)findViewById(R.id.star_4);
        star_5 = (ImageView)findViewById(R.id.star_5);
        txt_enjoy_ = (TextView)findViewById(R.id.txt_enjoy_);
        txt_enjoy_s = (TextView)findViewById(R.id.txt_enjoy_s);

        // Same flow as onBackPressed: online check, interstitial switch, interval check, then an
        // interstitial or a direct finish. A change to one path needs the same change in the
        // other.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Glob.isOnline(ExitActivity.this)) {

                    if (Utils.valueForIntrestitial) {
                        long time = System.currentTimeMillis();
                        int NowTimeinSec = (int) TimeUnit.MILLISECONDS.toSeconds(time);
                        int lastTime = sfun.getTimeVar("mytime");
                        int finalTime = NowTimeinSec - lastTime;
                        Log.e("finalTime", "" + finalTime);
                        if (finalTime >= Utils.Time_interval) {
                            Dialog dialog = new Dialog(ExitActivity.this);
                            dialog.setContentView(LayoutInflater.from(ExitActivity.this).inflate(R.layout.dialog_ad, null));
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            final InterstitialAd mInterstitialAd = new InterstitialAd(ExitActivity.this);

                            String adUnitId = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";

                            mInterstitialAd.setAdUnitId(adUnitId);

                            mInterstitialAd.loadAd(new AdRequest.Builder().build());

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    super.onAdLeftApplication();
                                }

                                @Override
                                public void onAdClosed() {
                                    long time = System.currentTimeMillis();
                                    int NowTimeinSec = (int) TimeUnit.MILLISECONDS.toSeconds(time);
                                    sfun.setTimeVar("mytime", NowTimeinSec);
                                    finish();
                                }

                                @Override
                                public void onAdOpened() {
                                    super.onAdOpened();
                                }

                                @Override
                                public void onAdLoaded() {
                                    dialog.dismiss();
                                    if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                        mInterstitialAd.show();
                                    } else {
                                        Utils.showWhenStarted(ExitActivity.this, mInterstitialAd);
                                    }
                                }
                            });
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();

                }


            }
        });

        // Without a five-star pick this only closes the task; finishAffinity finishes this
        // activity and those below it in the same task that share its affinity.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fiveStar) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent openStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store is opened as its own document in a separate task without history,
                    // so finishing this task right after does not close it.
                    openStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(openStoreIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
                finishAffinity();
            }
        });

        // Each star fills itself and every star before it with star_rates_2 and resets the rest to
        // star_rates. Tapping star 3, for example, fills stars 1 to 3 and empties 4 and 5.
        star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;
                star_1.setImageResource(R.drawable.star_rates_2);
                star_2.setImageResource(R.drawable.star_rates);
                star_3.setImageResource(R.drawable.star_rates);
                star_4.setImageResource(R.drawable.star_rates);
                star_5.setImageResource(R.drawable.star_rates);

            }
        });

        star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;
                star_1.setImageResource(R.drawable.star_rates_2);
                star_2.setImageResource(R.drawable.star_rates_2);
                star_3.setImageResource(R.drawable.star_rates);
                star_4.setImageResource(R.drawable.star_rates);
                star_5.setImageResource(R.drawable.star_rates);

            }
        });

        star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;
                star_1.setImageResource(R.drawable.star_rates_2);
                star_2.setImageResource(R.drawable.star_rates_2);
                star_3.setImageResource(R.drawable.star_rates_2);
                star_4.setImageResource(R.drawable.star_rates);
                star_5.setImageResource(R.drawable.star_rates);

            }
        });

        star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveStar = false;
                star_1.setImageResource(R.drawable.star_rates_2);
                star_2.setImageResource(R.drawable.star_rates_2);
                star_3.setImageResource(R.drawable.star_rates_2);
                star_4.setImageResource(R.drawable.star_rates_2);
                star_5.setImageResource(R.drawable.star_rates);

            }
        });

        star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only star that sets fiveStar, so choosing four stars and then five makes the
                // yes button open the store, while five and then four does not.
                fiveStar = true;
                star_1.setImageResource(R.drawable.star_rates_2);
                star_2.setImageResource(R.drawable.star_rates_2);
                star_3.setImageResource(R.drawable.star_rates_2);
                star_4.setImageResource(R.drawable.star_rates_2);
                star_5.setImageResource(R.drawable.star_rates_2);

            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent firstLogin1 = new Intent(ExitActivity.this, PlayStoreActivity.class);
                startActivity(firstLogin1);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the yes button, this opens only the market scheme, with no web fallback:
                // a missing store app shows a toast, and any other exception is silently ignored.
                if (Glob.isOnline(ExitActivity.this)) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Privacy_Policy.Privacy(ExitActivity.this);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(ExitActivity.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Glob.isOnline(ExitActivity.this)) {
            loadNativeAds(ExitActivity.this,relative_view_ads);
        }
    }
}
