/*
 * Session error listener that answers any camera session error by calling notifyReset on its
 * CustomVideoCapture. It does not look at the config or at which error occurred.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import androidx.camera.core.impl.SessionConfig;

import com.google.common.primitives.h_2;

public final class ResetErrorListener implements SessionConfig.ErrorListener {

    public final CustomVideoCapture capture;

    public ResetErrorListener(CustomVideoCapture capture) {
        this.capture = capture;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        CustomVideoCapture.Defaults defaults = CustomVideoCapture.DEFAULTS;
        String str = "this$0";
        CustomVideoCapture this_capture = capture;
        h_2.g(this_capture, str);
        this_capture.notifyReset();
    }
}
