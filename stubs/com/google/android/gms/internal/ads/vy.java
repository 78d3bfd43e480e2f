// Stand-in for the Mobile Ads SDK's provider of its version info (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class vy implements mn1 {
    public final VersionInfoParcel version;

    public vy(VersionInfoParcel version) {
        this.version = version;
    }

    @Override
    public Object j() {
        return version;
    }
}
