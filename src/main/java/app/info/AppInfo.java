/*
 * Immutable snapshot of the app context, its package name and the client version string, all read
 * once when the object is built.
 */
package app.info;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AppInfo {
    public final Context context;
    public final String packageName;
    public final String clientVersion;

    public AppInfo(Context context, VersionInfoParcel platformVersion) {
        this.context = context;
        packageName = context.getPackageName();
        clientVersion = platformVersion.c;
    }
}
