package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.fx;

/**
 * An ad shown over an activity: the activity, the ad's web view, and how the overlay was closed
 * (closeType, 2 when closed by its close button).
 */
public final class UploadResultHandler {
    public final Activity activity;
    public fx webView;
    public int closeType;

    public UploadResultHandler(Activity activity) {
        this.activity = activity;
    }
}
