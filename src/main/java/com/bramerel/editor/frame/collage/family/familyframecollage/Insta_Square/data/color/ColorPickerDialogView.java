/*
 * The four SeekBars hold alpha, red, green and blue from 0 to 255. Any slider change rebuilds the
 * colour from all four and passes it to setColor, which writes the slider positions back, fills
 * the panel and shows the value as eight hex digits. setColor is the one place that keeps sliders,
 * panel and text in step.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.color;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib.OnColorChangedListener;

/**
 * Dialog content for picking one colour: a panel showing the new colour, its hex value and
 * sliders for alpha, red, green and blue. The listener is not called here; the dialog's OK button
 * reads mNewColor and calls it.
 */
public class ColorPickerDialogView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public OnColorChangedListener mListener;
    public ColorPanelView mNewColor;
    public TextView hexValue;
    /**
     * Indexes 0 to 3 are alpha, red, green and blue, the same order as the Color.argb arguments in
     * onProgressChanged.
     */
    public SeekBar[] argbBars = new SeekBar[4];

    /** A plain rectangle of one colour. */
    public static class ColorPanelView extends View {
        public int color;

        public ColorPanelView(Context context) {
            super(context);
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
            setBackgroundColor(color);
        }
    }

    public ColorPickerDialogView(Context context, int color) {
        super(context);
        setOrientation(VERTICAL);
        mNewColor = new ColorPanelView(context);
        addView(mNewColor, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * getResources().getDisplayMetrics().density)));
        hexValue = new TextView(context);
        addView(hexValue);
        for (int i = 0; i < 4; i++) {
            argbBars[i] = new SeekBar(context);
            argbBars[i].setMax(255);
            addView(argbBars[i]);
        }
        // Listeners are attached only after this first setColor, so the constructor's setProgress
        // calls do not reach onProgressChanged.
        setColor(color);
        for (SeekBar bar : argbBars) {
            bar.setOnSeekBarChangeListener(this);
        }
    }

    public void setColor(int color) {
        // Once listeners are attached, a setColor call that changes several channels fires
        // onProgressChanged for each changed bar with partly updated values. The outer call's last
        // two lines run last, so the panel and hex text still end at the requested colour.
        argbBars[0].setProgress(Color.alpha(color));
        argbBars[1].setProgress(Color.red(color));
        argbBars[2].setProgress(Color.green(color));
        argbBars[3].setProgress(Color.blue(color));
        mNewColor.setColor(color);
        // %08X prints the int as unsigned hex padded to eight digits: opaque red prints
        // "#FFFF0000" and 0x000000FF prints "#000000FF".
        hexValue.setText(String.format("#%08X", color));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /** Hidden, the alpha slider keeps the alpha the colour had. */
    public void setAlphaSliderVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden slider also gives up its space in the column.
        argbBars[0].setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHexValueEnabled(boolean enabled) {
        hexValue.setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: bars at 128, 255, 0, 0 give 0x80FF0000, half-transparent red.
        setColor(Color.argb(argbBars[0].getProgress(), argbBars[1].getProgress(),
                argbBars[2].getProgress(), argbBars[3].getProgress()));
    }

    /**
     * Only value changes matter, so touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
