/*
 * Callback contract for a video capture: start, toast messages, progress, stop, the final result,
 * and errors with a code, message and cause.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.google.android.gms.internal.ads.q3_2;

public interface CaptureListener {
    void onStart();
    void onToast(String str);
    void onProgress(int progress);
    void onStop();
    void onResult(q3_2 videoCaptureResult);
    void onError(int code, String str, Throwable throwable);
}
