/*
 * Hosts a free-form photo collage in three stacked layers: a background image view, a sticker
 * canvas that holds both the collage photos and ordinary stickers, and a frame overlay.
 * changeToFreeCollage places each photo from the static bitmaps list using a layout template
 * chosen by photo count. The canvas reports selection and edit events back through the
 * StickerStateCallback methods, which forward them to registered listeners and drive the
 * activity's bottom bars. Rotation, mirroring and filters act on the selected photo through its
 * keyIndex, which indexes both bitmaps and bitmapInfosMaps. getOutputImage flattens background,
 * stickers and frame into one bitmap, taking the background from the drawable first, then the
 * background bitmap, then the plain color.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.resources.TextAppearanceConfig;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.LibBitmapInfo;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg.BitmapUtil;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.Sticker;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerCanvasView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerStateCallback;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.ViewStickersRenderer;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBColorRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBImageRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.WBRes;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class FreeView extends RelativeLayout implements StickerStateCallback {
    public Context mContext;

    /**
     * img_bg is the lowest layer; it shows the background and its click listener clears the
     * sticker selection.
     */
    public ImageView img_bg, img_fg;
    public FrameLayout imgvwlayout;
    /**
     * Frame overlay whose bitmap getOutputImage draws last, over everything else.
     */
    public FramesViewProcess mFrameView;
    /**
     * Canvas holding every collage photo and sticker; the constructor registers this view as its
     * callback, so all selection events arrive in the methods below.
     */
    public StickerCanvasView sfcView_faces;
    /**
     * Read by getOutputImage only when neither mBackgroundDrawable nor backgroundBitmap is set.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * Holds the filter most recently built by setFilter.
     */
    public GPUImageFilter filter;
    /**
     * Every sticker event this view receives is passed on to each listener in this list, in list
     * order.
     */
    public List<StickerStateCallback> stickerStateCallSpreaders;
    /**
     * Static, so it is shared by every instance; null means nothing is selected. For a collage
     * photo its keyIndex selects the entry in bitmaps and in bitmapInfosMaps that the edit methods
     * change.
     */
    public static Sticker mCurrentFace;
    public onViewFreePhotoEditorBarClickListener photoEditorBarClickListener;
    /**
     * Set only in setFilter's branch that replays a recorded flip or mirror, to the first of the
     * two filtered results made there.
     */
    public static Bitmap editedBitmap;
    /**
     * Thumbnail of the selected photo handed to the editor bar; stickerSelected recycles the old
     * one before loading a new one.
     */
    public static Bitmap mResourceBmp;

    public static RelativeLayout CollageLayout;
    public int mWidth;
    public int mHeight;
    /**
     * Takes precedence over backgroundBitmap and backgroundColor in getOutputImage.
     */
    public Drawable mBackgroundDrawable;
    /**
     * Static background image; getOutputImage tiles it when no drawable is set. The setters own it
     * once stored and recycle it when the background changes.
     */
    public static Bitmap backgroundBitmap;

    /**
     * Collage photos, where position i is the photo placed from template slot i; it must be filled
     * before changeToFreeCollage runs, and the edit methods replace entries in place.
     */
    public static List<Bitmap> bitmaps;
    /**
     * Bitmaps added through addSticker, kept so that editButtonClicked can recognise and recycle
     * the bitmap of a deleted sticker.
     */
    public static List<Bitmap> stickerBitmapList;
    /**
     * Per-photo source URI, recorded rotation and mirror flag, keyed like bitmaps; setFilter
     * reloads from the URI and replays the recorded transforms.
     */
    public Map<Integer, LibBitmapInfo> bitmapInfosMaps = new HashMap<Integer, LibBitmapInfo>();
    public int imagecount;
    /**
     * Index into the templates that match the current photo count; changeToFreeCollage advances it
     * after each call so the next call uses the next layout.
     */
    public int composeIndex = 0;

    public boolean isShowShadow = false;
    /**
     * Requested size for the reload that setFilter does through getImage.
     */
    public int mCropSize = 720;
    /**
     * m_vwCount sizes a path array in the constructor, and viewWidth is passed to each Sticker
     * made by addSticker.
     */
    public int m_vwCount = 9, viewWidth = 720;

    /**
     * Inflates the layout, wires the child views, registers this view as the sticker callback and
     * fills the filter menu. The filters field is declared at the end of the class, but its
     * initializer runs after super() and before this body, so it is already non-null here.
     */
    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerBitmapList = new ArrayList<Bitmap>();
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_free, this, true);

        img_bg = (ImageView) findViewById(R.id.img_bg);
        img_bg.setBackgroundColor(backgroundColor);
        String[] oriImagePath = new String[m_vwCount];
        imgvwlayout = (FrameLayout) findViewById(R.id.imgvwlayout);
        img_fg = (ImageView) findViewById(R.id.img_fg);

        mFrameView = (FramesViewProcess) findViewById(R.id.frame_fv);


        sfcView_faces = (StickerCanvasView) findViewById(R.id.img_facial);
        sfcView_faces.setRenderer(new ViewStickersRenderer());
        // The renderer must be set before onShow and the callback is attached after it, so events
        // can only arrive once the canvas is drawing.
        sfcView_faces.onShow();
        sfcView_faces.setStickerCallBack(this);
        stickerStateCallSpreaders = new ArrayList<StickerStateCallback>();
        CollageLayout = (RelativeLayout) findViewById(R.id.CollageLayout);

        // Names and types are appended in lockstep, so position i in names labels position i in
        // filters, and setFilter(index) relies on that pairing. Inserting an entry into one list
        // without the other shifts every later index.
        filters.names.add("normal");
        filters.filters.add(FilterType.NORMAL);
        filters.names.add("1977");
        filters.filters.add(FilterType.I_1977);
        filters.names.add("Amaro");
        filters.filters.add(FilterType.I_AMARO);
        filters.names.add("Brannan");
        filters.filters.add(FilterType.I_BRANNAN);
        filters.names.add("Earlybird");
        filters.filters.add(FilterType.I_EARLYBIRD);
        filters.names.add("Hefe");
        filters.filters.add(FilterType.I_HEFE);
        filters.names.add("Hudson");
        filters.filters.add(FilterType.I_HUDSON);
        filters.names.add("Inkwell");
        filters.filters.add(FilterType.I_INKWELL);
        filters.names.add("Lomo");
        filters.filters.add(FilterType.I_LOMO);
        filters.names.add("LordKelvin");
        filters.filters.add(FilterType.I_LORDKELVIN);
        filters.names.add("Nashville");
        filters.filters.add(FilterType.I_NASHVILLE);
        filters.names.add("Rise");
        filters.filters.add(FilterType.I_RISE);
        filters.names.add("Sierra");
        filters.filters.add(FilterType.I_SIERRA);
        filters.names.add("sutro");
        filters.filters.add(FilterType.I_SUTRO);
        filters.names.add("Toaster");
        filters.filters.add(FilterType.I_TOASTER);
        filters.names.add("Valencia");
        filters.filters.add(FilterType.I_VALENCIA);
        filters.names.add("Walden");
        filters.filters.add(FilterType.I_WALDEN);
        filters.names.add("Xproll");
        filters.filters.add(FilterType.I_XPROII);


        //Photo Filter
        filters.names.add("Contrast");
        filters.filters.add(FilterType.CONTRAST);
        filters.names.add("Invert");
        filters.filters.add(FilterType.INVERT);
        filters.names.add("Pixelation");
        filters.filters.add(FilterType.PIXELATION);
        filters.names.add("Hue");
        filters.filters.add(FilterType.HUE);
        filters.names.add("Gamma");
        filters.filters.add(FilterType.GAMMA);
        filters.names.add("Sepia");
        filters.filters.add(FilterType.SEPIA);
        filters.names.add("Grayscale");
        filters.filters.add(FilterType.GRAYSCALE);
        filters.names.add("Sharpness");
        filters.filters.add(FilterType.SHARPEN);
        filters.names.add("Sobel Edge Detection");
        filters.filters.add(FilterType.SOBEL_EDGE_DETECTION);
        filters.names.add("Emboss");
        filters.filters.add(FilterType.EMBOSS);
        filters.names.add("Posterize");
        filters.filters.add(FilterType.POSTERIZE);
        filters.names.add("Grouped filters");
        filters.filters.add(FilterType.FILTER_GROUP);
        filters.names.add("Saturation");
        filters.filters.add(FilterType.SATURATION);
        filters.names.add("Exposure");
        filters.filters.add(FilterType.EXPOSURE);
        filters.names.add("Highlight Shadow");
        filters.filters.add(FilterType.HIGHLIGHT_SHADOW);
        filters.names.add("Monochrome");
        filters.filters.add(FilterType.MONOCHROME);
        filters.names.add("Vignette");
        filters.filters.add(FilterType.VIGNETTE);
        filters.names.add("ToneCurve");
        filters.filters.add(FilterType.TONE_CURVE);

        //Blend
        filters.names.add("Blend (Difference)");
        filters.filters.add(FilterType.BLEND_DIFFERENCE);
        filters.names.add("Blend (Color Burn)");
        filters.filters.add(FilterType.BLEND_COLOR_BURN);
        filters.names.add("Blend (Color Dodge)");
        filters.filters.add(FilterType.BLEND_COLOR_DODGE);
        filters.names.add("Blend (Darken)");
        filters.filters.add(FilterType.BLEND_DARKEN);
        filters.names.add("Blend (Dissolve)");
        filters.filters.add(FilterType.BLEND_DISSOLVE);
        filters.names.add("Blend (Exclusion)");
        filters.filters.add(FilterType.BLEND_EXCLUSION);
        filters.names.add("Blend (Hard Light)");
        filters.filters.add(FilterType.BLEND_HARD_LIGHT);
        filters.names.add("Blend (Lighten)");
        filters.filters.add(FilterType.BLEND_LIGHTEN);
        filters.names.add("Blend (Add)");
        filters.filters.add(FilterType.BLEND_ADD);
        filters.names.add("Blend (Divide)");
        filters.filters.add(FilterType.BLEND_DIVIDE);
        filters.names.add("Blend (Multiply)");
        filters.filters.add(FilterType.BLEND_MULTIPLY);
        filters.names.add("Blend (Overlay)");
        filters.filters.add(FilterType.BLEND_OVERLAY);
        filters.names.add("Blend (Screen)");
        filters.filters.add(FilterType.BLEND_SCREEN);
        filters.names.add("Blend (Alpha)");
        filters.filters.add(FilterType.BLEND_ALPHA);
        filters.names.add("Blend (Color)");
        filters.filters.add(FilterType.BLEND_COLOR);
        filters.names.add("Blend (Hue)");
        filters.filters.add(FilterType.BLEND_HUE);
        filters.names.add("Blend (Saturation)");
        filters.filters.add(FilterType.BLEND_SATURATION);
        filters.names.add("Blend (Luminosity)");
        filters.filters.add(FilterType.BLEND_LUMINOSITY);
        filters.names.add("Blend (Linear Burn)");
        filters.filters.add(FilterType.BLEND_LINEAR_BURN);
        filters.names.add("Blend (Soft Light)");
        filters.filters.add(FilterType.BLEND_SOFT_LIGHT);
        filters.names.add("Blend (Subtract)");
        filters.filters.add(FilterType.BLEND_SUBTRACT);
        filters.names.add("Blend (Chroma Key)");
        filters.filters.add(FilterType.BLEND_CHROMA_KEY);

        //Lookup
        filters.names.add("Lookup (Amatorka)");
        filters.filters.add(FilterType.LOOKUP_AMATORKA);


        // Tapping empty background resets the bars, clears mCurrentFace and notifies listeners
        // through noStickerSelected, then drops the canvas selection and redraws it.
        img_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Photo_FreeCollageActivity.resetBottomBar();
                Photo_FreeCollageActivity.viewTemplateBottomBar1.setVisibility(View.VISIBLE);
                noStickerSelected();
                sfcView_faces.cancelSelected();
                sfcView_faces.invalidate();
            }
        });
    }

    private void setMyViewBackgroud(Drawable d) {
        img_bg.setBackground(d);
    }

    /**
     * A null res, or one named "ori", removes the frame by zeroing its width; any other res is
     * sized to this view's current width and height before the frame view switches to it.
     */
    public void addFrame(FrameBorderRes res) {
        if (res == null || res.name.compareTo("ori") == 0) {
            mFrameView.width = 0;
            mFrameView.changeRes(null);
        } else {
            imgvwlayout.invalidate();
            mFrameView.width = getWidth();
            mFrameView.height = getHeight();
            mFrameView.changeRes(res);
        }
        mFrameView.getCurrentRes();
        mFrameView.invalidate();
    }


    /**
     * Adds a plain sticker scaled to a third of the view width and offset by a third of the view
     * size. For a 720-wide view and a 360-wide sticker, scale1 = 720 / 3 / 360 ≈ 0.667, giving a
     * 240 px sticker placed at (240, 240) when the view is 720x720.
     */
    public void addSticker(Bitmap res) {

        Sticker sticker = new Sticker(viewWidth);
        sticker.setBitmap(res);

        float scale1 = this.getWidth() / 3f / sticker.getWidth();
        Matrix matrix = new Matrix();
        Matrix matrix1 = new Matrix();
        Matrix matrix2 = new Matrix();
        // The three matrices go to the canvas as identity rotation, translation and scale, the
        // same order changeToFreeCollage uses.
        matrix2.postScale(scale1, scale1);
        matrix1.postTranslate(this.getWidth() / 3f, this.getHeight() / 3f);

        // Recording the bitmap here is what lets editButtonClicked recycle it when this sticker is
        // deleted.
        stickerBitmapList.add(res);
        Log.e("stickerBitmapList.size", "" + stickerBitmapList.size());
        // Marking it as not a collage photo makes stickerSelected show the template bar instead of
        // opening the photo editor bar.
        sticker.isFreePuzzleBitmap = false;
        sfcView_faces.addSticker(sticker, matrix, matrix1, matrix2);

        sfcView_faces.invalidate();
    }

    /**
     * Type 2 means a color resource; any other type is cast to an image resource, which is tiled
     * when its fit type is TITLE and stretched otherwise. A null res changes nothing.
     */
    public void setBackground(int type, WBRes res) {
        if (res == null) {
            return;
        }

        if (type == 2) {
            WBColorRes resColor = (WBColorRes) res;
            setBackgroundColor(resColor.colorValue);
        } else {
            WBImageRes resImg = (WBImageRes) res;
            if (resImg.fitType == WBImageRes.FitType.TITLE) {
                setBackgroundImageBitmap(resImg.getLocalImageBitmap(), true);
            } else {
                setBackgroundImageBitmap(resImg.getLocalImageBitmap(), false);
            }
        }

    }


    public int getStickerCount() {
        if (sfcView_faces != null) {
            return sfcView_faces.getStickersCount();
        } else {
            return 0;
        }
    }

    /**
     * Loads a photo from a content URI, read through the "_data" path and "orientation" columns,
     * decoded at the given size and turned upright. If the orientation is 90 and the decoded
     * bitmap is 800x600, the result is a new 600x800 bitmap and the decoded one is recycled. A
     * missing or empty orientation counts as 0 and the decoded bitmap is returned as is. It
     * returns null when the query gives no row or the path is null.
     */
    public final Bitmap getImage(Uri uri, int size) {
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            String orientation = cursor.getString(cursor.getColumnIndex("orientation"));
            cursor.close();
            if (path != null) {
                Bitmap bitmap = BitmapUtil.sampeZoomFromFile(path, size);
                int degree = 0;
                if (orientation != null && !"".equals(orientation)) {
                    degree = Integer.parseInt(orientation);
                }
                if (degree == 0) {
                    return bitmap;
                }
                Matrix matrix = new Matrix();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                matrix.setRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (bitmap != rotated && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return rotated;
            }
        }
        // Reached when no row was found or the path was null; the isClosed check avoids closing a
        // cursor already closed above.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return null;
    }

    /**
     * Renders the collage at the requested width, with the height taken from the view's aspect
     * ratio. A 360x480 view at width 720 gives 960. The layers are background, then stickers, then
     * the frame; the background and sticker bitmaps are recycled once drawn, the frame's stays, as
     * the frame view still shows it.
     */
    public void getOutputImage(int width, onOutputImageListener onFinishLoadImageListener) {
        Bitmap bitmap = null;
        Paint paint = new Paint();
        // viewheight and bgHeight use the same formula; only bgHeight falls back to width when the
        // ratio yields 0.
        int viewheight = (int) (((float) this.getHeight() / (float) this.getWidth()) * width + 0.5f);
        int bgHeight = (int) (((float) this.getHeight() / (float) this.getWidth()) * width + 0.5f);
        if (bgHeight == 0) {
            bgHeight = width;
        }
        if (mBackgroundDrawable != null) {
            bitmap = Bitmap.createBitmap(width, bgHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Rect r = new Rect();
            r.left = 0;
            r.right = width;
            r.top = 0;
            r.bottom = bgHeight;

            mBackgroundDrawable.setBounds(r);
            mBackgroundDrawable.draw(canvas);
        } else if (null != backgroundBitmap && !backgroundBitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(width, viewheight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int imgW = backgroundBitmap.getWidth();
            int imgH = backgroundBitmap.getHeight();
            // yCount counts columns and xCount rows, each rounded up so partial tiles cover the
            // edge. With width 720 and a 300-wide tile, (720 + 299) / 300 = 3 columns; with
            // viewheight 960 and a 400-high tile, 3 rows. The outer loop draws row 0 of each
            // column, and the inner loop starts at j = 1 to draw the remaining rows.
            int yCount = (width + imgW - 1) / imgW;
            int xCount = (viewheight + imgH - 1) / imgH;
            int y = 0;
            for (int i = 0; i < yCount; ++i) {
                float imgX = i * imgW;
                canvas.drawBitmap(backgroundBitmap, imgX, y, null);
                for (int j = 1; j < xCount; ++j) {
                    float imgY = j * imgH;
                    canvas.drawBitmap(backgroundBitmap, imgX, imgY, null);
                }
            }
        } else {
            bitmap = Bitmap.createBitmap(width, bgHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint();
            p.setColor(backgroundColor);
            p.setDither(false);
            canvas.drawRect(new Rect(0, 0, width, bgHeight), p);
        }

        // The background is drawn into its own bitmap first and then copied onto this result, so
        // the background bitmap can be recycled straight after.
        Bitmap resultBitmap = Bitmap.createBitmap(width, viewheight, Bitmap.Config.ARGB_8888);
        Canvas canvasTop = new Canvas(resultBitmap);

        if (bitmap != null) {
            canvasTop.drawBitmap(bitmap, 0, 0, paint);
            if (!bitmap.isRecycled())
                bitmap.recycle();
        }

        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // The canvas renders its stickers into one bitmap, which is stretched to the full output
        // size and recycled once drawn.
        Bitmap faceBmp = sfcView_faces.getResultBitmap();
        canvasTop.drawBitmap(faceBmp, new Rect(0, 0, faceBmp.getWidth(), faceBmp.getHeight()),
                new Rect(0, 0, width, viewheight), null);

        if (!faceBmp.isRecycled()) {
            faceBmp.recycle();
        }

        if (mFrameView != null) {
            Bitmap frameBitmap = mFrameView.getBitmap();
            if (null != frameBitmap && !frameBitmap.isRecycled()) {
                Paint frameP = new Paint();
                // A null source rect makes the whole frame bitmap stretch over the output.
                canvasTop.drawBitmap(frameBitmap, null, new Rect(0, 0, width, viewheight), frameP);
            }
        }

        // The drawable's bounds were set to the output size above; they are reset to the view size
        // and reapplied so the on-screen background is laid out as before.
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            setMyViewBackgroud(mBackgroundDrawable);
        }

        // The listener is called on the calling thread before this method returns and receives the
        // only reference to the result.
        onFinishLoadImageListener.onFinishLoadImage(resultBitmap);

    }

    /**
     * Receives the finished collage from getOutputImage.
     */
    public static interface onOutputImageListener {
        void onFinishLoadImage(Bitmap resultBitmap);
    }

    @Override
    public void noStickerSelected() {
        mCurrentFace = null;
        if (stickerStateCallSpreaders != null) {
            for (StickerStateCallback stickerStateCallSpreader : stickerStateCallSpreaders) {
                stickerStateCallSpreader.noStickerSelected();
            }
        }
    }

    @Override
    public void stickerSelected(Sticker seletedSticker) {
        if (stickerStateCallSpreaders != null) {
            for (StickerStateCallback stickerStateCallSpreader : stickerStateCallSpreaders) {
                stickerStateCallSpreader.stickerSelected(seletedSticker);
            }
        }
        // reselecting the same collage photo changes nothing
        if (mCurrentFace != null && mCurrentFace.isFreePuzzleBitmap
                && seletedSticker.isFreePuzzleBitmap && mCurrentFace.keyIndex == seletedSticker.keyIndex) {
            return;
        }

        mCurrentFace = seletedSticker;
        Log.e("selected...", "..." + mCurrentFace.isFreePuzzleBitmap);
        // An ordinary sticker only brings back the template bar; the photo editor bar is for
        // collage photos only.
        if (!mCurrentFace.isFreePuzzleBitmap) {
            Photo_FreeCollageActivity.resetBottomBar();
            Photo_FreeCollageActivity.viewTemplateBottomBar1.setVisibility(View.VISIBLE);
            return;
        }

        if (mCurrentFace.isFreePuzzleBitmap) {

            // The listener must be a Photo_FreeCollageActivity, because it is cast to one here to
            // remove any editor bar already shown.
            if (photoEditorBarClickListener != null) {
                ((Photo_FreeCollageActivity) photoEditorBarClickListener).removeViewFreePhotoEditorBar();
            }

            LibBitmapInfo libBitmapInfo = bitmapInfosMaps.get(mCurrentFace.keyIndex);

            if (photoEditorBarClickListener != null) {
                // The previous thumbnail is recycled and the field cleared before the new load, so
                // a failed crop leaves it null.
                if (mResourceBmp != null) {
                    if (!mResourceBmp.isRecycled()) {
                        mResourceBmp.recycle();
                    }

                    mResourceBmp = null;
                }

                try {
                    // Crops the selected photo's source to 300 for the editor bar; on failure the
                    // stack trace is printed and the bar receives a null bitmap.
                    mResourceBmp = TextAppearanceConfig.CropItemImage(mContext,libBitmapInfo.mUri,300);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                photoEditorBarClickListener.onLoadViewFreePhotoEditorBar(mResourceBmp,libBitmapInfo.mUri);
            }
        }
    }

    @Override
    public void editButtonClicked() {
        if (mCurrentFace != null) {
            sfcView_faces.removeCurSelectedSticker();
            Bitmap bitmap =mCurrentFace.bitmap;

            for(int i=0;i<stickerBitmapList.size();i++){
                if(bitmap==stickerBitmapList.get(i)){
                    stickerBitmapList.remove(bitmap);
                    bitmap.recycle();
                    // Nulling the local after removal means no later element can match it for the
                    // rest of the loop.
                    bitmap= null;

                }
            }
            mCurrentFace = null;
        }
        if (stickerStateCallSpreaders != null) {
            for (StickerStateCallback stickerStateCallSpreader : stickerStateCallSpreaders) {
                stickerStateCallSpreader.editButtonClicked();
            }
        }
    }


    @Override
    public void onDoubleClicked() {
        if (stickerStateCallSpreaders != null) {
            for (StickerStateCallback stickerStateCallSpreader : stickerStateCallSpreaders) {
                stickerStateCallSpreader.onDoubleClicked();
            }
        }
    }

    @Override
    public void onImageDown(Sticker image) {
        return;
    }


    public void setCropSize(int size) {
        mCropSize = size;
    }

    /**
     * Places every photo in bitmaps as a collage sticker, using the next template whose slot count
     * equals the photo count. Template coordinates assume a 306-wide base, so a 612-wide view
     * gives scale 2. At least one template with that slot count must exist, or the lookup by
     * composeIndex throws.
     */
    public void changeToFreeCollage(int width, int height) {
        mHeight = height;
        mWidth = width;
        float widthOri = 306;
        float scale = width / widthOri;
        ComposeManager_Free composeManager_free = new ComposeManager_Free();

        int imageCountout = bitmaps.size();
        // Templates are installed only when the new manager's list starts out empty.
        if (composeManager_free.mFreeComposeList.size() == 0) {
            composeManager_free.preInstall();
        }
        List<FrameLayoutInfo_Free> frameInfos = composeManager_free.mFreeComposeList;
        List<FrameLayoutInfo_Free> mTempFrameInfos = new ArrayList<FrameLayoutInfo_Free>();
        for (int i = 0; i < frameInfos.size(); i++) {
            FrameLayoutInfo_Free frameInfo = frameInfos.get(i);
            if (frameInfo.layoutInfoes.size() == imageCountout) {
                mTempFrameInfos.add(frameInfo);
            }
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            ComposeLayoutInfo_Free layoutInfo = mTempFrameInfos.get(composeIndex).layoutInfoes.get(i);
            Bitmap res = bitmaps.get(i);
            Sticker sticker = new Sticker(true, i);
            sticker.setIsShowShadow(isShowShadow);

            sticker.setBitmap(res);
            int borderColor = Color.WHITE;
            sticker.borderColor = borderColor;
            // The 6 dp margin here matches the 6 dp offset added to the translation below.
            sticker.marginLeft = TextAppearanceConfig.dip2px(this.getContext(), 6.0f);

            float bitmapWidth = sticker.bitmap.getWidth();
            float bitmaphHeight = sticker.bitmap.getHeight();

            sticker.width = bitmapWidth;
            sticker.height = bitmaphHeight;

            Matrix matrixs = new Matrix();

            Matrix matrix = new Matrix();

            Matrix matrix1 = new Matrix();

            // Template rotation is stored in radians, while Matrix works in degrees.
            float degress = (float) Math.toDegrees(layoutInfo.rotateRadius);


            matrixs.setRotate(degress);
            // store image original position
            int x = (int) (layoutInfo.position.x * scale);
            int y = (int) (layoutInfo.position.y * scale);

            float px2 = (bitmapWidth) / 2;
            float py2 = (bitmaphHeight) / 2;
            // Translates so the bitmap's centre lands on the scaled template point, then shifts it
            // 6 dp right and down. With x = 300 and a 400-wide bitmap, px2 = 200, so the left edge
            // goes to 100 plus 6 dp.
            matrix.setTranslate((x - (int) px2) + TextAppearanceConfig.dip2px(this.getContext(), 6.0f), TextAppearanceConfig.dip2px(this.getContext(), 6.0f) + (y - (int) py2));


            // The bitmap's bounds are rotated about its centre to get the box the fit test below
            // must keep inside the view; a 400x300 bitmap turned 90 degrees gives a 300x400 box.
            RectF rect = new RectF(0, 0, bitmapWidth, bitmaphHeight);
            Matrix m = new Matrix();
            m.postRotate(degress, px2, py2);
            m.mapRect(rect);

            int originalWidth = (int) (rect.right - rect.left);
            int originalHeight = (int) (rect.bottom - rect.top);

            // The usable area is the view minus 12 dp, that is, 6 dp on each side.
            int resizeRimage = mWidth - TextAppearanceConfig.dip2px(this.getContext(), 12.0f);
            int resizeRimage2 = mHeight - TextAppearanceConfig.dip2px(this.getContext(), 12.0f);
            float centerHorizontalRatio = mWidth / 2f + 0.5f;


            //resize image and calculate the ratio
            float smallRatio = centerHorizontalRatio * layoutInfo.scale / (float) bitmapWidth;

            int positionMinX = 0;
            int positionMaxX = 0;
            int positionMinY = 0;
            int positionMaxY = 0;
            boolean check = true;

            // shrink the photo until its rotated bounds fit inside the view
            boolean keepcheck = true;
            // Each pass tests the scaled box around the unshifted template point against strict
            // bounds and cuts 0.05 on a miss. For x = 200, a 400-wide box and 0.45, the half-width
            // is 90, so the box spans 110 to 290 and fits if 290 is under the usable width. The
            // loop also ends once the ratio drops below 0.1, fitting or not, so 0.12 ends at 0.07.
            while (keepcheck) {
                positionMinX = x - (int) ((int) (originalWidth / 2) * smallRatio);
                positionMaxX = x + (int) ((originalWidth / 2) * smallRatio);
                positionMinY = y - (int) ((originalHeight / 2) * smallRatio);
                positionMaxY = y + (int) ((originalHeight / 2) * smallRatio);

                check = (positionMinX > 0 && positionMaxX < resizeRimage) ? true : false;
                check = (check && (positionMinY > 0 && positionMaxY < resizeRimage2)) ? true : false;
                if (check) {
                    keepcheck = false;
                } else {
                    smallRatio = (float) (smallRatio - 0.05);
                }
                if (smallRatio < 0.1) {
                    keepcheck = false;
                }

            }

            matrix1.setScale(smallRatio, smallRatio);
            // The matrices go in as rotation, translation and scale, the same order addSticker
            // uses.
            sfcView_faces.addSticker(sticker, matrixs, matrix, matrix1);
            sfcView_faces.invalidate();
        }

        // With three matching templates, successive calls use indices 0, 1, 2 and then wrap back
        // to 0.
        composeIndex++;
        if (composeIndex >= mTempFrameInfos.size()){
            composeIndex = 0;
        }


    }

    /**
     * Stores the flag for photos placed later and applies it to the canvas at once.
     */
    public void setShowShadow(boolean isShowShadow) {
        this.isShowShadow = isShowShadow;
        Log.e("shadow:", "" + isShowShadow);
        sfcView_faces.setIsShowShadow(isShowShadow);
        sfcView_faces.invalidate();
    }

    /**
     * The listener must also be a Photo_FreeCollageActivity, because stickerSelected casts it to
     * one.
     */
    public void setViewFreePhotoEditorBarOnClickListener(onViewFreePhotoEditorBarClickListener photoEditorBarClickListener) {
        this.photoEditorBarClickListener = photoEditorBarClickListener;
    }

    /**
     * Gets the selected photo's thumbnail, which is null when the crop failed, together with its
     * source URI.
     */
    public static interface onViewFreePhotoEditorBarClickListener {
        void onLoadViewFreePhotoEditorBar(Bitmap resourceBmp,Uri uri);
    }

    /**
     * Only a BitmapDrawable's bitmap is recycled; any other drawable is left untouched.
     */
    public final void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public void setBackgroundBitmapDrawable(Drawable drawable) {
        // The old bitmap is not recycled when the same drawable is set again, since the new
        // background would then draw a recycled bitmap. backgroundColor is left as it was.
        if (mBackgroundDrawable != null && mBackgroundDrawable instanceof BitmapDrawable && mBackgroundDrawable != drawable) {
            recycleDrawable(mBackgroundDrawable);
        }
        img_bg.setImageBitmap(null);
        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap);
            backgroundBitmap = null;
        }
        mBackgroundDrawable = drawable;
        setMyViewBackgroud(mBackgroundDrawable);
    }

    /**
     * Takes ownership of bitmap: it becomes the static backgroundBitmap, which later background
     * changes recycle. A null or already recycled bitmap leaves no image, so getOutputImage falls
     * back to backgroundColor, which is reset to white here.
     */
    public void setBackgroundImageBitmap(Bitmap bitmap, boolean isTitle) {
        backgroundColor = Color.WHITE;
        if (mBackgroundDrawable != null) {
            img_bg.setImageDrawable(null);
            mBackgroundDrawable = null;
        }

        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap);
            backgroundBitmap = null;
        }

        if (bitmap == null || bitmap.isRecycled()) {
            img_bg.setImageBitmap(null);
            return;
        }

        backgroundBitmap = bitmap;
        Log.e("isTile:", "" + isTitle);
        if (isTitle) {
            BitmapDrawable drawable = new BitmapDrawable(backgroundBitmap);
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);
            // The tiled drawable gets fixed 1280x1280 bounds, whatever the view's size.
            drawable.setBounds(0, 0, 1280, 1280);
            img_bg.setImageDrawable(drawable);

        } else {
            img_bg.setImageBitmap(backgroundBitmap);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = Color.WHITE;
        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }


        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap);
            backgroundBitmap = null;
        }

        backgroundColor = color;

        img_bg.setBackgroundColor(backgroundColor);
    }

    /**
     * The drawable must be non-null, because its bounds are set from the view's current size
     * before it is applied. backgroundColor ends transparent, and a BitmapDrawable given here is
     * recycled by the next color or gradient change.
     */
    public void setViewGradientBackground(Drawable backgroundDrawable) {
        backgroundColor = Color.WHITE;

        if (mBackgroundDrawable != null) {
            recycleDrawable(mBackgroundDrawable);
            mBackgroundDrawable = null;
        }

        if (backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            BitmapUtil.ourBitmapRecycle(backgroundBitmap);
            backgroundBitmap = null;
        }
        backgroundColor = Color.TRANSPARENT;
        mBackgroundDrawable = backgroundDrawable;
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(backgroundDrawable);
    }

    /**
     * Flips the selected photo vertically and toggles its recorded rotation.
     */
    public void doRotation() {
        // Only a selected photo with a non-null bitmap is changed; both the sticker and its entry
        // in bitmaps get the new bitmap so later edits and setFilter see the same image.
        if (mCurrentFace == null) {
            return;
        }
        int keyIndex = mCurrentFace.keyIndex;
        Bitmap bitmap = bitmaps.get(keyIndex);
        if (null == bitmap) {
            return;
        }
        LibBitmapInfo libBitmapInfo = bitmapInfosMaps.get(keyIndex);
        // The recorded rotation toggles between 0 and 180; setFilter replays a nonzero value as
        // this same flip.
        if (libBitmapInfo.getRotationDegeree() == 0) {
            libBitmapInfo.mRotationDegree = 180;
        } else {
            libBitmapInfo.mRotationDegree = 0;
        }
        Matrix matrix = new Matrix();
        // Scaling y by -1 about the centre sends a point at (x, y) to (x, height - y).
        matrix.postScale(1, -1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap tBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The old bitmap is recycled only after the new one exists, and only when createBitmap
        // returned a different object.
        if (tBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        mCurrentFace.setBitmap(tBitmap);
        bitmaps.set(keyIndex, tBitmap);

        sfcView_faces.invalidate();
    }

    /**
     * Mirrors the selected photo left to right and toggles its recorded mirror flag, updating the
     * sticker and bitmaps alike. Recycled or missing bitmaps are skipped.
     */
    public void doReversal() {
        if (mCurrentFace == null) {
            return;
        }

        int keyIndex = mCurrentFace.keyIndex;
        Bitmap bitmap = bitmaps.get(keyIndex);
        if (null == bitmap || bitmap.isRecycled()) {
            return;
        }

        LibBitmapInfo libBitmapInfo = bitmapInfosMaps.get(keyIndex);
        if (libBitmapInfo.mIsHorizontalMirror) {
            libBitmapInfo.mIsHorizontalMirror = false;
        } else {
            libBitmapInfo.mIsHorizontalMirror = true;
        }
        Matrix matrix = new Matrix();
        // A vertical flip followed by a 180 degree turn about the centre gives a horizontal
        // mirror: (x, y) goes to (x, h - y), then to (w - x, y).
        matrix.postScale(1, -1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap tBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        if (tBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        mCurrentFace.setBitmap(tBitmap);
        bitmaps.set(keyIndex, tBitmap);
        sfcView_faces.invalidate();
    }

    /**
     * Reloads the selected photo from its source URI at mCropSize instead of filtering the current
     * bitmap, so successive filters replace each other rather than stack. The recorded mirror and
     * flip are replayed before filtering, so earlier edits survive. index is a position in the
     * filter menu lists.
     */
    public void setFilter(int index) {
        try {
            if (mCurrentFace == null) {
                return;
            }
            int keyIndex = mCurrentFace.keyIndex;
            LibBitmapInfo libBitmapInfo = bitmapInfosMaps.get(keyIndex);
            Bitmap bitmap = getImage(libBitmapInfo.mUri, mCropSize);
            Matrix matrix = new Matrix();
            if (libBitmapInfo.getRotationDegeree() > 0 || libBitmapInfo.mIsHorizontalMirror) {
                float cXBmp = bitmap.getWidth();
                float cYBmp = bitmap.getHeight();
                // The mirror is applied first and then the flip, using the same matrices as
                // doReversal and doRotation.
                if (libBitmapInfo.mIsHorizontalMirror) {
                    matrix.postScale(1, -1, cXBmp / 2, cYBmp / 2);
                    matrix.postRotate(180, cXBmp / 2, cYBmp / 2);
                }

                if (libBitmapInfo.getRotationDegeree() > 0) {
                    matrix.postScale(1, -1, cXBmp / 2, cYBmp / 2);
                }

                Bitmap tBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (tBitmap != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                filter = createFilterForType(this.getContext(), filters.filters.get(index));
                GPUImage mGPUImage = new GPUImage(getContext());
                mGPUImage.setFilter(filter);
                editedBitmap = null;
                // In this branch the filter runs twice on tBitmap: the first result is stored in
                // editedBitmap and shown briefly, and the second becomes the photo at the end.
                editedBitmap = mGPUImage.getBitmapWithFilterApplied(tBitmap);
                mCurrentFace.setBitmap(editedBitmap);
                Bitmap finalBitmap = mGPUImage.getBitmapWithFilterApplied(tBitmap);
                if (tBitmap != finalBitmap && !tBitmap.isRecycled()) {
                    tBitmap.recycle();
                    tBitmap = null;
                }

                bitmap = finalBitmap;
            } else {
                filter = createFilterForType(this.getContext(), filters.filters.get(index));
                GPUImage mGPUImage = new GPUImage(getContext());
                mGPUImage.setFilter(filter);
                Bitmap finalBitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
                if (bitmap != finalBitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                bitmap = finalBitmap;
            }

            // The sticker is switched to the new bitmap before the old entry in bitmaps is
            // recycled, so the canvas never holds a recycled bitmap.
            mCurrentFace.setBitmap(bitmap);

            Bitmap temp = bitmaps.get(keyIndex);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            bitmaps.set(keyIndex, bitmap);
            bitmap = null;
            sfcView_faces.invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Builds a GPUImage filter with fixed settings for each type; a type with no case, such as
     * BRIGHTNESS, throws IllegalStateException. Gamma 1.0, saturation 1.0 and exposure 0.0 are the
     * library's neutral values, so those entries change nothing until adjusted.
     */
    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        switch (type) {
            case NORMAL:
                return new GPUImageOpacityFilter(1.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case GAMMA:
                return new GPUImageGammaFilter(1.0f);
            case INVERT:
                return new GPUImageColorInvertFilter();
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case HUE:
                return new GPUImageHueFilter(140.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case SHARPEN:
                GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
                sharpness.setSharpness(2.0f);
                return sharpness;
            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetectionFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case FILTER_GROUP:
                // The group runs its filters in list order: contrast, then directional edge
                // detection, then grayscale.
                List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());

                return new GPUImageFilterGroup(filters);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0.0f);
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case MONOCHROME:
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                // The vignette is centred in the middle of the image, in black, starting at 0.3
                // and fully dark by 0.75.
                return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                return new GPUImageToneCurveFilter();
            case BLEND_DIFFERENCE:
                return createBlendFilter(context, GPUImageDifferenceBlendFilter.class);
            case BLEND_COLOR_BURN:
                return createBlendFilter(context, GPUImageColorBurnBlendFilter.class);
            case BLEND_COLOR_DODGE:
                return createBlendFilter(context, GPUImageColorDodgeBlendFilter.class);
            case BLEND_DARKEN:
                return createBlendFilter(context, GPUImageDarkenBlendFilter.class);
            case BLEND_DISSOLVE:
                return createBlendFilter(context, GPUImageDissolveBlendFilter.class);
            case BLEND_EXCLUSION:
                return createBlendFilter(context, GPUImageExclusionBlendFilter.class);
            case BLEND_HARD_LIGHT:
                return createBlendFilter(context, GPUImageHardLightBlendFilter.class);
            case BLEND_LIGHTEN:
                return createBlendFilter(context, GPUImageLightenBlendFilter.class);
            case BLEND_ADD:
                return createBlendFilter(context, GPUImageAddBlendFilter.class);
            case BLEND_DIVIDE:
                return createBlendFilter(context, GPUImageDivideBlendFilter.class);
            case BLEND_MULTIPLY:
                return createBlendFilter(context, GPUImageMultiplyBlendFilter.class);
            case BLEND_OVERLAY:
                return createBlendFilter(context, GPUImageOverlayBlendFilter.class);
            case BLEND_SCREEN:
                return createBlendFilter(context, GPUImageScreenBlendFilter.class);
            case BLEND_ALPHA:
                return createBlendFilter(context, GPUImageAlphaBlendFilter.class);
            case BLEND_COLOR:
                return createBlendFilter(context, GPUImageColorBlendFilter.class);
            case BLEND_HUE:
                return createBlendFilter(context, GPUImageHueBlendFilter.class);
            case BLEND_SATURATION:
                return createBlendFilter(context, GPUImageSaturationBlendFilter.class);
            case BLEND_LUMINOSITY:
                return createBlendFilter(context, GPUImageLuminosityBlendFilter.class);
            case BLEND_LINEAR_BURN:
                return createBlendFilter(context, GPUImageLinearBurnBlendFilter.class);
            case BLEND_SOFT_LIGHT:
                return createBlendFilter(context, GPUImageSoftLightBlendFilter.class);
            case BLEND_SUBTRACT:
                return createBlendFilter(context, GPUImageSubtractBlendFilter.class);
            case BLEND_CHROMA_KEY:
                return createBlendFilter(context, GPUImageChromaKeyBlendFilter.class);
            case LOOKUP_AMATORKA:
                // The lookup filter is returned without a lookup image set on it here.
                GPUImageLookupFilter amatorka = new GPUImageLookupFilter();
                return amatorka;
            default:
                throw new IllegalStateException("No filter of that type!");
        }

    }

    /**
     * Builds a two-input blend through its no-argument constructor and sets its second input from
     * a bitmap decoded from a drawable resource. Any failure prints a stack trace and returns
     * null.
     */
    public static GPUImageFilter createBlendFilter(final Context context, final Class<? extends GPUImageTwoInputFilter> filterClass) {
        try {
            GPUImageTwoInputFilter filter = filterClass.newInstance();
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.xml_bgselector));
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * setFilter indexes the FilterList lists, not this enum's order, so reordering these constants
     * does not change the menu.
     */
    public static enum FilterType {
        NORMAL,
        CONTRAST,
        GRAYSCALE,
        SHARPEN,
        SEPIA,
        SOBEL_EDGE_DETECTION,
        FILTER_GROUP,
        EMBOSS,
        POSTERIZE,
        GAMMA,
        BRIGHTNESS,
        INVERT,
        HUE,
        PIXELATION,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        OPACITY,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        TONE_CURVE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DIFFERENCE,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_SOURCE_OVER,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        BLEND_NORMAL,
        LOOKUP_AMATORKA,
        I_1977,
        I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII
    }

    /**
     * Two parallel lists, names for display and types for createFilterForType, matched by
     * position. Both are LinkedLists, so each get(index) walks the list from one end.
     */
    public static class FilterList {
        public List<String> names = new LinkedList<String>();
        public List<FilterType> filters = new LinkedList<FilterType>();
    }

    /**
     * Instance initializers run before the constructor body, so this list exists when the
     * constructor fills it even though it is declared last.
     */
    public FilterList filters = new FilterList();

}
