/*
 * Builds a horizontal bar with a Back button, a stretching spacer and a Share button, each tagged
 * with its TemplateTopBarType. Clicks go to the single listener, which is read at click time, so
 * it can be set or replaced after construction.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Top bar of the square collage editor: Back on the left, Share on the right.
 */
public class TemplateTopBar extends LinearLayout {

    public enum TemplateTopBarType {
        TOP_SHARE,
        TOP_BACK
    }

    public interface OnTemplateTopBarListener {
        void onTopItemClick(TemplateTopBarType type);
    }

    public OnTemplateTopBarListener mListener;

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(38, 50, 56));
        addButton("Back", TemplateTopBarType.TOP_BACK);
        // Zero width with weight 1 makes the spacer take all leftover width, which pushes Share to
        // the right edge.
        LinearLayout.LayoutParams space = new LinearLayout.LayoutParams(0, 1, 1f);
        addView(new View(context), space);
        addButton("Share", TemplateTopBarType.TOP_SHARE);
    }

    private void addButton(String word, final TemplateTopBarType type) {
        Button button = new Button(getContext());
        button.setText(word);
        // The tag holds the same type the listener receives, so code holding only the view can
        // tell the buttons apart.
        button.setTag(type);
        button.setOnClickListener(v -> {
            // With no listener set, clicks are ignored.
            if (mListener != null) {
                mListener.onTopItemClick(type);
            }
        });
        addView(button);
    }

    public void setOnTemplateTopBarListener(OnTemplateTopBarListener listener) {
        mListener = listener;
    }
}
