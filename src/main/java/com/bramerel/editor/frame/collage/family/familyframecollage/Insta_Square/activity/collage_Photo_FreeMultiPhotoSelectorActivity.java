/*
 * Multi-photo picker for collages that allows up to 9 photos and sends the chosen ones, as string
 * paths, to CollageEditingActivity. It also records the selection size in Glob.imgcount. When
 * online and interstitials are enabled, enough seconds since the last closed ad trigger a blocking
 * loading dialog and an interstitial, and the editor opens from the ad callbacks. Otherwise it
 * opens at once, and while offline only a toast appears.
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
import com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.CollageEditingActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class collage_Photo_FreeMultiPhotoSelectorActivity extends Photo_MultiPhotoSelectorActivity {


	public SFun sfun;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMaxPickPhotos(9);
		sfun = new SFun(this);

	}

	@Override
	public void choosedClick(List<Uri> uris) {
		// No size check is made here, so an empty selection reaches CollageEditingActivity with an
		// empty list.
		final ArrayList<String>  paths = new ArrayList<String>();

			for (int i = 0; i < uris.size(); i++) {

				paths.add(uris.get(i).toString());

				// Set on each pass to the same total, so it ends equal to the selection size; with
				// no URIs it keeps its previous value.
				Glob.imgcount = uris.size();

				System.out.println("size====" + Glob.imgcount);
			}


			if (Glob.isOnline(collage_Photo_FreeMultiPhotoSelectorActivity.this)) {

				if (Utils.valueForIntrestitial) {

					int myTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

					// Elapsed seconds since an ad was last closed, compared with
					// Utils.Time_interval to decide whether another ad runs.
					int sum = myTime - sfun.getTimeVar("mytime");

					int finalTime = sum;

					Log.e(finalTime + "", "finalTime");


					if (finalTime >= Utils.Time_interval) {


						final Dialog dialog = new Dialog(collage_Photo_FreeMultiPhotoSelectorActivity.this);
						View view = LayoutInflater.from(collage_Photo_FreeMultiPhotoSelectorActivity.this).inflate(R.layout.dialog_ad, null);
						dialog.setContentView(view);

						// The dialog blocks the screen until the ad loads or fails, and each path
						// dismisses it.
						dialog.setCancelable(false);
						dialog.show();


						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						final InterstitialAd mInterstitialAd = new InterstitialAd(this);
						mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
						mInterstitialAd.loadAd(new AdRequest.Builder().build());

						mInterstitialAd.setAdListener(new AdListener() {

							@Override
							public void onAdOpened() {
							}

							@Override
							public void onAdLoaded() {
								dialog.dismiss();
								// The ad is shown only while started, else on the next start.
								// Navigation waits on onAdClosed, which follows a shown ad.
								if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
									mInterstitialAd.show();
								} else {
									// Hands the loaded ad to Utils.showWhenStarted when the
									// activity is below STARTED.
									Utils.showWhenStarted(collage_Photo_FreeMultiPhotoSelectorActivity.this, mInterstitialAd);
								}
							}

							@Override
							public void onAdLeftApplication() {
							}

							@Override
							public void onAdClosed() {
								int serverStoredTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
								// Stores the close time in seconds, so the next ad waits at least
								// Utils.Time_interval seconds from now.
								sfun.setTimeVar("mytime", serverStoredTime);




								Intent dialogIntent = new Intent(collage_Photo_FreeMultiPhotoSelectorActivity.this, CollageEditingActivity.class);


								dialogIntent.putStringArrayListExtra("uris", paths);

								// No intent flags are set here, so each launch adds a new
								// CollageEditingActivity on top of the picker.
								startActivity(dialogIntent);

							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								super.onAdFailedToLoad(loadAdError);

								dialog.dismiss();

								Intent dialogIntent = new Intent(collage_Photo_FreeMultiPhotoSelectorActivity.this, CollageEditingActivity.class);

								dialogIntent.putStringArrayListExtra("uris", paths);

								// A failed load falls through to the editor with the same paths,
								// so navigation does not depend on the ad.
								startActivity(dialogIntent);

							}

							@Override
							public void onAdClicked() {
							}
						});
					} else {
						Intent dialogIntent = new Intent(collage_Photo_FreeMultiPhotoSelectorActivity.this, CollageEditingActivity.class);

						dialogIntent.putStringArrayListExtra("uris", paths);

						startActivity(dialogIntent);

					}


				} else {
					Intent dialogIntent = new Intent(collage_Photo_FreeMultiPhotoSelectorActivity.this, CollageEditingActivity.class);

					dialogIntent.putStringArrayListExtra("uris", paths);

					startActivity(dialogIntent);
				}

			} else {

				Toast.makeText(collage_Photo_FreeMultiPhotoSelectorActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
			}

	}

}
