// Stand-in for the Mobile Ads SDK's signal generator (play-services-ads, not served): the state a
// generateSignals callback reads and sets. No signals are made, so no pingback context exists
// (d4 answers null).
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.nw0;
import com.google.android.gms.internal.ads.zzbzp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class i_2 {
    public Context e;
    public VersionInfoParcel w;
    /** Set once signals were asked for. */
    public final AtomicBoolean E = new AtomicBoolean(false);
    /** Whether the int extra u gets v's value, and the string extra t the user agent x. */
    public boolean s;
    public boolean r;
    public String u;
    public String t;
    public final AtomicInteger v = new AtomicInteger(0);
    public String x;

    /** The pingback context of a signal task; none here. */
    public static nw0 d4(com.google.common.util.concurrent.w_2 future, zzbzp request) {
        return null;
    }
}
