// Stand-in for the Mobile Ads SDK's provider type (play-services-ads, not served): j() gives the
// provided value.
package com.google.android.gms.internal.ads;

public interface mn1 {
    Object j();
}
