package r1;

import com.google.android.gms.internal.ads.jc0;

/** Carries the app's video lifecycle callbacks to the video controller. */
public final class VideoLifecycleCallbackWrapper {
    public final jc0 callbacks;

    public VideoLifecycleCallbackWrapper(jc0 callbacks) {
        this.callbacks = callbacks;
    }
}
