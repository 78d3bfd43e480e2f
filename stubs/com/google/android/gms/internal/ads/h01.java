// Stand-in for the Mobile Ads SDK's Handler subclass (play-services-ads, not served): a plain
// Handler on the given looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class h01 extends Handler {
    public h01(Looper looper) {
        super(looper);
    }
}
