/*
 * Lets the user browse photo albums and pick up to a limit of photos, nine by default. onCreate
 * loads an anchored adaptive banner and starts a media database scan on the shared
 * AsyncMediaDbScanExecutor. When the scan finishes, the album ListView is filled from
 * Constant.mediaBucket. Tapping an album swaps the list for a PhotoGridFragment that is created
 * once and then reused with show and hide. Grid taps add items to the PhotoChooseBarView, and the
 * caption is rebuilt from the bar's count and max. Back steps from the grid to the list before it
 * leaves the screen. The thumbnail loader runs from onStart until onStop. choosedClick and
 * choosedClick2 do nothing here.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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

public class Photo_MultiPhotoSelectorActivity extends Photo_FragmentActivityTemplate implements PhotoChooseBarView.OnChooseClickListener, PhotoGridFragment.OnPhotoItemSelected {

    public ListView listView1;
    public AdView adView;
    public ImageView btOK;
    public BucketListAdapter adapter;
    public PhotoChooseBarView chooseBarView;
    public RelativeLayout btBack;
    public TextView tx_middle;
    public TextView tx_title;
    public FrameLayout container;
    public PhotoGridFragment gridFragement;
    public String confirm;
    /**
     * This is the pick limit shown in the caption. setMaxPickPhotos changes it together with the
     * bar's own limit so the two stay equal.
     */
    public int max = 9;
    public RelativeLayout banner_ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_selector);
        banner_ad = findViewById(R.id.google_banner);
        // The banner has to be built here because onResume dereferences adView and runs after
        // onCreate.
        loadAdaptiveBanner();
        AsyncThumbnailLoader.initThumbLoader();

        listView1 = (ListView) findViewById(R.id.listView1);
        btOK = (ImageView) findViewById(R.id.btOK);
        confirm = getResources().getString(R.string.photo_selected);
        tx_middle = (TextView) findViewById(R.id.tx_middle);
        container = (FrameLayout) findViewById(R.id.container);
        // confirm formats two integers, the selected count and the limit, so the caption starts at
        // 0 of 9.
        tx_middle.setText(String.format(confirm, 0, max));


        btOK.setOnClickListener(new NextButtonListener());
        // The loader is a static shared instance. Its listener is assigned before the scan is
        // submitted so the finish callback reaches DbScanFinishListener.
        AsyncMediaDbScanExecutor.initThumbLoader(this, new MediaDbScan());
        AsyncMediaDbScanExecutor loader = AsyncMediaDbScanExecutor.loader;
        loader.mListener = new DbScanFinishListener();
        // ScanRunnable is an inner class of the loader, so it is created through the loader
        // instance.
        loader.executorService.submit(loader.new ScanRunnable());

        tx_title = (TextView) findViewById(R.id.tx_title);
        btBack = (RelativeLayout) findViewById(R.id.btBack);
        btBack.setOnClickListener(new BackButtonListener());
        chooseBarView = (PhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
        chooseBarView.setOnChooseClickListener(this);
        listView1.setOnItemClickListener(new BucketItemClickListener());
    }

    @Override
    public void onStart() {
        // The loader starts before super.onStart and pairs with the shutdown in onStop, so
        // thumbnails load only while the screen is visible.
        AsyncThumbnailLoader.initThumbLoader();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout bannerLayout = banner_ad;
        // A View can have only one parent. The banner may still be attached from an earlier
        // resume, and addView on an attached view throws IllegalStateException, so it is detached
        // first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        bannerLayout.addView(adView);
    }

    @Override
    public void onStop() {
        AsyncThumbnailLoader.shutdownThumbLoder();
        super.onStop();
    }

    @Override
    public void ItemDelete() {
        // After a removal in the bar, the caption is recomputed from the bar's current count.
        tx_middle.setText(String.format(confirm, chooseBarView.getItemCount(), max));
    }

    public final void loadAdaptiveBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The adaptive size needs the width in dp. For example, 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    @Override
    public void choosedClick(List<Uri> uri) {

    }

    @Override
    public void choosedClick2(List<Uri> uri, List<MediaItem> mediaItemList) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // It returns true without inflating anything, so no menu items appear.
        return true;
    }

    @Override
    public void photoItemSelected(MediaItem item, View view) {
        chooseBarView.addItem(item);
        tx_middle.setText(String.format(confirm, chooseBarView.getItemCount(), max));
    }

    /**
     * The caption shows zero selected whatever the bar already holds, while the bar and max take
     * the new limit.
     */
    public void setMaxPickPhotos(int count) {
        tx_middle.setText(String.format(confirm, 0, count));
        chooseBarView.setMax(count);
        max = count;
    }

    public class BackButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If no album has been opened yet, the list is showing, so onBackPressed falls through
            // to the default back.
            if (gridFragement == null) {
                onBackPressed();
            } else {
                // The list is showing and the grid is hidden, so the screen closes.
                if (listView1.getVisibility() == View.VISIBLE && gridFragement.isHidden()) {
                    finish();
                } else {
                    // Hiding the grid frees its bitmaps and restores the album title and list.
                    // commitAllowingStateLoss lets this run even after state has been saved,
                    // without throwing.
                    if (!gridFragement.isHidden()) {
                        tx_title.setText(getResources().getString(R.string.lib_album));
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        gridFragement.clearBitmapMemory();
                        gridFragement.context = Photo_MultiPhotoSelectorActivity.this;
                        ft.hide(gridFragement);
                        ft.commitAllowingStateLoss();
                        listView1.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public class NextButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            chooseBarView.ClickToNext();
        }
    }

    public class BucketItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has no rows until the scan sets the adapter, so bucketsList is filled
            // whenever this runs.
            List<MediaItem> list = adapter.bucketsList.get(position);
            if (gridFragement == null) {
                // The first tap adds a new grid into the container. Later taps reuse it: they free
                // the old bitmaps, load the new album and show the grid again.
                gridFragement = new PhotoGridFragment();
                gridFragement.context = Photo_MultiPhotoSelectorActivity.this;
                gridFragement.itemSelectedListener = Photo_MultiPhotoSelectorActivity.this;
                gridFragement.setDisplayData(list);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.container, gridFragement);
                ft.commitAllowingStateLoss();
            } else {
                gridFragement.clearBitmapMemory();
                gridFragement.context = Photo_MultiPhotoSelectorActivity.this;
                gridFragement.setDisplayData(list);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.show(gridFragement);
                ft.commitAllowingStateLoss();
            }

            // The title comes from the first item in the album, so every bucket is expected to
            // hold at least one item.
            tx_title.setText(adapter.bucketsList.get(position).get(0).buketDisplayName);

            listView1.setVisibility(View.GONE);
        }
    }

    public class DbScanFinishListener implements OnMediaDbScanListener {
        @Override
        public void onMediaDbScanFinish(MediaBucket mediaBucket) {
            // The list is filled from Constant.mediaBucket, not from the callback's argument.
            onScanFinish(Constant.mediaBucket);
            // Release the shared scan executor once scanning is done
            AsyncMediaDbScanExecutor loader = AsyncMediaDbScanExecutor.loader;
            if (loader != null) {
                ExecutorService executorService = loader.executorService;
                if (executorService != null) {
                    executorService.shutdown();
                }
                // Clearing mContext and the static loader drops its reference to this activity.
                // The next onCreate builds a fresh loader through initThumbLoader.
                loader.mContext = null;
            }
            AsyncMediaDbScanExecutor.loader = null;
        }
    }

    public void onScanFinish(MediaBucket buckets) {
        // If the scan yields nothing, a toast appears, no adapter is set, and the list stays
        // empty.
        if (buckets != null) {
            Log.v("lb", String.valueOf(buckets.getBucketList().size()));
            adapter = new BucketListAdapter(this);
            if (listView1 != null) {
                adapter.mListView = listView1;
            }
            adapter.buckets = buckets;
            adapter.bucketsList = buckets.getBucketList();
            listView1.setAdapter(adapter);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    @Override
    public void onBackPressed() {

        // When the list is visible, use the default back. Otherwise close the grid as the back
        // button does and consume the press.
        if (listView1.getVisibility() == View.VISIBLE) {
            listView1.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else {
            new BackButtonListener().onClick(btBack);
            return;
        }
    }
}
