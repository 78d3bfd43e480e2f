/*
 * Builds an AppInfo on demand from two injected sources: the value each source's j() returns is
 * cast to Context or to VersionInfoParcel and passed to the AppInfo constructor.
 */
package app.info;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.en1;
import com.google.android.gms.internal.ads.mn1;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.vy;

public final class AppInfoProvider implements en1 {
    public final mn1 contextProvider;
    public final mn1 versionProvider;

    public AppInfoProvider(ny context, vy version) {
        contextProvider = context;
        versionProvider = version;
    }

    /**
     * Each call builds a new AppInfo, so if either source supplies the wrong type this call fails
     * with ClassCastException.
     */
    @Override
    public final Object j() {
        Context context = (Context) contextProvider.j();
        VersionInfoParcel version = (VersionInfoParcel) versionProvider.j();
        return new AppInfo(context, version);
    }
}
