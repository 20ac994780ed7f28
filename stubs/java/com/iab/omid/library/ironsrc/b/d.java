// Stand-in for the ironSource OMID SDK: sends a state call to an ad's WebView (none here).
package com.iab.omid.library.ironsrc.b;

import android.webkit.WebView;

public class d {
    public static d a = new d();

    public void a(WebView webView, String method, Object... args) {
    }
}
