/*
 * Shows a text-color picker that inflates a layout holding a scrolling color gallery and a color
 * grid, and sends picks from either one to a TextFixedView. The gallery is sized in onSizeChanged.
 * Picks reach the text view only once setColorListener has given the grid its adapter and the
 * gallery its listener. A gallery pick also clears the grid adapter's selected item, so the grid
 * no longer shows its earlier pick.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.bg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.material.resources.TextAppearanceConfig;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color.ColorGalleryView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnColorChangedListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.SysColors;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view.TextFixedView;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class BasicColorView extends FrameLayout {
    public BitmapColorAdapter bcAdapter;
    public TextFixedView textFixedView;
    public Context context;
    public ColorGalleryView colorGalleryView;
    public GridView colorGridView;

    public class GalleryColorListener implements OnColorChangedListener {
        // The first callback comes from the initial gallery positioning and is ignored.
        public boolean iniFlag = false;
        public final TextFixedView targetView;

        public GalleryColorListener(TextFixedView targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onColorChanged(int color) {
            int i = 0;
            // The loop runs only after the first callback has set iniFlag, so that first call
            // changes nothing. A color that matches no SysColors entry is ignored.
            while (iniFlag && i < SysColors.length) {
                if (color == SysColors.getColor(i)) {
                    targetView.setTextColor(color);
                    if (targetView.getTextDrawer() == null) {
                        // The color has already been applied by this point, so this throw comes
                        // after the text view has changed.
                        throw new NullPointerException();
                    }
                    BitmapColorAdapter adapter = BasicColorView.this.bcAdapter;
                    // A value of -1 means no grid item is selected. The adapter is notified only
                    // when the selection actually changes.
                    if (adapter != null && adapter.selectionItem != -1) {
                        adapter.selectionItem = -1;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                i = i + 1;
            }
            if (!iniFlag) {
                iniFlag = true;
            }
        }
    }

    public BasicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated with no parent, so it gets default layout params when added to
        // this FrameLayout.
        View mainView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.text_basic_view_color, null);
        addView(mainView);
        colorGalleryView = (ColorGalleryView) mainView.findViewById(R.id.color_gallery_view);
        colorGalleryView.setFocusable(true);
        colorGridView = (GridView) mainView.findViewById(R.id.color_grid);
        // A fully transparent selector hides the grid's default press highlight.
        colorGridView.setSelector(new ColorDrawable(0));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dimension is read in pixels and converted to dip, then converted back to pixels for
        // the layout params. The 17 is Gravity.CENTER.
        int galleryHeight = TextAppearanceConfig.px2dip(context, context.getResources().getDimension(R.dimen.basic_color_gallery_h));
        colorGalleryView.setLayoutParams(new FrameLayout.LayoutParams(w, TextAppearanceConfig.dip2px(context, galleryHeight), 17));
        // Each item is four fifths of the height, using integer division. For example, 62 dip
        // gives 12, so items are 48.
        int itemUnit = galleryHeight / 5;
        colorGalleryView.setGalleryItemSize(itemUnit * 4, 0, true);
        // This runs only on the first layout, when the old size is 0x0, so a later resize keeps
        // the gallery's current position.
        if (oldw == 0 && oldh == 0) {
            colorGalleryView.setPointTo(33);
        }
    }

    public void setColorListener(TextFixedView textFixedView) {
        this.textFixedView = textFixedView;
        this.bcAdapter = new BitmapColorAdapter(getContext(), textFixedView);
        this.colorGridView.setAdapter(this.bcAdapter);
        this.colorGridView.setOnItemClickListener(this.bcAdapter);
        this.colorGalleryView.setListener(new GalleryColorListener(textFixedView));
    }
}
