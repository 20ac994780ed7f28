// Stand-in for the ironSource OMID SDK: the registry of ad sessions (empty here).
package com.iab.omid.library.ironsrc.b;

import java.util.ArrayList;
import java.util.Collection;

public class a {
    public static a a = new a();

    public Collection<com.iab.omid.library.ironsrc.adsession.a> b() {
        return new ArrayList<>();
    }
}
