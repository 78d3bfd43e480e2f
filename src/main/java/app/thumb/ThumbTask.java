/*
 * Runs one range request for a client on an executor thread, always with priority 0 and a range
 * starting at 0.
 */
package app.thumb;

import android.util.Log;

import priority.Prioritized;

public final class ThumbTask implements Runnable, Prioritized {

    public final ThumbClient client;
    public final long rangeStart;
    public final long rangeEnd;
    public final long minGap;
    public final long thumbDuration;
    public final int prio;

    public ThumbTask(ThumbClient thumbClient, long end, long gap, long duration) {
        rangeStart = 0;
        rangeEnd = end;
        minGap = gap;
        thumbDuration = duration;
        prio = 0;

        if (thumbClient == null) {
            throw new NullPointerException("thumbClient->null");
        }
        client = thumbClient;
    }

    @Override
    public final int priority() {
        return prio;
    }

    @Override
    public final void run() {
        System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        // This is the same monitor updateRangeAndGap takes, so tasks for one client run one at a
        // time.
        synchronized (client.alignThumbRange) {
            // Marked running once this run holds the monitor, so that a cancel from now on reaches
            // its throwIfCancelled and an earlier run's finally can't clear it.
            synchronized (client.lock) {
                client.running = true;
            }
            try {
                thread.setName("ThumbTask_" + client.serial);
                // A cancel that arrived before this point stops the run before any work.
                client.throwIfCancelled("before updateRangeAndGap");
                client.alignThumbRange.updateRangeAndGap(rangeStart, rangeEnd, minGap, thumbDuration);
            } catch (ThumbException e) {
                // 任务被取消
            } catch (Throwable t) {
                // A ThumbException from any checkpoint ends the run quietly; other throwables are
                // logged and rethrown.
                Log.d("VThumbUpdateRunnable", "run: ", t);
                throw t;
            } finally {
                synchronized (client.lock) {
                    client.running = false;
                    // Clearing the flag here keeps a request aimed at this run from stopping the
                    // next one.
                    client.cancelRequested = false;
                }
                thread.setName("ThumbTask_Free");
            }
        }
    }
}
