/*
 * Wraps a CaptureListener so that result and error callbacks are handed to an Executor. Start,
 * toast, progress and stop go straight to the delegate on the calling thread. The delegate is
 * dereferenced without a null check, so it has to be set before any direct callback arrives.
 * Results and errors are dispatched as tasks that hold this wrapper, so they run later on whatever
 * thread the executor uses.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.google.android.gms.internal.ads.q3_2;
import com.google.common.primitives.h_2;

import app.album.TaskRunnable;
import camera.task.DispatchingRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorCaptureListener implements CaptureListener {

    public final CaptureListener delegate;
    public final Executor executor;

    public ExecutorCaptureListener(Executor executor, CaptureListener delegate) {
        String str = "mExecutor";
        h_2.g(executor, str);
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        delegate.onStart();
    }

    @Override
    public final void onToast(String str) {
        delegate.onToast(str);
    }

    @Override
    public final void onProgress(int i) {
        delegate.onProgress(i);
    }

    @Override
    public final void onStop() {
        delegate.onStop();
    }

    @Override
    public final void onResult(q3_2 videoCaptureResult) {
        try {
            // If the executor rejects the task, the stack trace is printed and the result is never
            // delivered. No exception reaches the caller.
            executor.execute(new TaskRunnable(9, this, videoCaptureResult));
        } catch (RejectedExecutionException rejectedExecutionException) {
            rejectedExecutionException.printStackTrace();
        }
    }

    @Override
    public final void onError(int code, String message, Throwable throwable) {
        h_2.g(message, "message");
        try {
            // Rejection is handled the same way as in onResult: the trace is printed and the error
            // is dropped.
            executor.execute(new DispatchingRunnable(this, code, message, throwable, 1));
        } catch (RejectedExecutionException rejectedExecutionException) {
            rejectedExecutionException.printStackTrace();
        }
    }
}
