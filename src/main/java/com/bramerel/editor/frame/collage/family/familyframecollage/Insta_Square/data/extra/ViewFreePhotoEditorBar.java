/*
 * Builds the editing bar that works on the collage's selected sticker photo: it filters the photo,
 * turns or flips it through tlView, or sets a blurred square copy as the collage background. init
 * inflates the layout, wires a click handler to each menu item and calls filter(). filter() builds
 * a list of previews on a worker thread: one unfiltered preview of the picture in process, then
 * one preview for each filter. It hands that list to the adapter on the UI thread. A tapped
 * preview comes back through onFilterSelected, which builds the sticker's new picture from process
 * and not from what is on screen. The handlers read and write static state on FreeView and
 * Photo_FreeCollageActivity, so that state must exist before any tap arrives.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.frame.collage.family.familyframecollage.MainActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.PhotoEditorBarListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.Filter.FilterSpacesItemDecoration;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.Filter.FilterThumbnailsAdapter;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LibCollageViewSelectorFilterFreeee;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.Sticker;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.BlurUtil;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the thumbnail adapter's listener, so a tapped preview arrives at onFilterSelected.
 */
public class ViewFreePhotoEditorBar extends RelativeLayout
        implements FilterThumbnailsAdapter.ThumbnailsAdapterListener {

    /**
     * Backs the preview strip. filter() replaces it with a new list bound to a new adapter, and
     * its contents are cleared and refilled only on the UI thread, just before
     * notifyDataSetChanged.
     */
    public List<ThumbnailItem> thumbnailItemList = new ArrayList<>();

    /**
     * Declares no methods. The bar only checks whether one is set, and when closing it casts it to
     * PhotoEditorBarListener.
     */
    public interface OnViewFreePhotoEditorBarListener {
    }

    public Uri mUri;
    /**
     * Stored by the constructor; dispose recycles it, so callers must not draw it after dispose.
     */
    public Bitmap mSrcBitmap;
    /**
     * Gates the rotation and reversal handlers, which do nothing while it is null, and supplies
     * the activity that removes the bar when it closes.
     */
    public OnViewFreePhotoEditorBarListener mListener;

    public View background;
    public View menu_view;
    public View hideFilter;

    public RecyclerView recyclerView;
    public FilterThumbnailsAdapter mAdapter;

    public View item_filter;
    public View item_updown;
    public View item_reversal;
    public View item_blur;

    /**
     * Static, so every bar instance shares it; each init overwrites it with that bar's own
     * selector.
     */
    public static LibCollageViewSelectorFilterFreeee scrollbarEffect;

    /**
     * Stores the bitmap before init runs, because init builds the layout and starts the preview
     * thread straight away.
     */
    public ViewFreePhotoEditorBar(Context context, Bitmap srcBitmap) {
        super(context);
        this.mSrcBitmap = srcBitmap;
        init();
    }

    /**
     * Requires init() to have run, since it hides the shared selector. After the
     * first call mSrcBitmap is null, so a second call skips the recycle.
     */
    public void dispose() {
        // Because scrollbarEffect is static, this hides the selector from the most recent init,
        // which need not belong to this bar.
        scrollbarEffect.setVisibility(View.GONE);
        if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) {
            mSrcBitmap.recycle();
            mSrcBitmap = null;
        }

    }

    public void setImageUri(Uri uri) {
        mUri = uri;
    }

    public void setOnViewFreePhotoEditorBarListener(OnViewFreePhotoEditorBarListener onViewFreePhotoEditorBarListener) {
        mListener = onViewFreePhotoEditorBarListener;
    }

    /**
     * Order matters: recyclerView must be found before filter() attaches the adapter, and
     * scrollbarEffect is assigned last, so dispose and the rotation and reversal handlers depend
     * on init having finished.
     */
    public final void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this layout, so the findViewById calls below
        // search the bar's own children.
        inflater.inflate(R.layout.view_free_photoeditor, this, true);
        background = findViewById(R.id.bg);
        recyclerView = findViewById(R.id.recycler_view);
        // At construction process is still null and thumbImage is unset, so this first worker
        // returns without adding anything; the strip stays empty until the filter item is tapped.
        filter();

        // The listener does nothing, but setting it makes the backdrop clickable, so taps on it
        // are consumed and do not reach the views underneath.
        background.setOnClickListener(new BackgroundClickListener());

        hideFilter = findViewById(R.id.hide_filter);
        hideFilter.setOnClickListener(new HideFilterClickListener());

        menu_view = findViewById(R.id.menu_view);
        item_filter = findViewById(R.id.item_filter);
        item_filter.setOnClickListener(new FilterClickListener());

        item_updown = findViewById(R.id.item_updown);
        item_updown.setOnClickListener(new RotationClickListener());

        item_reversal = findViewById(R.id.item_reversal);
        item_reversal.setOnClickListener(new ReversalClickListener());

        item_blur = findViewById(R.id.item_blur);
        item_blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selected sticker's current bitmap, so a sticker must be selected
                // before this item is tapped.
                Bitmap bit = FreeView.mCurrentFace.bitmap;
                // For an 800x600 bitmap, dimension is 600 and extractThumbnail returns a 600x600
                // crop from the centre, which is then passed to getResizedBitmap at 300 by 300.
                int dimension = Math.min(bit.getWidth(), bit.getHeight());
                Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bit, dimension, dimension);
                Bitmap resized = Photo_FreeCollageActivity.getResizedBitmap(extractThumbnail, 300, 300);

                Bitmap blured = BlurUtil.process(resized, 10);
                // Only the collage background changes; the sticker keeps its own bitmap.
                Photo_FreeCollageActivity.tlView.setBackgroundBitmapDrawable(new BitmapDrawable(blured));


            }
        });

        // Assigned last. Until this line runs, dispose and the rotation and reversal handlers have
        // no selector to hide.
        scrollbarEffect= findViewById(R.id.viewSelectorFilterfree);

    }

    /**
     * Closes the bar by resetting the activity's bottom bar and then asking the listener's
     * activity to remove this bar. It does nothing when no listener is set, and a listener that is
     * not a PhotoEditorBarListener fails the cast.
     */
    private void removeLutGLSurfaceView() {
        if (mListener != null && mListener instanceof OnViewFreePhotoEditorBarListener) {
            Photo_FreeCollageActivity.resetBottomBar();
            ((PhotoEditorBarListener) mListener).activity.removeViewFreePhotoEditorBar();
        }
    }

    /**
     * Source picture for both the preview strip and every filter. The filter item sets it from the
     * selected sticker, and onFilterSelected sets it when it is missing or recycled. Filters never
     * write their output here, so each choice starts from this picture.
     */
    public Bitmap process;

    /**
     * Rebuilds the strip. The new list and adapter are attached on the calling thread, which must
     * be the UI thread because it touches recyclerView. The slow filtering runs on a new thread.
     */
    public void filter() {
        thumbnailItemList = new ArrayList<>();
        mAdapter = new FilterThumbnailsAdapter(getContext(), thumbnailItemList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Converts 8dp to pixels: density 2.0 gives 16, and density 1.33 gives 10.64, which the
        // int cast cuts to 10.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // filter() runs again on the same RecyclerView each time the filter item is tapped.
        // Without this check, every run would add another decoration and the gaps between previews
        // would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new FilterSpacesItemDecoration(space));
        }
        recyclerView.setAdapter(mAdapter);

        // no source bitmap is given, so the thumbnails are built from process
        final Bitmap bitmap = null;

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // bitmap is always null, so only this branch runs. thumbImage takes process when
                // it is set, and otherwise keeps whatever an earlier run left in it.
                if (bitmap == null) {
                    if (process != null) {
                        thumbImage = process;
                    }
                } else {
                    thumbImage = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                }
                // With no picture at all, the run stops before touching ThumbnailsManager, which
                // leaves the strip empty.
                if (thumbImage == null)
                    return;

                // ThumbnailsManager holds static state. Clearing it first, under its lock, stops
                // thumbnails from an earlier run from appearing twice.
                final List<ThumbnailItem> thumbs;
                synchronized (ThumbnailsManager.class) {
                ThumbnailsManager.clearThumbs();

                // The first entry has no filter set, so its preview is the picture as it is. This
                // lines up with the null case in onFilterSelected, which shows process without a
                // filter.
                ThumbnailItem mn = new ThumbnailItem();
                mn.image = thumbImage;
                mn.filterName = getContext().getString(R.string.filter_normal);
                ThumbnailsManager.addThumb(mn);

                // Filters are queued in ThumbnailsManager in the order of the code below, after
                // the normal entry.
                List<Filter> filters = new ArrayList<>();

                Context context = getContext();

                Point[] rgb_curve5 = {new Point(0, 0), new Point(80, 43), new Point(149, 102), new Point(201, 173), new Point(255, 255)};
                Point[] rgb_blue4 = {new Point(0, 0), new Point(125, 147), new Point(177, 199), new Point(213, 228), new Point(255, 255)};
                Point[] rgb_green3 = {new Point(0, 0), new Point(57, 76), new Point(103, 130), new Point(167, 192), new Point(211, 229), new Point(255, 255)};
                Point[] rgb_red2 = {new Point(0, 0), new Point(38, 62), new Point(75, 112), new Point(116, 158), new Point(171, 204), new Point(212, 233), new Point(255, 255)};
                Filter filter_struck = new Filter();
                // The filter names come from the photofilters library's own string resources, not
                // from this app's R.
                filter_struck.setName(context.getString(com.zomato.photofilters.R.string.struck));
                // The constructor takes a knot array for all channels first, then one each for
                // red, green and blue.
                ToneCurveSubFilter toneCurveSubFilter_struck = new ToneCurveSubFilter(rgb_curve5, rgb_blue4, rgb_green3, rgb_red2);
                filter_struck.addSubFilter(toneCurveSubFilter_struck);
                filters.add(filter_struck);


                Point[] rgb_curve4 = {new Point(0, 0), new Point(56, 68), new Point(196, 206), new Point(255, 255)};
                Point[] rgb_blue3 = {new Point(0, 0), new Point(46, 77), new Point(160, 200), new Point(255, 255)};
                Point[] rgb_red1 = {new Point(0, 0), new Point(33, 86), new Point(126, 220), new Point(255, 255)};

                Filter filter_clarendon = new Filter(context.getString(com.zomato.photofilters.R.string.clarendon));
                ContrastSubFilter contrastSubFilter_clarendon = new ContrastSubFilter(1.5f);
                filter_clarendon.addSubFilter(contrastSubFilter_clarendon);
                BrightnessSubFilter brightnessSubFilter_clarendon = new BrightnessSubFilter(-10);
                filter_clarendon.addSubFilter(brightnessSubFilter_clarendon);
                ToneCurveSubFilter toneCurveSubFilter_clarendon = new ToneCurveSubFilter(null, rgb_curve4, rgb_blue3, rgb_red1);
                filter_clarendon.addSubFilter(toneCurveSubFilter_clarendon);
                filters.add(filter_clarendon);


                Filter filter_oldman = new Filter(context.getString(com.zomato.photofilters.R.string.oldman));
                BrightnessSubFilter brightnessSubFilter_oldman = new BrightnessSubFilter(30);
                filter_oldman.addSubFilter(brightnessSubFilter_oldman);
                SaturationSubfilter saturationSubfilter_oldman = new SaturationSubfilter(0.8f);
                filter_oldman.addSubFilter(saturationSubfilter_oldman);
                ContrastSubFilter contrastSubFilter_oldman = new ContrastSubFilter(1.3f);
                filter_oldman.addSubFilter(contrastSubFilter_oldman);
                VignetteSubfilter vignetteSubfilter_oldman = new VignetteSubfilter(context, 100);
                filter_oldman.addSubFilter(vignetteSubfilter_oldman);
                ColorOverlaySubFilter colorOverlaySubFilter_oldman = new ColorOverlaySubFilter(100, .2f, .2f, .1f);
                filter_oldman.addSubFilter(colorOverlaySubFilter_oldman);
                filters.add(filter_oldman);


                Filter filter_mars = new Filter(context.getString(com.zomato.photofilters.R.string.mars));
                ContrastSubFilter contrastSubFilter_mars = new ContrastSubFilter(1.5f);
                filter_mars.addSubFilter(contrastSubFilter_mars);
                BrightnessSubFilter brightnessSubFilter_mars = new BrightnessSubFilter(10);
                filter_mars.addSubFilter(brightnessSubFilter_mars);
                filters.add(filter_mars);

                Point rgb_blue2[] = {new Point(0, 0), new Point(39, 70), new Point(150, 200), new Point(255, 255)};
                Point rgb_red[] = {new Point(0, 0), new Point(45, 64), new Point(170, 190), new Point(255, 255)};
                Filter filter_rise = new Filter(context.getString(com.zomato.photofilters.R.string.rise));
                ContrastSubFilter contrastSubFilter_rise = new ContrastSubFilter(1.9f);
                filter_rise.addSubFilter(contrastSubFilter_rise);
                BrightnessSubFilter brightnessSubFilter_rise = new BrightnessSubFilter(60);
                filter_rise.addSubFilter(brightnessSubFilter_rise);
                VignetteSubfilter vignetteSubfilter_rise = new VignetteSubfilter(context, 200);
                filter_rise.addSubFilter(vignetteSubfilter_rise);
                ToneCurveSubFilter toneCurveSubFilter_rise = new ToneCurveSubFilter(null, rgb_red, null, rgb_blue2);
                filter_rise.addSubFilter(toneCurveSubFilter_rise);
                filters.add(filter_rise);


                Point rgb_blue[] = {new Point(0, 0), new Point(39, 70), new Point(150, 200), new Point(255, 255)};
                Point rgb_red2_[] = {new Point(0, 0), new Point(45, 64), new Point(170, 190), new Point(255, 255)};
                Filter filter_april = new Filter(context.getString(com.zomato.photofilters.R.string.april));
                ContrastSubFilter contrastSubFilter_april = new ContrastSubFilter(1.5f);
                filter_april.addSubFilter(contrastSubFilter_april);
                BrightnessSubFilter brightnessSubFilter_april = new BrightnessSubFilter(5);
                filter_april.addSubFilter(brightnessSubFilter_april);
                VignetteSubfilter vignetteSubfilter_april = new VignetteSubfilter(context, 150);
                filter_april.addSubFilter(vignetteSubfilter_april);
                ToneCurveSubFilter toneCurveSubFilter_april = new ToneCurveSubFilter(null, rgb_red2_, null, rgb_blue);
                filter_april.addSubFilter(toneCurveSubFilter_april);
                filters.add(filter_april);

                Point rgb_blue5[] = {new Point(0, 0), new Point(11, 40), new Point(36, 99), new Point(86, 151), new Point(167, 209), new Point(255, 255)};
                Filter filter_amazon = new Filter(context.getString(com.zomato.photofilters.R.string.amazon));
                ContrastSubFilter contrastSubFilter_amazon = new ContrastSubFilter(1.2f);
                filter_amazon.addSubFilter(contrastSubFilter_amazon);
                ToneCurveSubFilter toneCurveSubFilter_amazon = new ToneCurveSubFilter(null, null, null, rgb_blue5);
                filter_amazon.addSubFilter(toneCurveSubFilter_amazon);
                filters.add(filter_amazon);

                Point rgb_curve3[] = {new Point(0, 0), new Point(34, 6), new Point(69, 23), new Point(100, 58), new Point(150, 154), new Point(176, 196), new Point(207, 233), new Point(255, 255)};
                Filter filter_starlit = new Filter();
                filter_starlit.setName(context.getString(com.zomato.photofilters.R.string.starlit));
                ToneCurveSubFilter toneCurveSubFilter_starlit = new ToneCurveSubFilter(rgb_curve3, null, null, null);
                filter_starlit.addSubFilter(toneCurveSubFilter_starlit);
                filters.add(filter_starlit);


                Point rgb_curve[] = {new Point(0, 0), new Point(174, 109), new Point(255, 255)};
                Point rgb_blue4y[] = {new Point(0, 0), new Point(70, 114), new Point(157, 145), new Point(255, 255)};
                Point rgb_green3y[] = {new Point(0, 0), new Point(109, 138), new Point(255, 255)};
                Point rgb_red2y[] = {new Point(0, 0), new Point(113, 152), new Point(255, 255)};
                Filter filter_whisper = new Filter();
                filter_whisper.setName(context.getString(com.zomato.photofilters.R.string.whisper));
                ContrastSubFilter contrastSubFilter_whisper = new ContrastSubFilter(1.5f);
                filter_whisper.addSubFilter(contrastSubFilter_whisper);
                ToneCurveSubFilter toneCurveSubFilter_whisper = new ToneCurveSubFilter(rgb_curve, rgb_blue4y, rgb_green3y, rgb_red2y);
                filter_whisper.addSubFilter(toneCurveSubFilter_whisper);
                filters.add(filter_whisper);


                Point rgb_curve1[] = {new Point(0, 0), new Point(165, 114), new Point(255, 255)};
                Filter filterlime = new Filter();
                filterlime.setName(context.getString(com.zomato.photofilters.R.string.lime));
                ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(null, null, null, rgb_curve1);
                filterlime.addSubFilter(toneCurveSubFilter);

                filters.add(filterlime);
                Point rgb_blue_[] = {new Point(0, 0), new Point(113, 142), new Point(255, 255)};
                Filter filter_haan = new Filter(context.getString(com.zomato.photofilters.R.string.haan));
                ContrastSubFilter contrastSubFilter_haan = new ContrastSubFilter(1.3f);
                filter_haan.addSubFilter(contrastSubFilter_haan);
                BrightnessSubFilter brightnessSubFilter_haan = new BrightnessSubFilter(60);
                filter_haan.addSubFilter(brightnessSubFilter_haan);
                VignetteSubfilter vignetteSubfilter_haan = new VignetteSubfilter(context, 200);
                filter_haan.addSubFilter(vignetteSubfilter_haan);
                ToneCurveSubFilter toneCurveSubFilter_haan = new ToneCurveSubFilter(null, null, rgb_blue_, null);
                filter_haan.addSubFilter(toneCurveSubFilter_haan);
                filters.add(filter_haan);

                Point rgb_green[] = {new Point(0, 0), new Point(86, 34), new Point(117, 41), new Point(146, 80), new Point(170, 151), new Point(200, 214), new Point(225, 242), new Point(255, 255)};
                Filter filter_bluemess = new Filter();
                filter_bluemess.setName(context.getString(com.zomato.photofilters.R.string.bluemess));
                ToneCurveSubFilter toneCurveSubFilter_bluemess = new ToneCurveSubFilter(null, rgb_green, null, null);
                filter_bluemess.addSubFilter(toneCurveSubFilter_bluemess);
                BrightnessSubFilter brightnessSubFilter_bluemess = new BrightnessSubFilter(30);
                filter_bluemess.addSubFilter(brightnessSubFilter_bluemess);
                ContrastSubFilter contrastSubFilter_bluemess = new ContrastSubFilter(1f);
                filter_bluemess.addSubFilter(contrastSubFilter_bluemess);
                filters.add(filter_bluemess);

                Filter filter_adele = new Filter(context.getString(com.zomato.photofilters.R.string.adele));
                SaturationSubfilter saturationSubfilter_adele = new SaturationSubfilter(-100);
                filter_adele.addSubFilter(saturationSubfilter_adele);
                filters.add(filter_adele);

                Filter filter_cruz = new Filter(context.getString(com.zomato.photofilters.R.string.cruz));
                SaturationSubfilter saturationSubfilter_cruz = new SaturationSubfilter(-100);
                filter_cruz.addSubFilter(saturationSubfilter_cruz);
                ContrastSubFilter contrastSubFilter_cruz = new ContrastSubFilter(1.3f);
                filter_cruz.addSubFilter(contrastSubFilter_cruz);
                BrightnessSubFilter brightnessSubFilter_cruz = new BrightnessSubFilter(20);
                filter_cruz.addSubFilter(brightnessSubFilter_cruz);
                filters.add(filter_cruz);

                Filter filter_metropolis = new Filter(context.getString(com.zomato.photofilters.R.string.metropolis));
                SaturationSubfilter saturationSubfilter_metropolis = new SaturationSubfilter(-1);
                filter_metropolis.addSubFilter(saturationSubfilter_metropolis);
                ContrastSubFilter contrastSubFilter_metropolis = new ContrastSubFilter(1.7f);
                filter_metropolis.addSubFilter(contrastSubFilter_metropolis);
                BrightnessSubFilter brightnessSubFilter_metropolis = new BrightnessSubFilter(70);
                filter_metropolis.addSubFilter(brightnessSubFilter_metropolis);
                filters.add(filter_metropolis);

                Filter filter_audrey = new Filter(context.getString(com.zomato.photofilters.R.string.audrey));
                Point rgb_blue1[] = {new Point(0, 0), new Point(124, 138), new Point(255, 255)};
                SaturationSubfilter saturationSubfilter_audrey = new SaturationSubfilter(-100);
                filter_audrey.addSubFilter(saturationSubfilter_audrey);
                ContrastSubFilter contrastSubFilter_audrey = new ContrastSubFilter(1.3f);
                filter_audrey.addSubFilter(contrastSubFilter_audrey);
                BrightnessSubFilter brightnessSubFilter_audrey = new BrightnessSubFilter(20);
                filter_audrey.addSubFilter(brightnessSubFilter_audrey);
                ToneCurveSubFilter toneCurveSubFilter_audrey = new ToneCurveSubFilter(null, rgb_blue1, null, null);
                filter_audrey.addSubFilter(toneCurveSubFilter_audrey);
                filters.add(filter_audrey);


                // Every preview starts from the same thumbImage and differs only in the filter
                // attached to it.
                for (Filter filter : filters) {
                    ThumbnailItem thumbnailItem;
                    thumbnailItem = new ThumbnailItem();
                    thumbnailItem.image = thumbImage;
                    thumbnailItem.filter = filter;
                    thumbnailItem.filterName = filter.getName();
                    ThumbnailsManager.addThumb(thumbnailItem);
                }

                // Applies each filter to its preview. This is the slow step that the worker thread
                // exists to keep off the UI thread.
                ThumbnailsManager.processThumbs(getContext());

                // Copies the results on the worker thread; the adapter's list is only changed on
                // the UI thread below, followed by the notify call.
                thumbs = new ArrayList<>(ThumbnailsManager.processedThumbs);
                }

                // Posts through the static MainActivity.context, so that activity must still be
                // set when the worker finishes. Clearing, refilling and notifying happen together
                // in one UI-thread task, so the adapter never sees a half-filled list.
                MainActivity.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(thumbs);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Each call starts a new thread. If two runs overlap, the lock on ThumbnailsManager.class
        // keeps their clear, add and process steps from mixing, and the run that posts last
        // decides what the strip shows.
        new Thread(r).start();
    }

    public static Bitmap filteredImage;
    /**
     * Picture last produced by onFilterSelected and set on the sticker.
     */
    public Bitmap finalImage;
    /**
     * Input for every preview. It is written on the worker thread and kept between runs, so a run
     * with process unset reuses it.
     */
    public Bitmap thumbImage;

    /**
     * Shows the selected photo as the strip's source picture (process) through the tapped filter,
     * or unfiltered for the first entry, so filters do not pile up. If a flip has replaced process
     * meanwhile, the photo as it is now becomes the source.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        // With no selected sticker there is nothing to filter, so the tap is ignored.
        Sticker face = FreeView.mCurrentFace;
        if (face == null) {
            return;
        }
        if (process == null || process.isRecycled()) {
            process = face.bitmap;
        }
        // Kept so that the picture being replaced can be freed once the new one is in place.
        Bitmap shown = face.bitmap;
        // The filter always reads process. After choosing A and then B, the sticker shows B
        // applied to process, not B applied on top of A.
        finalImage = filter == null ? process : filter.processFilter(process);
        face.setBitmap(finalImage);
        // Keeps FreeView.bitmaps in step with the sticker at its keyIndex.
        FreeView.bitmaps.set(face.keyIndex, finalImage);
        // Frees the replaced picture only when nothing else still uses it. After filter A and then
        // filter B, shown is A's output, which is neither process nor B's output, so it is
        // recycled. Choosing the normal entry twice leaves shown equal to process, which is kept.
        if (shown != process && shown != finalImage && !shown.isRecycled()) {
            shown.recycle();
        }
        // Redraws the faces layer so that the new bitmap appears.
        Photo_FreeCollageActivity.tlView.sfcView_faces.invalidate();
    }

    public class BackgroundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    public class HideFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clears the sticker selection and brings back the template bar before deciding
            // whether to close.
            Photo_FreeCollageActivity.tlView.noStickerSelected();
            Photo_FreeCollageActivity.resetBottomBar();
            Photo_FreeCollageActivity.viewTemplateBottomBar1.setVisibility(View.VISIBLE);
            Photo_FreeCollageActivity.tlView.sfcView_faces.cancelSelected();
            Photo_FreeCollageActivity.tlView.sfcView_faces.invalidate();
            // If menu_view is invisible, it is shown again together with filterbarList and the bar
            // stays open. Only a tap while the menu is already visible closes the bar.
            if (menu_view.getVisibility() == View.INVISIBLE) {
                Photo_FreeCollageActivity.filterbarList.setVisibility(View.VISIBLE);
                menu_view.setVisibility(View.VISIBLE);
                return;
            }
            removeLutGLSurfaceView();
        }
    }


    public class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Takes the selected sticker's bitmap as the thumbnail source, then rebuilds the
            // filter strip from it.
            process = FreeView.mCurrentFace.bitmap;

            // With no bitmap on the sticker, the strip is left as it was.
            if (process != null) {
                BitmapDrawable mforground = new BitmapDrawable(process);

                FreeView.mCurrentFace.setBitmap(process);

                // The new adapter and list empty the strip at once; it fills again when the worker
                // posts previews built from the current process.
                filter();
            }

            if (process != null) {
                BitmapDrawable mforground = new BitmapDrawable(process);

                FreeView.mCurrentFace.setBitmap(process);
            }

        }
    }

    public class RotationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener set, the tap does nothing. Otherwise the selector is hidden first
            // and tlView then turns the photo.
            if (mListener != null) {
                scrollbarEffect.setVisibility(View.GONE);
                Photo_FreeCollageActivity.tlView.doRotation();
            }
        }
    }

    public class ReversalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same gate as rotation: the selector is hidden before tlView flips the photo, and
            // nothing happens while no listener is set.
            if (mListener != null) {
                scrollbarEffect.setVisibility(View.GONE);
                Photo_FreeCollageActivity.tlView.doReversal();
            }
        }
    }
}
