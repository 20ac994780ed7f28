// Stand-in for Google Mobile Ads (19.x): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
}
