/*
 * Tears down part of a PreviewController, then signals a waiter. Type 0 runs release() for the
 * video and GL side; any other type releases the AudioTrack and audio mixer. latches is a
 * one-element holder whose latch, if set, is counted down in finally, so a waiting thread is freed
 * even when teardown throws.
 */
package playback;

import android.media.AudioTrack;

import com.prilaren.camcorder.gl.AudioRenderer;
import com.prilaren.vavcomposition.audio.AudioMixer;

import java.util.concurrent.CountDownLatch;

public final class ReleaseTask implements Runnable {
    public final PreviewController controller;
    public final CountDownLatch[] latches;
    public final int type;

    public ReleaseTask(PreviewController controller, CountDownLatch[] latches, int type) {
        this.type = type;
        this.controller = controller;
        this.latches = latches;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    controller.release();
                } finally {
                    if (latches[0] != null) {
                        latches[0].countDown();
                    }
                }
                break;
            default:
                try {
                    AudioTrack audioTrack = controller.audioTrack;
                    if (audioTrack != null) {
                        audioTrack.release();
                        controller.audioTrack = null;
                    }
                    AudioRenderer audioRenderer = controller.audioOutput;
                    AudioMixer audioMixer = audioRenderer.audioMixer;
                    if (audioMixer != null) {
                        audioMixer.release();
                    }
                    // Nulled even when it was already null, so the next prepareAudio call rebuilds
                    // both the mixer and the AudioTrack.
                    audioRenderer.audioMixer = null;
                } finally {
                    CountDownLatch latch = latches[0];
                    if (latch != null) {
                        latch.countDown();
                    }
                }
        }
    }
}
