// Stand-in for a Mobile Ads SDK web view event listener (play-services-ads, not served): h is told
// of an event with its layout id, tag and whether a title shows.
package com.google.android.gms.internal.ads;

public interface dy {
    void h(String eventName, int layoutId, String tag, boolean showingTitle);
}
