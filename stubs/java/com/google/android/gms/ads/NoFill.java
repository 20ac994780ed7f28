// Stand-in for Google Mobile Ads (19.x): no ad service is rebuilt, so every load is answered
// "no fill" on the main looper after a short delay, as a network answer would come.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

final class NoFill {
    static final long DELAY_MS = 300;

    static void answer(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener.get() != null) {
                    listener.get().onAdFailedToLoad(new LoadAdError());
                }
            }
        }, DELAY_MS);
    }
}
