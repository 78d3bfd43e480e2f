/*
 * Body of one playback pass that PreviewController.play schedules every 30 ms. The first tick,
 * with running[0] true, seeks the render thread to startOffset, waits for it, notifies listeners
 * and stamps startTime. Later ticks derive the position from wall-clock time, send a seek for it
 * and post progress. Past duration, the task cancels its own future, decrements loopsLeft and may
 * post a delayed restart.
 */
package playback;

import android.util.Log;

import androidx.camera.core.impl.l_2;

import app.work2.ActionTask;

import com.prilaren.camcorder.edit.controller.PreviewFrameListener;
import com.prilaren.utils.ThreadUtil;

import java.util.concurrent.ScheduledFuture;

public final class PlaybackTask implements Runnable {

    public final PreviewController controller;
    public final ScheduledFuture[] futures;
    public final boolean[] running;
    public final long duration;
    public final long startOffset;
    public final boolean loop;
    public final long endPosition;

    public PlaybackTask(PreviewController controller, ScheduledFuture[] futures, boolean[] running, long duration, long startOffset, boolean loop, long endPosition) {
        this.controller = controller;
        this.futures = futures;
        this.running = running;
        this.duration = duration;
        this.startOffset = startOffset;
        this.loop = loop;
        this.endPosition = endPosition;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1L);
        } catch (InterruptedException ex1) {
            Log.e("PreviewController", "play: ", ex1);
        }
        if (running[0]) {
            // play() stores this task's future under lock; the first tick waits until it has.
            synchronized (controller.lock) {
            }
        }
        if (futures[0].isCancelled()) {
            Log.e("PreviewController", "play: canceled");
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The first tick uses 0. Later ticks scale the milliseconds since startTime by 1000.
        // Example: 120 ms gives 120000; with duration 100000 the pass counts as stopped and the
        // position is clamped to duration + startOffset.
        long elapsed = running[0] ? 0 : (currentTimeMillis - controller.startTime) * 1000L;
        boolean stopped = elapsed > duration;
        controller.currentPosition = (stopped ? duration : elapsed) + startOffset;
        if (running[0]) {
            // SeekTask type 1 is queued on the render thread and awaited, so it finishes before
            // the seek to currentPosition is sent.
            controller.messenger.post(new SeekTask(controller, startOffset, 1));
        }
        controller.awaitPendingSeek();

        controller.sendSeek(controller.currentPosition, true);
        if (running[0]) {
            controller.awaitPendingSeek();
        }

        long tp = controller.currentPosition;
        if (running[0]) {
            if (!loop) {
                controller.executor.execute(new l_2(controller, startOffset, futures));
            }
            for (PreviewFrameListener listener : controller.listeners) {
                ThreadUtil.mainHandler.post(new ListenerNotifyTask(listener, 1));
            }

            // startTime is stamped only after the initial seeks complete, so time spent waiting on
            // the render thread does not count as elapsed playback.
            controller.startTime = System.currentTimeMillis();
        }

        if (!futures[0].isCancelled()) {
            for (PreviewFrameListener listener : controller.listeners) {
                ThreadUtil.mainHandler.post(new ProgressNotifyTask(listener, tp, 0));
            }
        } else {
            Log.e("PreviewController", "play: not notify progressChanged if paused");
        }
        if (stopped && !futures[0].isCancelled()) {
            // cancel(false) lets this run finish. seekTo then sees isPlaying false, skips stop()
            // and schedules a SeekTask for the final position.
            futures[0].cancel(false);
            controller.seekTo(controller.currentPosition);

            synchronized (controller.lock) {
                controller.loopsLeft--;

                for (PreviewFrameListener listener : controller.listeners) {
                    ThreadUtil.mainHandler.post(new ActionTask(controller, listener, 22));
                }

                // A restart is posted only for a positive range with passes left. It runs after
                // loopDelay on play()'s handler, and stop() removes it from there.
                if (endPosition > startOffset && controller.loopsLeft >= 1) {
                    controller.handler.postDelayed(new androidx.camera.camera2.interop.b(7, controller, loop), controller.loopDelay);
                }
            }
        }
        running[0] = false;
    }
}
