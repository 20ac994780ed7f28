// Stand-in for the ironSource OMID SDK: the view-tree walker (walks nothing here).
package com.iab.omid.library.ironsrc.walking;

import android.os.Handler;

public class TreeWalker {
    public static TreeWalker a_3 = new TreeWalker();
    public static Handler c_2;
    public static Runnable k = new Runnable() {
        @Override
        public void run() {
        }
    };

    public void a() {
    }
}
