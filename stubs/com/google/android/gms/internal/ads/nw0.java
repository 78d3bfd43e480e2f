// Stand-in for the Mobile Ads SDK's pingback context (play-services-ads, not served): events are
// collected by a and dropped by h, since there is no server to send them to.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class nw0 {
    public final List<iw0> events = new ArrayList<>();

    public void a(iw0 event) {
        events.add(event);
    }

    public void h() {
        events.clear();
    }
}
