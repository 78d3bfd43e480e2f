// Stand-in for a Mobile Ads SDK response object (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class mt {
}
