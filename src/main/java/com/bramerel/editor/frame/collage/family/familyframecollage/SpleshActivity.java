/*
 * Shows a full-screen splash page while an interstitial ad loads, then opens MainActivity. A
 * 10-second CountDownTimer ticking every second attaches the ad listener. If the ad closes or
 * fails to load, the listener cancels the timer and moves on. If it loads, it is shown, and
 * leaving then waits for it to close. If the timer runs out with neither load nor failure
 * reported, onFinish moves on itself. onDestroy stops the timer and the listener so no late
 * callback acts on a finished activity.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

public class SpleshActivity extends AppCompatActivity {
    public InterstitialAd mInterstitialAd;
    public boolean adloaded = false;
    public CountDownTimer countDownTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature must be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start_page);
        getSupportActionBar().hide();
        mInterstitialAd = new InterstitialAd(SpleshActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // With a total of 10000 ms and an interval of 1000 ms, this gives about ten ticks before
        // onFinish.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("aaaa", "tick " + millisUntilFinished);
                // Each tick installs a fresh listener that replaces the previous one, so only the
                // most recently set listener receives the ad callbacks.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.e("aaaa", "onAdClosed ");
                        // Cancelling first keeps onFinish from starting a second MainActivity.
                        countDownTimer.cancel();
                        Intent i = new Intent(SpleshActivity.this, MainActivity.class);
                        SpleshActivity.this.startActivity(i);
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("aaaa", "onAdFailedToLoad ");

                        // Marks the outcome as settled, so onFinish will not navigate as well.
                        adloaded = true;
                        countDownTimer.cancel();
                        Intent i = new Intent(SpleshActivity.this, MainActivity.class);
                        SpleshActivity.this.startActivity(i);
                        finish();
                    }


                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("aaaa", "onAdLoaded ");
                        // Once this is true, onFinish skips navigation, and only onAdClosed leaves
                        // the splash.
                        adloaded = true;
                        // Only show the ad while the app is in the foreground, else on the next start
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                            mInterstitialAd.show();
                        else
                            Utils.showWhenStarted(SpleshActivity.this, mInterstitialAd);
                    }
                });


            }

            @Override
            public void onFinish() {
                Log.e("aaaa", "onFinish ");
                countDownTimer.cancel();
                // This is reached only when the ad reported neither a load nor a failure within
                // the 10 seconds.
                if (!adloaded) {
                    Intent i = new Intent(SpleshActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // Detaching the listener keeps a late close or failure callback from starting MainActivity
        // after this activity is destroyed.
        mInterstitialAd.setAdListener(null);
    }
}
