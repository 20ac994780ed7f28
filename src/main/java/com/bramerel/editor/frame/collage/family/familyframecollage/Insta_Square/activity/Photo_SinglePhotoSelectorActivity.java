/*
 * Lets the user pick photos from the device's albums. onCreate starts a background media scan, and
 * its listener fills the album list. Tapping an album loads that album's items into a
 * PhotoGridFragment placed in the container. Each photo tapped in the grid goes to the
 * PhotoChooseBarView, and the counter text shows the selected count against max. The back button
 * first returns from the grid to the album list and only then leaves the screen. A banner ad is
 * built once in onCreate and attached to the google_banner layout on each resume, while the
 * thumbnail loader is started in onStart and shut down in onStop.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.PhotoChooseBarView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra.PhotoGridFragment;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaBucket;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaDbScan;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.MediaItem;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnMediaDbScanListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BucketListAdapter;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncMediaDbScanExecutor;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.loader.AsyncThumbnailLoader;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.Constant;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class Photo_SinglePhotoSelectorActivity extends Photo_FragmentActivityTemplate implements PhotoChooseBarView.OnChooseClickListener, PhotoGridFragment.OnPhotoItemSelected{
	public ListView listView1;
	public BucketListAdapter adapter;
	public ImageView btOK;
	public RelativeLayout btBack;
	public TextView tx_title;
	public FrameLayout container;
	public PhotoGridFragment gridFragement;
	public PhotoChooseBarView chooseBarView;
	/**
	 * Upper bound shown in the counter text; with 1, the counter starts as 0 of 1 and becomes 1 of
	 * 1 after the first pick.
	 */
	public int max = 1;
	public TextView tx_middle;
	/**
	 * Format string read in onCreate; every counter update passes it the bar's item count first
	 * and max second.
	 */
	public String confirm;
	public RelativeLayout banner_ad;


	@Override
	public void ItemDelete() {
		tx_middle.setText(String.format(confirm,chooseBarView.getItemCount(), max));
	}

	
    /**
     * Created in loadAdaptiveBanner but attached only in onResume, so onCreate must build it
     * before the first resume or onResume fails on a null view.
     */
    public AdView adView;
	public final void loadAdaptiveBanner() {
		adView =new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

		// Calculate ad size using the full width of the screen
		float adWidthPixels = (float) displayMetrics.widthPixels;
		// The adaptive size API takes a width in dp, so the pixel width is divided by density; for
		// example, 1080 px at density 3.0 gives 360 dp.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / displayMetrics.density));

		// Set ad size appropriately and load
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.activity_photo_selector);
		banner_ad =  findViewById(R.id.google_banner);

		
		loadAdaptiveBanner();
		
		AsyncThumbnailLoader.initThumbLoader();
		listView1 = findViewById(R.id.listView1);
		btOK = findViewById(R.id.btOK);
		// The text starts at 0 selected out of max.
		confirm=getResources().getString(R.string.photo_selected);
		tx_middle= findViewById(R.id.tx_middle);
		tx_middle.setText(String.format(confirm,0, max));
		container = findViewById(R.id.container);
		btOK.setOnClickListener(new ChooseNextClickListener());
		
		
		// The static loader must exist before the next line reads it, and the listener is set
		// before the ScanRunnable is submitted so the finish callback reaches this activity.
		AsyncMediaDbScanExecutor.initThumbLoader(this,new MediaDbScan());
		AsyncMediaDbScanExecutor loader = AsyncMediaDbScanExecutor.loader;
		loader.mListener = new MediaDbScanListener();
		loader.executorService.submit(loader.new ScanRunnable());
		
		tx_title = findViewById(R.id.tx_title);
		
		btBack = findViewById(R.id.btBack);
		btBack.setOnClickListener(new BackButtonClickListener());

		chooseBarView = findViewById(R.id.photoChooseBarView1);
		chooseBarView.setOnChooseClickListener(this);
		
		listView1.setOnItemClickListener(new AlbumItemClickListener());
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		AsyncThumbnailLoader.initThumbLoader();
		super.onStart();
	}
	@Override
	public void onStop() {
		AsyncThumbnailLoader.shutdownThumbLoder();
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// A View can have only one parent, and addView throws if adView is still attached from an
		// earlier resume, so it is detached first.
		ViewGroup parent = (ViewGroup) banner_ad;
		if(adView.getParent()!=null){
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		parent.addView(adView);
	}
	
	/**
	 * After the scan it releases the executor and its context and clears the static loader, so the
	 * next onCreate builds a fresh one.
	 */
	public class MediaDbScanListener implements OnMediaDbScanListener{
		@Override
		public void onMediaDbScanFinish(MediaBucket mediaBucket) {
			// Reads the shared Constant.mediaBucket; the mediaBucket argument is not used here.
			onScanFinish(Constant.mediaBucket);
			// Release the scan executor once the scan is done
			AsyncMediaDbScanExecutor loader = AsyncMediaDbScanExecutor.loader;
			if (loader != null) {
				ExecutorService executorService = loader.executorService;
				if (executorService != null) {
					executorService.shutdown();
				}
				loader.mContext = null;
			}
			AsyncMediaDbScanExecutor.loader = null;

		}
	}
	
	/**
	 * A null result shows a toast and leaves the list without an adapter. Otherwise a new adapter
	 * is built from the bucket's list of item lists, one list per album position.
	 */
	public void onScanFinish(MediaBucket result){
		if(result!=null){
			adapter = new BucketListAdapter(this);

			if (listView1 != null) {
				adapter.mListView = listView1;
			}
			adapter.buckets = result;
			adapter.bucketsList = result.getBucketList();
			listView1.setAdapter(adapter);
			
		}else{
			Toast.makeText(this, "No picture!", Toast.LENGTH_SHORT).show();
		}
		
	}


	public class AlbumItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
			// The position indexes bucketsList directly, so list rows and album lists must stay in
			// the same order.
			List<MediaItem> mList = adapter.bucketsList.get(pos);
			// The first tap creates the grid and adds it to the container. Later taps reuse it:
			// they free the old bitmaps, swap in the new album's items and show it again if the
			// back button hid it.
			if(gridFragement==null){
			   	gridFragement = new PhotoGridFragment();
			   	gridFragement.context = Photo_SinglePhotoSelectorActivity.this;
			   	gridFragement.itemSelectedListener=Photo_SinglePhotoSelectorActivity.this; 
			   	gridFragement.setDisplayData(mList);
			   	
			   	FragmentManager fragmentManager = getSupportFragmentManager();
	   	        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		        fragmentTransaction.add(R.id.container, gridFragement);
		        // commitAllowingStateLoss lets the transaction run even after the activity state
		        // has been saved, at the cost of losing it on restore.
		        fragmentTransaction.commitAllowingStateLoss();
			}else{
				gridFragement.clearBitmapMemory();
				gridFragement.context=Photo_SinglePhotoSelectorActivity.this;
				gridFragement.setDisplayData(mList);
				
				FragmentManager fragmentManager = getSupportFragmentManager();
	   	        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		        fragmentTransaction.show(gridFragement);
		        fragmentTransaction.commitAllowingStateLoss();
			}
			// Takes the album name from its first item, so every bucket must hold at least one
			// item or get(0) throws.
			tx_title.setText(adapter.bucketsList.get(pos).get(0).buketDisplayName);
			listView1.setVisibility(View.VISIBLE);
			
		}
		
	}
	
	public class ChooseNextClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The OK button only forwards to the choose bar.
			chooseBarView.ClickToNext();
					
		}

		
	}

	public class BackButtonClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			try{
				// There are three cases. With no grid yet, normal back handling runs. With the
				// grid hidden and the list visible, the activity finishes. With the grid showing,
				// it is hidden, its bitmaps are freed and the album title returns.
				if(gridFragement==null)
	        		onBackPressed();
	        	else{
	        		if(listView1.getVisibility()==View.VISIBLE && gridFragement.isHidden()){
	        			finish();
	        		}else if(!gridFragement.isHidden()){
	        			tx_title.setText(getResources().getString(R.string.lib_album));
	        			FragmentManager fragmentManager = getSupportFragmentManager();
	   	   	        	FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	   	   	        	gridFragement.clearBitmapMemory();
	   	   	        	gridFragement.context=Photo_SinglePhotoSelectorActivity.this;
	        			 fragmentTransaction.hide(gridFragement);
	        			 fragmentTransaction.commitAllowingStateLoss();
	        			 listView1.setVisibility(View.VISIBLE);
	        		}
	        	}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	} 
	

	@Override
	public void photoItemSelected(MediaItem mediaItem, View img) {
		// The bar is updated before the counter, so the count in the text already includes the new
		// item.
		chooseBarView.addItem(mediaItem);
		tx_middle.setText(String.format(confirm,chooseBarView.getItemCount(), max));
	}

	@Override
	public void choosedClick(List<Uri> uris) {
	}

	@Override
	public void choosedClick2(List<Uri> uris, List<MediaItem> items) {


	}
	


}
