// Stand-in for the Mobile Ads SDK's signal request parcel (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class zzbzp {
}
