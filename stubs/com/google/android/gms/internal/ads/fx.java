// Stand-in for the Mobile Ads SDK's ad web view (play-services-ads, not served): the calls the
// app's overlay code makes on it. No ad web view is ever made, since no ad loads.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public interface fx {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    /** The context the web view was made in. */
    Context Q();

    /** The web view as a View. */
    View o();

    /** Marks the web view as shown in an overlay or not. */
    void c1(boolean inOverlay);

    /** Tells the web view its overlay closed. */
    void j0();
}
