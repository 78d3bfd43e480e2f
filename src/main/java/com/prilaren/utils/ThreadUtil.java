/*
 * Runs tasks either on a shared background pool or on the main thread, through a Handler bound to
 * the main looper.
 */
package com.prilaren.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtil {

    public static Handler mainHandler;
    public static final ThreadPoolExecutor workerPool;

    public static void runInBackground(Runnable runnable) {
        workerPool.execute(runnable);
    }

    public static void runDelayed(long delay, Runnable runnable) {
        // The Handler is created on first use and bound to the main looper.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delay);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main thread; otherwise it posts with zero delay, so the
        // task runs later on that thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runDelayed(0L, runnable);
        }
    }

    static {
        // A SynchronousQueue holds no tasks, so each task goes to an idle thread or a new one with
        // no upper limit. Threads above the 5 core threads end after 2 idle seconds.
        workerPool = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 2L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }
}
