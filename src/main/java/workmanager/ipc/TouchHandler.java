package workmanager.ipc;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Watches the touches on an ad for its debug gestures; id, key and label name the ad. The ads
 * SDK is a stand-in here with no debug menu, so no gesture is acted on.
 */
public final class TouchHandler {
    public final Context context;
    public String id;
    public String key;
    public String label;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public final void processTouch(MotionEvent event) {
    }
}
