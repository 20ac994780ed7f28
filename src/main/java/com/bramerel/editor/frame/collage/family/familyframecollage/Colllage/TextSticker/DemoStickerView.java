package com.bramerel.editor.frame.collage.family.familyframecollage.Colllage.TextSticker;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.editor.frame.collage.family.familyframecollage.R;

/**
 * A sticker the collage and frame editors add on top of their picture: the content a subclass
 * gives (setMainView) inside a border, with a handle that removes the sticker and one that scales
 * and rotates it. Dragging the sticker moves it; a touch that does not move is a click. The view
 * sizes itself and starts centred in its FrameLayout parent.
 */
public class DemoStickerView extends FrameLayout {

    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    private final OnTouchSticker onTouchSticker;
    private final View sticker_border, sticker_delete, sticker_scale;
    private final FrameLayout sticker_content;
    /** Space around the content for the handles, on each side. */
    protected final int handleSize;
    private final int touchSlop;

    private float downX, downY, startX, startY, startAngle, startDistance, startRotation;
    private int startWidth, startHeight;
    private boolean moved;

    public DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        LayoutInflater.from(context).inflate(R.layout.demo_sticker_view, this, true);
        sticker_border = findViewById(R.id.sticker_border);
        sticker_content = findViewById(R.id.sticker_content);
        sticker_delete = findViewById(R.id.sticker_delete);
        sticker_scale = findViewById(R.id.sticker_scale);
        handleSize = getResources().getDimensionPixelSize(R.dimen.sticker_handle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = getResources().getDimensionPixelSize(R.dimen.sticker_size);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        sticker_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(DemoStickerView.this);
            }
        });
        sticker_scale.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScaleTouch(event);
            }
        });
    }

    protected void setMainView(View view) {
        sticker_content.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** true hides the border and the handles (before a save, or when another sticker is touched). */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        sticker_border.setVisibility(visibility);
        sticker_delete.setVisibility(visibility);
        sticker_scale.setVisibility(visibility);
    }

    /** The host hides every sticker's controls; this one then shows its own again. */
    private void touched() {
        onTouchSticker.onTouchedSticker();
        setControlItemsHidden(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched();
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (moved || Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        return true;
    }

    /**
     * Dragging the scale handle turns the sticker by the change of the finger's angle around the
     * sticker's centre and scales its content by the change of the finger's distance from it. The
     * centre stays where it is: the parent centres the view, and only the translation moves it.
     */
    private boolean onScaleTouch(MotionEvent event) {
        int[] parentOnScreen = new int[2];
        ((View) getParent()).getLocationOnScreen(parentOnScreen);
        float dx = event.getRawX() - (parentOnScreen[0] + getLeft() + getTranslationX() + getWidth() / 2f);
        float dy = event.getRawY() - (parentOnScreen[1] + getTop() + getTranslationY() + getHeight() / 2f);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float distance = (float) Math.hypot(dx, dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched();
                startAngle = angle;
                startDistance = distance;
                startRotation = getRotation();
                startWidth = getWidth() - 2 * handleSize;
                startHeight = getHeight() - 2 * handleSize;
                break;
            case MotionEvent.ACTION_MOVE:
                float factor = Math.max(distance / startDistance, (float) handleSize / Math.min(startWidth, startHeight));
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = 2 * handleSize + Math.round(startWidth * factor);
                params.height = 2 * handleSize + Math.round(startHeight * factor);
                setLayoutParams(params);
                setRotation(startRotation + angle - startAngle);
                break;
        }
        return true;
    }
}
