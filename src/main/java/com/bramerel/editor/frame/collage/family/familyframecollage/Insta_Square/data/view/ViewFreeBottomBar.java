/*
 * Fills a horizontal bar with five equal-width buttons, each tagged with its FreeBottomItem and
 * reporting it to one listener read at click time. The button titled "Text" sends the item label.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Bottom bar of the square collage editor, one button per panel or screen.
 */
public class ViewFreeBottomBar extends LinearLayout {

    public enum FreeBottomItem {
        Background,
        label,
        Frame,
        Sticker,
        Common
    }

    public interface OnFreeBottomBarItemClickListener {
        void OnFreeBottomBarItemClick(FreeBottomItem item);
    }

    public OnFreeBottomBarItemClickListener mListener;

    public ViewFreeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.rgb(38, 50, 56));
        addItem("Background", FreeBottomItem.Background);
        addItem("Text", FreeBottomItem.label);
        addItem("Frame", FreeBottomItem.Frame);
        addItem("Sticker", FreeBottomItem.Sticker);
        addItem("Common", FreeBottomItem.Common);
    }

    private void addItem(String word, final FreeBottomItem item) {
        Button button = new Button(getContext());
        button.setText(word);
        button.setTag(item);
        // The size is in scaled pixels, the unit setTextSize(float) uses.
        button.setTextSize(11);
        // Keeps the words in the case they are given.
        button.setAllCaps(false);
        button.setOnClickListener(v -> {
            // With no listener set, taps are dropped.
            if (mListener != null) {
                mListener.OnFreeBottomBarItemClick(item);
            }
        });
        // Zero width with weight 1 on every button splits the width evenly, e.g. five buttons on a
        // 1080 px bar get 216 px each.
        addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnFreeBottomBarItemClickListener(OnFreeBottomBarItemClickListener listener) {
        mListener = listener;
    }
}
