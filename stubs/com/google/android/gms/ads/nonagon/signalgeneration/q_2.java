// Stand-in for the Mobile Ads SDK's generated signals (play-services-ads, not served): a query
// string a, the request JSON b and the extras d.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

public class q_2 {
    public String a;
    public String b;
    public Bundle d;
}
