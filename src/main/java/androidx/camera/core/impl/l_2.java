package androidx.camera.core.impl;

import android.media.AudioTrack;

import com.prilaren.vavcomposition.audio.AudioMixer;

import java.util.concurrent.ScheduledFuture;

import playback.PreviewController;

/**
 * Plays the preview's audio from startUs (microseconds) while the playback tick in futures[0] is
 * neither cancelled nor done and the end position is not reached: the mixer's frames are written
 * to the audio track one after another, the blocking write keeping the pace.
 */
public final class l_2 implements Runnable {
    public final PreviewController controller;
    public final long startUs;
    public final ScheduledFuture[] futures;

    public l_2(PreviewController controller, long startUs, ScheduledFuture[] futures) {
        this.controller = controller;
        this.startUs = startUs;
        this.futures = futures;
    }

    @Override
    public final void run() {
        AudioTrack track = controller.audioTrack;
        AudioMixer mixer = controller.audioOutput.audioMixer;
        mixer.seekTo(startUs);
        track.play();
        long frameUs = AudioMixer.FRAME_SAMPLES * 1000000L / controller.audioFormat.sampleRate;
        long timeUs = startUs;
        while (!futures[0].isCancelled() && !futures[0].isDone() && timeUs < controller.endPosition) {
            byte[] pcm = mixer.readFrame(timeUs);
            if (pcm == null) {
                break;
            }
            track.write(pcm, 0, pcm.length);
            timeUs += frameUs;
        }
        track.pause();
        track.flush();
    }
}
