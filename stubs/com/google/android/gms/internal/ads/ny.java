// Stand-in for the Mobile Ads SDK's provider of the app context (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ny implements mn1 {
    public final Context context;

    public ny(Context context) {
        this.context = context;
    }

    @Override
    public Object j() {
        return context;
    }
}
