/*
 * Holds app-wide mutable static state: ad unit id strings, an interstitial switch, an interval
 * value, cached native ad objects, a privacy page address and a list of AppAddDataList entries.
 * Any class in the process can read or replace these values. The single method delays showing a
 * loaded interstitial until the given lifecycle owner next reaches ON_START.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.bramerel.editor.frame.collage.family.familyframecollage.More.AppAddDataList;

import java.util.ArrayList;

public class Utils {


    public static boolean valueForIntrestitial = true;
    public static String Google_Banner = "YOUR_BANNER_AD_UNIT_ID";
    public static String Google_Native=  "YOUR_NATIVE_AD_UNIT_ID";
    public static String Google_Intertitial= "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String Google_Intertitial_Splash= "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID";
    public static String Google_Native_Banner = "YOUR_NATIVE_BANNER_AD_UNIT_ID";
    public static int Time_interval=60;
    public static UnifiedNativeAd GoogleNativeBig,GoogleNativesmall;

    public static String Privacy = "https://privacy-policy.example/";


    public  static ArrayList<AppAddDataList> Big_native = new ArrayList<>();

    /**
     * Shows an interstitial that finished loading while owner was not started, once owner starts
     * again.
     */
    public static void showWhenStarted(LifecycleOwner owner, final InterstitialAd ad) {
        // If the owner is already started when this is added, the lifecycle replays the catch-up
        // events to the new observer, including ON_START, so the ad is shown right away.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    // Removing the observer before showing means the ad is shown once; later stop
                    // and start cycles of the owner won't show it again.
                    source.getLifecycle().removeObserver(this);
                    ad.show();
                }
            }
        });
    }
}
