// Stand-in for Google Mobile Ads (19.x): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    @Override
    public String toString() {
        return "{ Code: " + ERROR_CODE_NO_FILL + ", Message: No fill. }";
    }
}
