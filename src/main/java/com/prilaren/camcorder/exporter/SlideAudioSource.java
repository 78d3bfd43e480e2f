/*
 * Supplies audio for a slide export: getFormat builds an AudioMixer holding an intro clip followed
 * by one loop clip per slide, write copies mixed frames into the encoder's buffer, and release
 * frees the mixer. getFormat must run before write, because write uses the mixer that getFormat
 * creates.
 */
package com.prilaren.camcorder.exporter;

import android.util.Log;

import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.vavcomposition.audio.AudioFormat;
import com.prilaren.vavcomposition.audio.AudioMixer;

import app.render.AudioSource;

import java.nio.ByteBuffer;

public final class SlideAudioSource implements AudioSource {

    public AudioMixer mixer;
    public final int frameCount;
    public final String introAudioPath;
    public final String loopAudioPath;

    public SlideAudioSource(int frameCount) {
        this.frameCount = frameCount;
        introAudioPath = CameraManager.instance.getResFilePath("slide/audio01.wav");
        loopAudioPath = CameraManager.instance.getResFilePath("slide/audio02.wav");
    }

    @Override
    public final void write(ByteBuffer buffer, int[] sampleIndex, long offset) {
        AudioMixer mixer = this.mixer;
        // When readFrame returns null, nothing is written and the reported byte count in
        // sampleIndex[0] is 0.
        byte[] data = mixer.readFrame(offset);
        if (data == null) {
            sampleIndex[0] = 0;
        } else {
            sampleIndex[0] = data.length;
            buffer.put(data);
        }
    }

    @Override
    public final AudioFormat getFormat() {
        try {
            AudioMixer mixer = new AudioMixer();
            this.mixer = mixer;
            // Intro sound first, then one loop sound per slide.
            mixer.addSound(0, introAudioPath, 0L, 166666L);
            for (int i = 0; i < frameCount; i++) {
                // Slide i starts at 166666 plus i times 3400000, computed in long arithmetic. For
                // example, i = 2 starts at 6966666. A negative addSound result aborts with a null
                // format.
                long position = 166666L + i * 3400000L;
                if (mixer.addSound(i + 1, loopAudioPath, position, 3400000L) < 0) {
                    return null;
                }
            }
            AudioMixer current = this.mixer;
            if (current != null) {
                current.seekTo(0L);
            }
            return AudioMixer.DEFAULT_FORMAT;
        } catch (Exception e) {
            Log.e("SlideCameraExporter", "init: ", e);
            // Setup errors are logged, then rethrown unchecked, so the caller sees the failure.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void release() {
        AudioMixer mixer = this.mixer;
        if (mixer != null) {
            mixer.release();
            // Clearing the field makes a second release call do nothing.
            this.mixer = null;
        }
    }


}
