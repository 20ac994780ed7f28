/*
 * Sets the collage background to a blurred square of the first source photo when the user releases
 * the seek bar; dragging itself does nothing. The photo is center-cropped to its shorter side,
 * scaled to 300x300 and blurred, and nothing happens while Photo_FreeCollageActivity.mSrcBitmaps
 * is null or empty.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.widget.SeekBar;

import com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.util.BlurUtil;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Photo_FreeCollageActivity activity;

    public BlurSeekBarListener(Photo_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int progress = seekBar.getProgress();
        if (Photo_FreeCollageActivity.mSrcBitmaps != null && Photo_FreeCollageActivity.mSrcBitmaps.size() > 0) {
            Bitmap bitmap = Photo_FreeCollageActivity.mSrcBitmaps.get(0);
            int dimension = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap source = ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension);
            source = Photo_FreeCollageActivity.getResizedBitmap(source, 300, 300);
            Log.e("Value:", "" + progress);
            // Blur strength is the progress divided by 10 with integer division, so progress 0 to
            // 9 gives 0 and 25 gives 2.
            source = BlurUtil.process(source, progress / 10);
            Photo_FreeCollageActivity.tlView.setBackgroundBitmapDrawable(new BitmapDrawable(source));
        }
    }
}
