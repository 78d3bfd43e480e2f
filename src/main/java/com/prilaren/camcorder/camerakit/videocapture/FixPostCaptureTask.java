/*
 * Starts a FixVideoCapture recording with the wrapped listener for type 0. For any other type it
 * finishes the recording and reports the outcome. On a successful finish it sends a result built
 * from the recorded duration in nanoseconds and the video width and height. It then performs any
 * release that was deferred by a stop task while the capture was busy.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;

import java.io.File;

public final class FixPostCaptureTask implements Runnable {

    public final int taskType;
    public final FixVideoCapture capture;
    public final CaptureListener postListener;

    public FixPostCaptureTask(FixVideoCapture capture, ExecutorCaptureListener executorCaptureListener, int taskType) {
        this.taskType = taskType;
        this.capture = capture;
        this.postListener = executorCaptureListener;
    }

    @Override
    public final void run() {
        int i = taskType;
        CaptureListener listener = postListener;
        FixVideoCapture videoCapture = capture;
        switch (i) {
            case 0:
                int defaultFlags = FixVideoCapture.DEFAULT_FLAGS;
                String str = "this$0";
                h_2.g(videoCapture, str);
                str = "$postListener";
                h_2.g(listener, str);
                videoCapture.startRecording(listener);
                break;
            default:
                defaultFlags = FixVideoCapture.DEFAULT_FLAGS;
                str = "this$0";
                h_2.g(videoCapture, str);
                str = "$postListener";
                h_2.g(listener, str);
                // A true return skips both the result and the deferred release. Unlike
                // PostCaptureTask, an exception thrown by finishWithError is not caught here and
                // propagates out of run.
                if (!videoCapture.finishWithError(listener)) {
                    listener.onResult(new q3_2(videoCapture.recordedDurationNs, videoCapture.videoWidth, videoCapture.videoHeight));
                    // Release comes only after the result object has read the duration and size
                    // from the capture. Clearing the flag keeps a later run from releasing again.
                    if (videoCapture.releasePending) {
                        videoCapture.release();
                        videoCapture.releasePending = false;
                        String path = videoCapture.outputPath;
                        // Passes null when no output path was recorded, otherwise a File for that
                        // path.
                        t0_2.o(path != null ? new File(path) : null);
                    }
                    videoCapture.getClass();
                    break;
                }
                break;
        }
    }
}
