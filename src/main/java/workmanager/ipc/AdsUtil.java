package workmanager.ipc;

import android.content.Context;

/**
 * Ads helpers: buildUserAgent gives the system's HTTP user agent with the client version.
 */
public final class AdsUtil {
    public String buildUserAgent(Context context, String clientVersion) {
        return System.getProperty("http.agent", "") + " (Mobile; " + clientVersion + ")";
    }
}
