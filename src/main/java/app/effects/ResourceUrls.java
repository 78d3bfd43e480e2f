/*
 * Turns relative resource paths into full URLs. In a debug build with debugMode on, the path is
 * appended to the lazily made base URL; otherwise the path, prefixed with gp/, is resolved through
 * the CdnManager singleton.
 */
package app.effects;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.CamApp;
import app.cdn.CdnManager;

import lazy.LazyValue;

public abstract class ResourceUrls {

    /**
     * Can be set to false at runtime so that a debug build still uses the CDN; in a release build
     * it has no effect, because both flags must be true.
     */
    public static boolean debugMode = CamApp.isDebugBuild;
    public static final LazyValue baseUrl;

    static {
        m6_2.v(TestBaseUrl.INSTANCE);
        baseUrl = m6_2.v(ShareBaseUrl.INSTANCE);
    }

    public static String getResourceUrl(String resRelativeUrl) {
        com.google.common.primitives.h_2.g(resRelativeUrl, "resRelativeUrl");
        if (CamApp.isDebugBuild && debugMode) {
            return android.support.v4.media.e_2.r(new StringBuilder(), (String) baseUrl.getValue(), resRelativeUrl);
        }
        // For example, the path fx/a.png is looked up as gp/fx/a.png.
        String resolvedUrl = CdnManager.getInstance().resolveUrl("gp/" + resRelativeUrl);
        com.google.common.primitives.h_2.d(resolvedUrl);
        return resolvedUrl;
    }
}
