/*
 * Keeps a shared foreground or background flag and, on each change, sends "setState" with
 * "foregrounded" or "backgrounded" to the web view of each ad session from a.a.b(). Changes are
 * only forwarded while d_2 is true. When f is set, returning to the foreground also calls
 * TreeWalker.a_3.a(), and going to the background cancels the pending TreeWalker.k callback.
 */
package com.iab.omid.library.ironsrc.b;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;
import com.iab.omid.library.ironsrc.walking.TreeWalker;

public class b {
    @SuppressLint({"StaticFieldLeak"})
    public static b a_3 = new b();
    public Context b;
    public BroadcastReceiver c;
    public a f;
    public boolean d_2;
    public boolean e;

    public b() {
    }

    public final void g() {
        // e stores the background flag set in a, so the active state is its negation.
        boolean isActive = !this.e;
        Iterator sessionIterator = com.iab.omid.library.ironsrc.b.a.a.b().iterator();

        while(sessionIterator.hasNext()) {
            com.iab.omid.library.ironsrc.adsession.a session = (com.iab.omid.library.ironsrc.adsession.a)sessionIterator.next();
            AdSessionStatePublisher publisher = session.e_2;
            // Sessions whose publisher reference is empty are skipped, so they get no state
            // message.
            if (publisher.a_3.get() != null) {
                String state = isActive ? "foregrounded" : "backgrounded";
                d.a.a(publisher.getWebView(), "setState", state);
            }
        }

    }

    public static void a(b appStateMonitor, boolean isBackground) {
        // Repeated calls with an unchanged value do nothing, so sessions are notified only on a
        // real transition.
        if (appStateMonitor.e != isBackground) {
            appStateMonitor.e = isBackground;
            if (appStateMonitor.d_2) {
                appStateMonitor.g();
                if (appStateMonitor.f != null) {
                    // Resume tree walking in the foreground, stop it in the background
                    if (!appStateMonitor.e) {
                        TreeWalker.a_3.a();
                    } else {
                        Handler handler = TreeWalker.c_2;
                        if (handler != null) {
                            handler.removeCallbacks(TreeWalker.k);
                            // Nulling the handler makes a later background transition skip
                            // removal.
                            TreeWalker.c_2 = null;
                        }
                    }
                }
            }
        }

    }

    public interface a {
    }
}
