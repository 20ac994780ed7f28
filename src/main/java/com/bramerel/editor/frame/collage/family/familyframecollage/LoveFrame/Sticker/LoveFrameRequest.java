/*
 * Supplies the form body for the love sticker fetch: for a POST, Volley reads getParams and sends
 * Glob's appkey and device with type "sticker" and category 1, then passes the reply to the given
 * listeners.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import java.util.HashMap;
import java.util.Map;

public class LoveFrameRequest extends StringRequest {
    private final Frame_insta_activity activity;

    public LoveFrameRequest(Frame_insta_activity sticker_Frame_activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = sticker_Frame_activity;
    }

    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("appkey", Glob.appkey);
        hashMap.put("device", Glob.device);
        hashMap.put("type", "sticker");
        // Category 1 is the love set, the only one requested from onCreate rather than from a card
        // tap.
        hashMap.put("category_id", "1");
        return hashMap;
    }
}
