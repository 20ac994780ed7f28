/*
 * Multi-photo picker whose required count comes from Glob.magazinepos; it accepts a selection only
 * when exactly that many photos are chosen. An accepted selection is copied into the static uris
 * list and converted to string paths for EditActivity_1. When online and interstitials are
 * enabled, enough seconds since the last closed ad trigger a blocking loading dialog and an
 * interstitial; the editor then opens from the ad callbacks or from onResume. When no ad is due,
 * the editor opens at once. While offline, a toast appears and nothing opens.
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
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.EditActivity_1;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.SFun;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Theme_Photo_FreeMultiPhotoSelectorActivity extends Photo_MultiPhotoSelectorActivity {

	/**
	 * Static, so the last accepted selection stays reachable from other classes after this
	 * activity is gone; it is cleared and refilled on each accepted choice.
	 */
	public static ArrayList<Uri> uris =new ArrayList<Uri>();


	public SFun sfun;

	/**
	 * Holds an editor launch prepared while the activity was below STARTED and the ad could not be
	 * shown.
	 */
	private Intent pendingEditIntent;

	@Override
	public void onResume() {
		super.onResume();
		if (pendingEditIntent != null) {
			// Cleared before starting the activity so a later resume cannot launch the editor a
			// second time.
			Intent intent = pendingEditIntent;
			pendingEditIntent = null;
			startActivity(intent);
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sets the pick limit to the same count that choosedClick later requires exactly.
		setMaxPickPhotos(Glob.magazinepos);
		sfun = new SFun(this);
	}

	@Override
	public void choosedClick(List<Uri> uris) {
		final ArrayList<String> paths = new ArrayList<String>();

		if (uris.size() == 0) {
			Toast.makeText(Theme_Photo_FreeMultiPhotoSelectorActivity.this, "Please Select Image " , Toast.LENGTH_SHORT).show() ;
		}
		else if ( uris.size() != Glob.magazinepos ){
			Toast.makeText(Theme_Photo_FreeMultiPhotoSelectorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show() ;
		}


		else if (uris.size() > 0) {

			this.uris.clear();
			for (int i = 0; i < uris.size(); i++) {

				paths.add(uris.get(i).toString());
				this.uris.add(uris.get(i));
				Log.e("uuuuuu===", "ddadadaad==" + this.uris);
				Log.e("paaaaaaaaa===", "dddddddd===" + paths);
			}

			if (Glob.isOnline(Theme_Photo_FreeMultiPhotoSelectorActivity.this)) {

				if (Utils.valueForIntrestitial) {

					int myTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

					// Seconds since the "mytime" value stored when an ad last closed; for example,
					// now 1000 and stored 940 gives 60, and an ad runs only if 60 is at least
					// Utils.Time_interval.
					int sum = myTime - sfun.getTimeVar("mytime");


					int finalTime = sum;

					Log.e(finalTime + "", "finalTime");


					if (finalTime >= Utils.Time_interval) {


						final Dialog dialog = new Dialog(Theme_Photo_FreeMultiPhotoSelectorActivity.this);
						View view = LayoutInflater.from(Theme_Photo_FreeMultiPhotoSelectorActivity.this).inflate(R.layout.dialog_ad, null);
						dialog.setContentView(view);

						// The dialog cannot be cancelled by the user; it closes only in onAdLoaded
						// or onAdFailedToLoad.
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
								// The ad is shown only while the activity is started. The editor
								// then opens from onAdClosed. When the ad is not shown, the editor
								// opens on the next resume instead.
								if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
									mInterstitialAd.show();
								} else {
									Intent dialogIntent = new Intent(Theme_Photo_FreeMultiPhotoSelectorActivity.this, EditActivity_1.class);
									dialogIntent.putStringArrayListExtra("uris", paths);
									dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
									// The ad is not shown in this branch, so onAdClosed never
									// fires and onResume starts this intent.
									pendingEditIntent = dialogIntent;
								}
							}

							@Override
							public void onAdLeftApplication() {
							}

							@Override
							public void onAdClosed() {
								int serverStoredTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
								// Resets the interval clock only after an ad was actually seen,
								// not when loading fails.
								sfun.setTimeVar("mytime", serverStoredTime);

								Intent dialogIntent = new Intent(Theme_Photo_FreeMultiPhotoSelectorActivity.this, EditActivity_1.class);


								dialogIntent.putStringArrayListExtra("uris", paths);

								// CLEAR_TOP with SINGLE_TOP reuses an existing EditActivity_1 in
								// the task and removes the activities above it instead of stacking
								// a new editor.
								dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(dialogIntent);

							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								super.onAdFailedToLoad(loadAdError);

								dialog.dismiss();

								Intent dialogIntent = new Intent(Theme_Photo_FreeMultiPhotoSelectorActivity.this, EditActivity_1.class);

								dialogIntent.putStringArrayListExtra("uris", paths);

								dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								// A failed load still opens the editor, so the user is never left
								// on the picker because of an ad.
								startActivity(dialogIntent);

							}

							@Override
							public void onAdClicked() {
							}
						});
					} else {
						Intent dialogIntent = new Intent(Theme_Photo_FreeMultiPhotoSelectorActivity.this, EditActivity_1.class);

						dialogIntent.putStringArrayListExtra("uris", paths);

						dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(dialogIntent);

					}


				} else {
					Intent dialogIntent = new Intent(Theme_Photo_FreeMultiPhotoSelectorActivity.this, EditActivity_1.class);

					dialogIntent.putStringArrayListExtra("uris", paths);

					dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(dialogIntent);
				}

			} else {

				Toast.makeText(Theme_Photo_FreeMultiPhotoSelectorActivity.this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
			}

		}
	}



}
