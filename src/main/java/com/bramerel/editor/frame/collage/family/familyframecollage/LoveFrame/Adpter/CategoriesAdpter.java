/*
 * Feeds a RecyclerView from one mixed list in which each entry is either a UnifiedNativeAd or a
 * Categories item, and picks the row layout and binding from the runtime type of each entry. Ad
 * rows get their headline, body, call-to-action, icon, price and store filled in, and only then is
 * the ad attached to the view. Category rows show the name, second name and thumbnail, and both
 * the card and its button lead to SubCategoriesActivity with the category id. When online, an
 * interstitial is tried first, but only if the Utils flag allows it and enough seconds have passed
 * since the last closed interstitial, as stored through SFun under the key "mytime". When offline,
 * a toast is shown and nothing opens.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Adpter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.SubCategoriesActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The caller's list is assigned as is, so changes the caller makes to it reach this adapter, and
 * RecyclerView sees them only after a notify call.
 */
public class CategoriesAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so all instances share it. Each path that starts SubCategoriesActivity sets it to
     * the id of that category first, whether or not an ad was shown.
     */
    public static String value;
    public Activity context;
    /**
     * Every entry must be a UnifiedNativeAd or a Categories. The empty list here is replaced by
     * the constructor argument.
     */
    public List<Object> service_data = new ArrayList<>();
    /**
     * A new one is created on every category bind. The click listeners read this field only when
     * clicked, so they use whichever SFun was built most recently.
     */
    public SFun sfun;

    public CategoriesAdpter(Activity context, List<Object> service_data) {
        this.context = context;
        this.service_data = service_data;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for native ads. Any other value, in practice 2, gets the
        // category layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_ad_nativecategory, parent, false);
            return new GoogleMyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The cast holds because view type 1 is only returned for UnifiedNativeAd entries.
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) service_data.get(position);
            UnifiedNativeAdView adView = ((GoogleMyViewHolder) holder).adView;
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            ImageView mainImageView = adView.findViewById(R.id.imageView_icon);
            // The row starts with the media view shown and the static image hidden. The block
            // below swaps the two when the ad view reports no media view.
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
            if (adView.getMediaView() == null) {
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
                List<NativeAd.Image> images = unifiedNativeAd.getImages();
                // get(0) throws for an ad without images. The error is ignored, and the image view
                // keeps whatever the recycled row showed before.
                try {
                    Glide.with(context).load(images.get(0).getDrawable()).into(mainImageView);
                } catch (Exception ignored) {
                }
                adView.setImageView(mainImageView);
                mainImageView.setVisibility(View.VISIBLE);
                mediaView.setVisibility(View.GONE);
            }
            TextView unifiedNativeTag = adView.findViewById(R.id.ad_notification_view);
            TextView adHeadLine = adView.findViewById(R.id.ad_headline);
            TextView adBody = adView.findViewById(R.id.ad_body);
            Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
            // Each asset view is registered on adView first and then read back through its getter,
            // so the text set below lands in exactly the registered views.
            adView.setHeadlineView(adHeadLine);
            adView.setBodyView(adBody);
            adView.setCallToActionView(adCallToAction);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            NativeAd.Image icon = unifiedNativeAd.getIcon();
            // A missing icon is removed with GONE. A missing price or store below uses INVISIBLE
            // instead, which keeps its space in the layout.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (unifiedNativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
            }
            if (unifiedNativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
            }
            // Called last, once every asset view is registered and filled.
            adView.setNativeAd(unifiedNativeAd);
        } else {
            // Any exception while binding a category row, such as a failed cast, is caught and
            // dropped. The row then keeps whatever the recycled holder showed.
            try {
                sfun = new SFun(context);
                final Categories item = (Categories) service_data.get(position);
                final MainViewHolder mainViewHolder = (MainViewHolder) holder;
                mainViewHolder.txt_categories.setText(item.name);
                mainViewHolder.txt_des.setText(item.m_name);
                // Glide loads the thumbnail asynchronously into the image view.
                Glide.with(context).load(item.thumb).into(mainViewHolder.img_thumb);

                // Tapping the card and tapping the applay button below run the same flow: online
                // check, time gate, optional interstitial, then navigation.
                mainViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When offline, the tap only shows a toast and the category does not open.
                        if (Glob.isOnline(context)) {
                            // When this Utils flag is false, the ad step is skipped and the
                            // category opens at once.
                            if (Utils.valueForIntrestitial) {
                                long ms = System.currentTimeMillis();
                                // The current time is in seconds since the epoch, cast to int.
                                // onAdClosed writes "mytime" in the same unit, so the difference
                                // is the number of seconds since the last closed ad.
                                int timeOut = (int) TimeUnit.MILLISECONDS.toSeconds(ms);
                                int myTime = sfun.getTimeVar("mytime");
                                // Example: with "mytime" at 1,000,000 and now at 1,000,045,
                                // finalTime is 45. An interval of 30 takes the ad path, while an
                                // interval of 60 opens the category directly.
                                int finalTime = timeOut - myTime;
                                Log.e("", finalTime + "finalTime");
                                if (finalTime >= Utils.Time_interval) {
                                    // This dialog cannot be cancelled and covers the screen while
                                    // the ad loads. Only onAdFailedToLoad or onAdLoaded dismisses
                                    // it.
                                    final Dialog dialog = new Dialog(context);
                                    dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_ad, null));
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    // A fresh interstitial is built for each tap. It is final so
                                    // the listener callbacks below can show it.
                                    final InterstitialAd mInterstitialAd = new InterstitialAd(context);
                                    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        // A failed load leaves "mytime" untouched, so the next tap
                                        // tries to load an ad again. The category still opens
                                        // right away.
                                        public void onAdFailedToLoad(LoadAdError type) {
                                            super.onAdFailedToLoad(type);
                                            dialog.dismiss();
                                            value = item.id;
                                            Intent intent = new Intent(context, SubCategoriesActivity.class);
                                            // With CLEAR_TOP plus SINGLE_TOP, if
                                            // SubCategoriesActivity is already in the task, the
                                            // activities above it are finished. That existing
                                            // instance then receives the intent in onNewIntent
                                            // instead of a new one being created.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("id", item.id);
                                            System.out.println("idd=====" + item.id);
                                            context.startActivity(intent);
                                        }

                                        // Navigation is not done here but in onAdClosed. If the app
                                        // process is in the background, the ad is shown once it starts again.
                                        public void onAdLoaded() {
                                            dialog.dismiss();
                                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                                mInterstitialAd.show();
                                            } else {
                                                Utils.showWhenStarted(ProcessLifecycleOwner.get(), mInterstitialAd);
                                            }
                                        }

                                        // Navigation waits until the user dismisses the ad. The
                                        // current seconds are stored first, so the interval is
                                        // counted from the close.
                                        public void onAdClosed() {
                                            long ms1 = System.currentTimeMillis();
                                            int value1 = (int) TimeUnit.MILLISECONDS.toSeconds(ms1);
                                            sfun.setTimeVar("mytime", value1);
                                            value = item.id;
                                            Intent intent = new Intent(context, SubCategoriesActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("id", item.id);
                                            System.out.println("idd=====" + item.id);
                                            context.startActivity(intent);
                                        }

                                        // These callbacks are left empty: they change neither the
                                        // stored time nor navigation.
                                        public void onAdLeftApplication() {
                                        }

                                        public void onAdOpened() {
                                        }

                                        public void onAdClicked() {
                                        }
                                    });
                                } else {
                                    // Too little time has passed since the last closed ad, so the
                                    // category opens without one.
                                    value = item.id;
                                Intent intent = new Intent(context, SubCategoriesActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("id", item.id);
                                System.out.println("idd=====" + item.id);
                                context.startActivity(intent);
                                }
                            } else {
                                value = item.id;
                                Intent intent = new Intent(context, SubCategoriesActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("id", item.id);
                                System.out.println("idd=====" + item.id);
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Duplicates the card listener line for line, so a change to the gate, the ad
                // handling or the navigation in one listener needs the same change here.
                mainViewHolder.applay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Glob.isOnline(context)) {
                            // Same Utils flag check as the card flow. When it is false, the
                            // category opens at once.
                            if (Utils.valueForIntrestitial) {
                                long ms = System.currentTimeMillis();
                                int timeOut = (int) TimeUnit.MILLISECONDS.toSeconds(ms);
                                int myTime = sfun.getTimeVar("mytime");
                                int finalTime = timeOut - myTime;
                                Log.e("", finalTime + "finalTime");
                                // Same seconds comparison as the card flow, against the same
                                // "mytime" value. An ad shown from either listener restarts the
                                // interval for both.
                                if (finalTime >= Utils.Time_interval) {
                                    final Dialog dialog = new Dialog(context);
                                    dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_ad, null));
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    final InterstitialAd mInterstitialAd = new InterstitialAd(context);
                                    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        // As in the card flow, a failed load dismisses the dialog
                                        // and opens the category without updating "mytime".
                                        public void onAdFailedToLoad(LoadAdError type) {
                                            super.onAdFailedToLoad(type);
                                            dialog.dismiss();
                                            value = item.id;
                                            Intent intent = new Intent(context, SubCategoriesActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("id", item.id);
                                            System.out.println("idd=====" + item.id);
                                            context.startActivity(intent);
                                        }

                                        // As in the card listener, the ad is shown at once if the
                                        // process is started; otherwise it is handed to
                                        // Utils.showWhenStarted.
                                        public void onAdLoaded() {
                                            dialog.dismiss();
                                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                                mInterstitialAd.show();
                                            } else {
                                                Utils.showWhenStarted(ProcessLifecycleOwner.get(), mInterstitialAd);
                                            }
                                        }

                                        // The close time is stored in seconds before the category
                                        // opens, which restarts the interval.
                                        public void onAdClosed() {
                                            long ms1 = System.currentTimeMillis();
                                            int value1 = (int) TimeUnit.MILLISECONDS.toSeconds(ms1);
                                            sfun.setTimeVar("mytime", value1);
                                            value = item.id;
                                            Intent intent = new Intent(context, SubCategoriesActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("id", item.id);
                                            System.out.println("idd=====" + item.id);
                                            context.startActivity(intent);
                                        }

                                        public void onAdLeftApplication() {
                                        }

                                        public void onAdOpened() {
                                        }

                                        public void onAdClicked() {
                                        }
                                    });
                                } else {
                                    value = item.id;
                                Intent intent = new Intent(context, SubCategoriesActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("id", item.id);
                                System.out.println("idd=====" + item.id);
                                context.startActivity(intent);
                                }
                            } else {
                                value = item.id;
                                Intent intent = new Intent(context, SubCategoriesActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("id", item.id);
                                System.out.println("idd=====" + item.id);
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count covers ad entries and category entries alike, because both share the one list.
        return service_data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ads are checked first with instanceof. Every other entry is cast to Categories, so an
        // entry of any other type throws ClassCastException here.
        if (service_data.get(position) instanceof UnifiedNativeAd) {
            return 1;
        } else if ((Categories) service_data.get(position) == null) {
            // A null entry passes the cast and reaches this line, where throw null raises a
            // NullPointerException.
            throw null;
        } else {
            // Every non-null Categories entry maps to 2, which onCreateViewHolder treats as the
            // category layout.
            return 2;
        }
    }

    /**
     * Holds only the UnifiedNativeAdView found by R.id.ad_view. The asset views inside it are
     * looked up again on every bind.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public UnifiedNativeAdView adView;

        public GoogleMyViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Looks up the category row's views once per holder, so onBindViewHolder only sets text, the
     * image and the click listeners.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumb;
        public TextView txt_categories, txt_des;
        public RelativeLayout relative_layout;
        public CardView card;
        public Button applay;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
            txt_categories = itemView.findViewById(R.id.txt_categories);
            txt_des = itemView.findViewById(R.id.txt_des);
            relative_layout = itemView.findViewById(R.id.relative_layout);
            card = itemView.findViewById(R.id.card);
            applay = itemView.findViewById(R.id.applay);
        }
    }
}
