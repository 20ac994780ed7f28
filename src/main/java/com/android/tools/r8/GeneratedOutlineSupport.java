package com.android.tools.r8;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Code shared by several call sites of the app: adding a downloaded sticker to an editor's
 * sticker view, and the two halves of the drop that swaps the photos of two collage cells.
 */
public final class GeneratedOutlineSupport {

    /**
     * Places the drawable as a new sticker on the view. The sticker adapters call it from a Glide
     * callback.
     */
    public static void addSticker(Drawable drawable, StickerView stickerView) {
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    /**
     * First half of the drop swap: the source cell takes the target's drawable and the target the
     * source's saved drawable. Returns the target's tag before swapTags overwrites it.
     */
    public static Object swapDrawables(ImageView target, ImageView source, Drawable sourceDrawable, View targetView) {
        source.setImageDrawable(target.getDrawable());
        target.setImageDrawable(sourceDrawable);
        return targetView.getTag();
    }

    /**
     * Second half of the drop swap: the target takes the source's tag and the source the target's
     * old tag, so each tag names the photo its cell now shows.
     */
    public static void swapTags(View source, View targetView, Object oldTargetTag) {
        targetView.setTag(source.getTag());
        source.setTag(oldTargetTag);
    }
}
