/*
 * Turns a cake sticker reply into the cake grid's contents: each "data" row becomes a Categories
 * with thumb and id in Glob's cake list, and a CakeAdpter_Frame over that list goes on the
 * activity's cake grid. Invalid JSON or a missing field shows a "Download failed" toast instead.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker;

import android.widget.Toast;

import com.android.volley.Response;
import com.bramerel.editor.frame.collage.family.familyframecollage.LoveFrame.Sticker.Adpter.CakeAdpter_Frame;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Categories;
import com.bramerel.editor.frame.collage.family.familyframecollage.Utils.Glob;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clears Glob.cake__Frame_service_list and appends to it each row of a reply shaped
 * {"data":[{"sticker":…,"id":…}]}.
 */
public class CakeResponseListener implements Response.Listener<String> {
    private final Frame_insta_activity activity;

    public CakeResponseListener(Frame_insta_activity sticker_Frame_activity) {
        this.activity = sticker_Frame_activity;
    }

    public void onResponse(String response) {
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            // Runs only once "data" has been read, so a reply lacking that array keeps the old
            // list; with rows 0 and 1 valid and row 2 missing "id", the list ends with two
            // entries.
            Glob.cake__Frame_service_list.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Categories categories = new Categories();
                categories.thumb = jSONObject.getString("sticker");
                categories.id = jSONObject.getString("id");
                Glob.cake__Frame_service_list.add(categories);
                // Set again on each row, so the last adapter covers the whole list; an empty data
                // array sets none.
                this.activity.cakeAdpter_frame = new CakeAdpter_Frame(this.activity, Glob.cake__Frame_service_list);
                this.activity.cd_gridview_cake.setAdapter(this.activity.cakeAdpter_frame);
            }
        } catch (JSONException e) {
            Toast.makeText(this.activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
