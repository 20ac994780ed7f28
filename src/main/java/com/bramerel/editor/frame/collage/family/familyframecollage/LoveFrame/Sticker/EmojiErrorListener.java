package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmojiErrorListener implements Response.ErrorListener {
    private final Frame_insta_activity activity;

    public EmojiErrorListener(Frame_insta_activity sticker_Frame_activity) {
        this.activity = sticker_Frame_activity;
    }

    /**
     * Tells the user that the download failed; the emoji grid stays as it was before the request.
     */
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
