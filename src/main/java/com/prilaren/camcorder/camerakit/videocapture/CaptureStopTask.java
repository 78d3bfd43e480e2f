/*
 * Runs one of three stop-related actions on a CustomVideoCapture, chosen by taskType. Type 0
 * releases the capture at once when it is idle, or sets releasePending so the release happens
 * later. Type 1 force-stops recording and clears stopScheduled. Any other type shows the
 * not-enough-memory toast through the listener, when one is set, and then force-stops.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.CamApp;

public final class CaptureStopTask implements Runnable {

    public final int taskType;
    public final CustomVideoCapture capture;

    public CaptureStopTask(CustomVideoCapture capture, int taskType) {
        this.taskType = taskType;
        this.capture = capture;
    }

    @Override
    public final void run() {
        int i = taskType;
        CustomVideoCapture videoCapture = capture;
        switch (i) {
            case 0:
                CustomVideoCapture.Defaults defaults = CustomVideoCapture.DEFAULTS;
                String str = "this$0";
                h_2.g(videoCapture, str);
                // release right away when idle, otherwise once the result has been delivered
                if (videoCapture.isIdle.get()) {
                    videoCapture.release();
                } else {
                    // PostCaptureTask reads this flag after a successful finish, then releases the
                    // capture and clears the flag.
                    videoCapture.releasePending = true;
                }
                break;
            case 1:
                videoCapture.forceStopRecording(false, true);
                // Resets the flag once the scheduled stop has actually run.
                videoCapture.stopScheduled = false;
                break;
            default:
                CaptureListener captureListener = videoCapture.captureListener;
                // Without a listener the toast is skipped, but recording is still force-stopped
                // below.
                if (captureListener != null) {
                    String this_string = CamApp.getContext().getString(R.string.not_enough_memory);
                    h_2.f(this_string, "getString(...)");
                    captureListener.onToast(this_string);
                }
                videoCapture.forceStopRecording(false, true);
                break;
        }
    }
}
