/*
 * Stop runnable for a FixVideoCapture, which it handles through its CustomVideoCapture supertype.
 * Type 0 force-stops recording and clears stopScheduled. Any other type shows the
 * not-enough-memory toast when a listener is set, then force-stops. It has no release case, so its
 * type 0 matches type 1 of CaptureStopTask.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.CamApp;

public final class FixCaptureStopTask implements Runnable {

    public final int taskType;
    public final FixVideoCapture capture;

    public FixCaptureStopTask(FixVideoCapture capture, int taskType) {
        this.taskType = taskType;
        this.capture = capture;
    }

    @Override
    public final void run() {
        int i = taskType;
        CustomVideoCapture videoCapture = capture;
        switch (i) {
            case 0:
                videoCapture.forceStopRecording(false, true);
                videoCapture.stopScheduled = false;
                break;
            default:
                CaptureListener captureListener = videoCapture.captureListener;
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
