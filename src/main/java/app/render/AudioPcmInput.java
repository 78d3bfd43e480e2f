/*
 * Feeds one media file's decoded PCM audio to the exporter through an AudioMixer. getFormat must
 * run first: it builds the mixer, adds the file as a single sound spanning its whole duration and
 * rewinds to zero. write then copies the mixer's frame for each requested time into the caller's
 * buffer, and release destroys the mixer.
 */
package app.render;

import android.util.Log;

import com.prilaren.vavcomposition.audio.AudioFormat;
import com.prilaren.vavcomposition.audio.AudioMixer;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.nio.ByteBuffer;

public final class AudioPcmInput implements AudioSource {
    public final MediaMetadata metadata;
    public final long durationUs;
    public AudioMixer mixer;

    public AudioPcmInput(MediaMetadata metadata) {
        this.metadata = metadata;
        durationUs = metadata.durationUs;
    }

    @Override
    public final void write(ByteBuffer byteBuffer, int[] out_size, long timeUS) {
        byte[] bytes = mixer.readFrame(timeUS);
        if (bytes == null) {
            // A null frame is reported as zero bytes written, and the buffer is left untouched.
            out_size[0] = 0;
        } else {
            out_size[0] = bytes.length;
            byteBuffer.put(bytes);
        }
    }

    @Override
    public final AudioFormat getFormat() {
        try {
            mixer = new AudioMixer();
            long pos = mixer.addSound(0, metadata.filePath, 0L, durationUs);
            if (pos < 0) {
                return null;
            }
            mixer.seekTo(0L);
            return AudioMixer.outputFormat;
        } catch (Exception e) {
            Log.e("VideoAudioPCMInput", "init: ", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void release() {
        if (mixer != null) {
            mixer.destroy();
            mixer = null;
        }
    }
}
