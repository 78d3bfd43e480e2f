/*
 * Starts a CustomVideoCapture recording for type 0, or finishes it for any other type, and reports
 * the outcome to the wrapped listener. A successful finish yields a result built from the recorded
 * duration in nanoseconds and the video size. After that comes any release that CaptureStopTask
 * deferred while the capture was not idle.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;

import java.io.File;

public final class PostCaptureTask implements Runnable {

    public final int taskType;
    public final CustomVideoCapture capture;
    public final CaptureListener postListener;

    public PostCaptureTask(CustomVideoCapture capture, ExecutorCaptureListener executorCaptureListener, int taskType) {
        this.taskType = taskType;
        this.capture = capture;
        this.postListener = executorCaptureListener;
    }

    @Override
    public final void run() {
        int i = taskType;
        CaptureListener listener = postListener;
        CustomVideoCapture videoCapture = capture;
        switch (i) {
            case 0:
                CustomVideoCapture.Defaults defaults = CustomVideoCapture.DEFAULTS;
                String str = "this$0";
                h_2.g(videoCapture, str);
                str = "$postListener";
                h_2.g(listener, str);
                videoCapture.startRecording(listener);
                break;
            default:
                defaults = CustomVideoCapture.DEFAULTS;
                str = "this$0";
                h_2.g(videoCapture, str);
                str = "$postListener";
                h_2.g(listener, str);
                // a failed or throwing finish suppresses the result
                boolean failed = true;
                try {
                    // failed starts as true, so when finishWithError throws, the check below
                    // treats the finish as failed.
                    failed = videoCapture.finishWithError(listener);
                } catch (Exception e) {
                    // The exception is reported as error code 1 instead of escaping run.
                    listener.onError(1, "Finishing the recording failed!", e);
                }
                if (!failed) {
                    listener.onResult(new q3_2(videoCapture.recordedDurationNs, videoCapture.videoWidth, videoCapture.videoHeight));
                    // Release waits until the result has been built from the capture's fields. The
                    // flag is then cleared so a later run does not release again.
                    if (videoCapture.releasePending) {
                        videoCapture.release();
                        videoCapture.releasePending = false;
                        String path = videoCapture.outputPath;
                        t0_2.o(path != null ? new File(path) : null);
                    }
                    videoCapture.getClass();
                    break;
                }
                break;
        }
    }
}
