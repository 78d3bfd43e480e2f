// Stand-in for libpag (not served): the playback clock shared by the stand-in PAGView and
// PAGImageView. Nothing is drawn; each play cycle runs FRAMES frames on the main thread,
// reporting start, an update per frame, a repeat between cycles and the end after the last
// cycle (repeat count 0 or less loops until paused).
package org.libpag;

import android.os.Handler;
import android.os.Looper;

abstract class PagPlayback {
    static final int FRAMES = 15;
    private static final long FRAME_MS = 33L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    int repeatCount = 1;
    int frame;
    int cycle;
    boolean playing;

    abstract void onStart();

    abstract void onUpdate();

    abstract void onRepeat();

    abstract void onEnd();

    abstract void onCancel();

    /** Restarts from the first frame after the end; otherwise resumes where it paused. */
    void play() {
        if (playing) {
            return;
        }
        playing = true;
        if (frame == 0 && cycle == 0) {
            onStart();
        }
        handler.postDelayed(step, FRAME_MS);
    }

    void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(step);
            onCancel();
        }
    }

    /** Drops the progress, so the next play starts over. */
    void reset() {
        playing = false;
        handler.removeCallbacks(step);
        frame = 0;
        cycle = 0;
    }

    private void step() {
        if (!playing) {
            return;
        }
        frame++;
        onUpdate();
        if (frame < FRAMES - 1) {
            handler.postDelayed(step, FRAME_MS);
        } else if (repeatCount <= 0 || cycle + 1 < repeatCount) {
            cycle++;
            frame = 0;
            onRepeat();
            handler.postDelayed(step, FRAME_MS);
        } else {
            reset();
            onEnd();
        }
    }
}
