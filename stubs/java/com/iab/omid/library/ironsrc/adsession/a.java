// Stand-in for the ironSource OMID SDK: an ad session.
package com.iab.omid.library.ironsrc.adsession;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

public class a {
    public AdSessionStatePublisher e_2;
}
