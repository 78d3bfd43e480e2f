/*
 * Supplies a fresh UrlBuilder on each call, so each one reads the current base URL.
 */
package app.info;

import com.google.android.gms.internal.ads.en1;

public final class UrlBuilderProvider implements en1 {
    @Override
    public final Object j() {
        return new UrlBuilder();
    }
}
