package com.bramerel.editor.frame.collage.family.familyframecollage.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Privacy_Policy {
    // Opens the privacy policy page (Utils.Privacy) in whatever app handles web links.
    public static void Privacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.Privacy)));
    }
}
