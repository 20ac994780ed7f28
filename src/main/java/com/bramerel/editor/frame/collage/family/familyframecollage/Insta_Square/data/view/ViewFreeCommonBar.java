/*
 * Builds a vertical panel of three rows on top of Photo_FreeCollageActivity: aspect-ratio buttons;
 * a border checkbox, a shadow bar and a gradient button; then a blur seek bar with Close. The
 * shadow bar and blur bar are stored in the activity's static fields so the activity can reach
 * them. Starting state comes from the activity: the blur progress and, for the checkbox, the first
 * sticker's border flag. A context of any other type makes the constructor's cast throw
 * ClassCastException. Close only reports to the listener, which is left to hide the panel.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.BlurSeekBarListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.EmptyDialogClickListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.GradientDialogClickListener;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity.Photo_FreeCollageActivity;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color.ColorGradientDialogView;
import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.sticker.StickerRenderable;
import com.bramerel.editor.frame.collage.family.familyframecollage.R;

import java.util.List;

/**
 * The Common panel of the square collage editor: the picture's aspect ratio, the photos' border and
 * shadow, a blurred-photo background with its strength, a gradient background, and Close. It must
 * be built by Photo_FreeCollageActivity, whose actions it calls.
 */
public class ViewFreeCommonBar extends LinearLayout {

    public interface OnCommonClickedListener {
        void onBottomCommonClick();
    }

    public OnCommonClickedListener mListener;
    /**
     * Taken from the constructor's context so the panel can call the activity's instance methods.
     */
    public final Photo_FreeCollageActivity activity;

    public ViewFreeCommonBar(Context context) {
        super(context);
        activity = (Photo_FreeCollageActivity) context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // row() adds each row to the panel as soon as it is made, so rows appear in the order they
        // are built.
        LinearLayout ratios = row();
        // The float is the second number over the first: 4:5 passes 1.25 and 3:4 passes about
        // 1.333.
        ratioButton(ratios, "1:1", 1f);
        ratioButton(ratios, "4:5", 5f / 4f);
        ratioButton(ratios, "3:4", 4f / 3f);

        LinearLayout looks = row();
        CheckBox border = new CheckBox(context);
        border.setText("Border");
        // Reads the static tlView, so its sfcView_faces must exist before the panel is built.
        List<StickerRenderable> stickers = Photo_FreeCollageActivity.tlView.sfcView_faces.getStickers();
        // With no stickers the box starts unchecked; otherwise it copies the first sticker's
        // isShowBorder, which Sticker's collage-photo constructor sets to true.
        border.setChecked(!stickers.isEmpty() && stickers.get(0).mSticker.isShowBorder);
        border.setOnCheckedChangeListener((button, checked) -> {
            // The static flag is updated as well as the call made, so code that reads the flag
            // later sees the new choice.
            Photo_FreeCollageActivity.isShowBorder = checked;
            activity.setIsShowBorder(checked);
        });
        looks.addView(border);
        // Each new panel replaces the static reference with its own shadow bar.
        Photo_FreeCollageActivity.shadowColorSeekBar = new ViewShadowBar(context);
        looks.addView(Photo_FreeCollageActivity.shadowColorSeekBar);
        Button gradient = new Button(context);
        gradient.setText("Gradient");
        gradient.setOnClickListener(v -> showGradientDialog());
        looks.addView(gradient);

        LinearLayout blur = row();
        TextView blurLabel = new TextView(context);
        blurLabel.setText("Blur");
        blurLabel.setTextColor(Color.BLACK);
        blur.addView(blurLabel);
        // The listener blurs the first photo by progress / 10 when the thumb is let go.
        Photo_FreeCollageActivity.blurSeekBar = new SeekBar(context);
        // A maximum of 250 with the listener's divide by 10 gives values from 0 to 25, e.g.
        // progress 120 gives 12.
        Photo_FreeCollageActivity.blurSeekBar.setMax(250);
        // Starts from activity.mBlurProgress rather than 0, so the bar shows the activity's
        // current value.
        Photo_FreeCollageActivity.blurSeekBar.setProgress(activity.mBlurProgress);
        Photo_FreeCollageActivity.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(activity));
        // Zero width with weight 1 lets the bar take the row's free width between the label and
        // Close.
        blur.addView(Photo_FreeCollageActivity.blurSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            // With no listener set, Close does nothing.
            if (mListener != null) {
                mListener.onBottomCommonClick();
            }
        });
        blur.addView(close);
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        mListener = listener;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row);
        return row;
    }

    private void ratioButton(LinearLayout row, String word, final float scale) {
        Button button = new Button(getContext());
        button.setText(word);
        button.setOnClickListener(v -> activity.changeScale(scale));
        row.addView(button);
    }

    /** Built on first use, kept by the activity; OK sets the gradient as the background. */
    private void showGradientDialog() {
        if (activity.colorGradientDialog == null) {
            // The two gradient colours are read from resources only when the dialog is first
            // built.
            int[] colors = {getResources().getColor(R.color.gradient_start_color),
                    getResources().getColor(R.color.gradient_end_color)};
            activity.colorGradientView = new ColorGradientDialogView(activity, colors);
            activity.colorGradientDialog = new AlertDialog.Builder(activity)
                    .setView(activity.colorGradientView)
                    .setPositiveButton("OK", new GradientDialogClickListener(activity))
                    .setNegativeButton("Cancel", new EmptyDialogClickListener(activity))
                    .create();
        } else {
            // Later openings refresh the existing view instead of building a new one.
            activity.colorGradientView.updateGradient();
        }
        // Both paths end by showing the same stored dialog.
        activity.colorGradientDialog.show();
    }
}
