// Stand-in for the ironSource OMID SDK: the publisher of an ad session's state.
package com.iab.omid.library.ironsrc.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class AdSessionStatePublisher {
    public WeakReference<WebView> a_3 = new WeakReference<>(null);

    public WebView getWebView() {
        return a_3.get();
    }
}
