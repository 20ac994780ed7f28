/*
 * Turns a single-photo pick into a launch of Photo_FreeCollageActivity, which receives the chosen
 * URIs as strings under "uris" with "pos" set to "1". onCreate narrows the inherited selector to
 * exactly one photo. choosedClick needs a connection. When the interstitial flag is on and at
 * least Utils.Time_interval seconds have passed since the stamp stored under "mytime", it covers
 * the screen with a dialog while an interstitial loads, and the collage screen opens once the ad
 * closes or fails to load; otherwise the collage screen opens at once.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Photo_FreeSinglePhotoSelectorActivity extends Photo_SinglePhotoSelectorActivity {

    public SFun sfun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // confirm takes two integers, the selected count and the limit, so the caption starts at 0
        // of 1.
        tx_middle.setText(String.format(confirm, 0, 1));
        chooseBarView.setMax(1);
        // max is kept equal to the bar's limit so captions built from it show the same cap of one.
        max = 1;

        // choosedClick reads and writes the "mytime" stamp through sfun, so it must exist before
        // the user can pick.
        sfun = new SFun(this);
    }

    @Override
    public void choosedClick(List<Uri> uri) {
        // The URIs become strings because putStringArrayListExtra only carries strings.
        ArrayList<String> uris = new ArrayList<>();
        // An empty selection does nothing at all: no toast and no launch.
        if (uri.size() > 0) {
            for (int i = 0; i < uri.size(); i++) {
                uris.add(uri.get(i).toString());
            }
            if (Glob.isOnline(this)) {
                if (Utils.valueForIntrestitial) {
                    // Both times are whole seconds. For example, currentTime 1000 and a stored
                    // lastTime 940 give a finalTime of 60, which reaches an interval of 60 and
                    // takes the ad path.
                    int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int lastTime = (int) sfun.getTimeVar("mytime");

                    int finalTime = currentTime - lastTime;
                    Log.e("finalTime", "" + finalTime);

                    if (finalTime >= Utils.Time_interval) {

                        // The dialog cannot be cancelled, so the user waits on it until onAdLoaded
                        // or onAdFailedToLoad dismisses it.
                        Dialog dialog = new Dialog(this);
                        LayoutInflater inflater = LayoutInflater.from(Photo_FreeSinglePhotoSelectorActivity.this);
                        View view = inflater.inflate(R.layout.dialog_ad, null);

                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // The ad object is local. The listener below captures it, along with the
                        // dialog and uris, and is the only route to the collage screen in this
                        // branch.
                        InterstitialAd mInterstitialAd = new InterstitialAd(Photo_FreeSinglePhotoSelectorActivity.this);

                        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdLeftApplication() {
                                super.onAdLeftApplication();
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
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show();
                                } else {
                                    Utils.showWhenStarted(Photo_FreeSinglePhotoSelectorActivity.this, mInterstitialAd);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // A failed load still opens the collage screen, but the stamp is
                                // not refreshed, so the next pick tries for an ad again.
                                dialog.dismiss();

                                Intent intent1 = new Intent(Photo_FreeSinglePhotoSelectorActivity.this, Photo_FreeCollageActivity.class);
                                intent1.putExtra("pos", "1");
                                intent1.putStringArrayListExtra("uris", uris);
                                System.out.println("singlw==" + uris);
                                startActivity(intent1);
                            }

                            @Override
                            public void onAdClosed() {
                                int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                // The stamp is saved only after an ad closes, so the next ad waits
                                // a full interval from this point.
                                sfun.setTimeVar("mytime", currentTime);
                                Intent intent1 = new Intent(Photo_FreeSinglePhotoSelectorActivity.this, Photo_FreeCollageActivity.class);
                                intent1.putExtra("pos", "1");
                                intent1.putStringArrayListExtra("uris", uris);
                                System.out.println("singlw==" + uris);
                                startActivity(intent1);

                            }
                        });

                    } else {
                        // The interval has not yet passed, so the collage screen opens without an
                        // ad.
                        Intent intent1 = new Intent(this, Photo_FreeCollageActivity.class);
                        intent1.putExtra("pos", "1");
                        intent1.putStringArrayListExtra("uris", uris);
                        System.out.println("singlw==" + uris);
                        startActivity(intent1);
                    }
                } else {
                    // Interstitials are switched off, so the collage screen opens directly.
                    Intent intent1 = new Intent(this, Photo_FreeCollageActivity.class);
                    intent1.putExtra("pos", "1");
                    intent1.putStringArrayListExtra("uris", uris);
                    System.out.println("singlw==" + uris);
                    startActivity(intent1);
                }
            } else {
                // Being offline blocks the launch even when interstitials are off.
                Toast.makeText(Photo_FreeSinglePhotoSelectorActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
