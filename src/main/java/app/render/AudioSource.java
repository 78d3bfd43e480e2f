/*
 * An audio producer: fills buffers at a given time, reports its format, and can be released.
 */
package app.render;

import com.prilaren.vavcomposition.audio.AudioFormat;

import java.nio.ByteBuffer;

public interface AudioSource {
    void write(ByteBuffer buffer, int[] sizes, long timeUs);

    AudioFormat getFormat();

    void release();
}
