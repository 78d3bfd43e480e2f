/*
 * Uncaught-exception handler that queues a crash record on CrashRecorder's executor, then passes
 * the same thread and throwable to the handler it wraps.
 */
package com.prilaren.debug.crash;

import android.support.v4.media.i_2;
import android.util.Log;

import androidx.annotation.NonNull;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        Log.e("CrashDebugger", "uncaughtException: msg=" + e.getMessage() + " thread=" + t.getName());
        CrashRecorder recorder = CrashRecorder.getInstance();
        recorder.executor.execute(new i_2(recorder, 23, e, null));
        // The 600 ms pause gives the queued record task a chance to run before the wrapped handler
        // is called, since that handler commonly ends the process. A null wrapped handler simply
        // returns.
        try {
            Thread.sleep(600);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
