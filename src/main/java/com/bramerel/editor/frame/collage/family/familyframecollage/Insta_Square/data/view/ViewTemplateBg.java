/*
 * Handles the background picker's list clicks and forwards the chosen background to an
 * OnTemplateBgSeletorListener. onItemClick highlights the clicked position and then acts on it: 0
 * reports "none", 1 opens a solid-color picker dialog, 2 opens a gradient dialog, and 3 to 8 pass
 * a source code to onImageBgClicked. Both dialogs are built on first use and reused afterwards. A
 * picked solid color is stored in defaultColor, which seeds the picker the next time it opens.
 * dispose detaches list adapters and drops the references held by this view and its two sub-views.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color.ColorGradientDialogView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color.ColorPickerDialogView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.ImageManager;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnColorChangedListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnKeyDownViewAction;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, OnKeyDownViewAction {
    public FrameLayout layout_pager;
    public HorizontalListView mBgList;
    /**
     * Told the clicked position on every onItemClick, so it must be set before the first click.
     */
    public WBScrollBarArrayAdapter scrollBarAdapter;

    public AlertDialog colorPickerDialog;             // default color picker
    public AlertDialog colorGradientDialog;            // gradient for all
    public ColorPickerDialogView colorPickerView;     // default color picker dialog view
    public ColorGradientDialogView colorGradientView;  // gradient dialog view
    /**
     * The last color picked; the color picker is built or reset with it each time it opens.
     */
    public int defaultColor;

    public OnTemplateBgSeletorListener mListener;

    public ViewTemplateColorBg mViewTplColorBg;
    public ViewTemplateImageBg mViewTplImageBg;
    protected ViewTemplateBg(Context context) {
        super(context);

    }



    public  interface OnTemplateBgSeletorListener {
        void onImageBgChange(WBRes res);

        void onColorChange(int color);

        void onGradientColorChange(Drawable drawable);

        void onNoneClicked();
    }
    public class TemplateImageBgSelectorListener implements ViewTemplateImageBg.OnTemplateImageBgSeletorListener {
        public final ViewTemplateBg bg = ViewTemplateBg.this;

    }

    /**
     * Records the color through setBackgroundColor, so the next opening of the picker starts from
     * it, and then forwards it to mListener.
     */
    public class TemplateColorChangedListener implements OnColorChangedListener {
        @Override
        public void onColorChanged(int color) {
            setBackgroundColor(color);
            if (mListener != null) {
                mListener.onColorChange(color);
            }
        }
    }

    public void onImageBgClicked(int source) {

        // Each call builds a new image sub-view with an ImageManager for the given source,
        // attaches a selector listener, and replaces any earlier mViewTplImageBg.
        mViewTplImageBg = new ViewTemplateImageBg(getContext(), null);
        ImageManager mgr = new ImageManager(getContext(), source);
        mViewTplImageBg.setBgImageManager(mgr);
        TemplateImageBgSelectorListener hdl = new TemplateImageBgSelectorListener();
        mViewTplImageBg.setOnTemplateImageBgSeletorListener(hdl);
        throw null;
    }


    @Override
    public void setBackgroundColor(int c) {
        defaultColor = c;
    }

    public void setOnTemplateBgSeletorListener(OnTemplateBgSeletorListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onMyKeyDown(int keyCode, KeyEvent event) {
        // When neither sub-view exists, the key is left unhandled by returning false.
        if (mViewTplImageBg != null) {
            throw null;
        }
        if (mViewTplColorBg != null) {
            throw null;
        }
        return false;
    }

    /**
     * Each sub-view's list loses its adapter before the adapter is disposed and released, then
     * this view's own list and adapter get the same treatment. A second call finds these fields
     * already null and skips them.
     */
    public void dispose() {
        if (mViewTplImageBg != null) {
            if (mViewTplImageBg.mManager != null) {

                mViewTplImageBg.mManager = null;
            }
            if (mViewTplImageBg.mFrameList != null) {


                mViewTplImageBg.mFrameList.setAdapter(null);
                mViewTplImageBg.mFrameList = null;
            }
            if (mViewTplImageBg.scrollBarAdapter != null) {


                mViewTplImageBg.scrollBarAdapter.dispose();
            }
            mViewTplImageBg.scrollBarAdapter = null;
        }
        if (mViewTplColorBg != null) {
            if (mViewTplColorBg.mFrameList != null) {

                mViewTplColorBg.mFrameList.setAdapter(null);
                mViewTplColorBg.mFrameList = null;
            }
            if (mViewTplColorBg.scrollBarAdapter != null) {
                mViewTplColorBg.scrollBarAdapter.dispose();
            }
            mViewTplColorBg.scrollBarAdapter = null;
        }
        if (mBgList != null) {
            mBgList.setAdapter(null);
            mBgList = null;
        }
        if (scrollBarAdapter != null) {
            scrollBarAdapter.dispose();
        }
        scrollBarAdapter = null;

    }

    /**
     * Callback when a background option is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is updated first, whichever position was clicked.
        scrollBarAdapter.setSelectPosition(position);

        if (position == 0) {
            if (mListener != null) {
                mListener.onNoneClicked();
            }
        }


        if (position == 1) {
            // The picker is built only once; later openings reset its color to defaultColor
            // instead of rebuilding it.
            if (colorPickerDialog == null) {
                colorPickerView = new ColorPickerDialogView(getContext(), defaultColor);
                colorPickerView.setOnColorChangedListener(new TemplateColorChangedListener());
                // Hides the alpha slider and turns off hex editing on the picker.
                colorPickerView.setAlphaSliderVisible(false);
                colorPickerView.setHexValueEnabled(false);

                colorPickerDialog = new AlertDialog.Builder(getContext())
                        .setTitle(null).setView(colorPickerView)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK sends the view's current new color through its listener,
                                // which is the TemplateColorChangedListener set above, so the
                                // color is stored and forwarded. Cancel only closes the dialog.
                                if (colorPickerView.mListener != null) {
                                    colorPickerView.mListener.onColorChanged(colorPickerView.mNewColor.getColor());
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();

            } else {
                colorPickerView.setColor(defaultColor);
            }
            colorPickerDialog.show();
        }

        if (position == 2) {
            if (colorGradientDialog == null) {
                // The gradient starts from two color resources only when the dialog is first
                // built; later openings call updateGradient on the same view.
                int[] array = new int[]{
                        getResources().getColor(R.color.gradient_start_color),
                        getResources().getColor(R.color.gradient_end_color)
                };
                colorGradientView = new ColorGradientDialogView(getContext(), array);

                colorGradientDialog = new AlertDialog.Builder(getContext())
                        .setTitle(null).setView(colorGradientView)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mListener != null) {
                                    // OK hands the dialog's gradient drawable to mListener; Cancel
                                    // only closes the dialog.
                                    mListener.onGradientColorChange(colorGradientView.getGradientDrawable());
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
            } else {
                colorGradientView.updateGradient();
            }
            colorGradientDialog.show();
        }

        // Positions 3 to 8 each pass their own source code to onImageBgClicked.
        if (position == 3) {
            onImageBgClicked(65282);
            throw null;
        }
        if (position == 4) {
            onImageBgClicked(65285);
            throw null;
        }
        if (position == 5) {
            onImageBgClicked(65283);
            throw null;
        }
        if (position == 6) {
            onImageBgClicked(65281);
            throw null;
        }
        if (position == 7) {
            onImageBgClicked(65284);
            throw null;
        }
        if (position == 8) {
            onImageBgClicked(65286);
            throw null;
        }
    }

    
}
