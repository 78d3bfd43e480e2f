/*
 * Appends query parameters to a base URL; only the no-argument constructor reads that base, and
 * the other two leave url unset.
 */
package app.info;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

import app.work.SendMessageCallback;

public final class UrlBuilder {
    public String url;

    public UrlBuilder(Object unused) {}

    public UrlBuilder() {
        url = (String) SendMessageCallback.instance.get();
    }

    public UrlBuilder(int unused) {}

    /**
     * Each key and value must be a String; they are appended in the map's iteration order, after
     * any query already present in url, which must be set before this call.
     */
    public String buildUrl(Map mappings) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry entry : ((Set<Map.Entry>) mappings.entrySet())) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }
}
