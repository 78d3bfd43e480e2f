// Stand-in for the Mobile Ads SDK's VersionInfoParcel (play-services-ads, not served): c is the
// client version string.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public String c;
}
