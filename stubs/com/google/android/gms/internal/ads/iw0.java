// Stand-in for the Mobile Ads SDK's query-info pingback event (play-services-ads, not served):
// holds whether generation succeeded, the reason and the error.
package com.google.android.gms.internal.ads;

public class iw0 {
    public boolean success;
    public String reason;
    public Throwable error;

    public void a(boolean success) {
        this.success = success;
    }

    public void i(String reason) {
        this.reason = reason;
    }

    public void f(Throwable error) {
        this.error = error;
    }
}
