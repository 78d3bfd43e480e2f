/*
 * Runs an endless loop, meant for a background thread, that posts an empty message to a
 * main-looper handler and waits five seconds. If the volatile tick is unchanged after the wait, it
 * hands the main thread's stack and an activity name to CrashRecorder's executor.
 */
package com.prilaren.debug.crash;

import android.os.Looper;
import android.os.Message;
import android.support.v4.media.i_2;
import android.util.Log;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.ads.dt1;

public final class AnrWatchdog implements Runnable {
    public volatile int tick = 0;
    public volatile int lastReportedTick = -1;

    public final dt1 mainHandler = new dt1(this, Looper.getMainLooper(), 3);

    @Override
    public void run() {
        while (true) {
            int targetTick = tick;
            mainHandler.sendMessage(Message.obtain());
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // ANR happened
            if (tick == targetTick && tick != lastReportedTick) {
                Log.e("CrashDebugger", "run: ANR happened");
                lastReportedTick = tick;
                Thread mainThread = Looper.getMainLooper().getThread();
                try {
                    CrashRecorder recorder = CrashRecorder.getInstance();
                    String activityName = f0_2.h;
                    StackTraceElement[] stackTrace = mainThread.getStackTrace();
                    if (stackTrace != null) {
                        recorder.executor.execute(new i_2(recorder, 24, activityName, stackTrace));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
