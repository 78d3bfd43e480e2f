// Stand-in for the Mobile Ads SDK's overlay event (play-services-ads, not served): a the event
// code, b the overlay's label. The SDK that sends these is absent, so nothing creates one here.
package com.google.android.gms.internal.ads;

public class x01 {
    public final int a;
    public final String b;

    public x01(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
