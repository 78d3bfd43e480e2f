// Stand-in for Facebook Audience Network (not served): initialisation does nothing and no ad ever
// loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
