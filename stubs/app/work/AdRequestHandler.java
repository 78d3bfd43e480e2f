// Stand-in for a Mobile Ads SDK request handler (play-services-ads, not served, merged under this
// name): handle passes an ad response to the handler; no ads are requested, so there is none to
// handle.
package app.work;

import com.google.android.gms.internal.ads.mt;

public class AdRequestHandler {
    public static void handle(AdRequestHandler handler, mt response) {
    }
}
