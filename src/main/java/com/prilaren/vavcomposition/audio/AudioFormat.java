package com.prilaren.vavcomposition.audio;

/**
 * Interleaved PCM layout: sample rate, channel count and sample encoding, with the AudioTrack
 * channel mask and the size of one frame (one sample of every channel) derived from them.
 */
public final class AudioFormat {
    public final int sampleRate;
    public final int channels;
    /** An android.media.AudioFormat ENCODING_PCM_* constant. */
    public final int encoding;
    /** android.media.AudioFormat CHANNEL_OUT_MONO or CHANNEL_OUT_STEREO. */
    public final int channelConfig;
    /** Bytes per frame: 4 for 16-bit stereo. */
    public final int bytesPerFrame;

    public AudioFormat(int sampleRate, int channels, int encoding) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.encoding = encoding;
        this.channelConfig = channels == 1 ? android.media.AudioFormat.CHANNEL_OUT_MONO
                : android.media.AudioFormat.CHANNEL_OUT_STEREO;
        int bytesPerSample = encoding == android.media.AudioFormat.ENCODING_PCM_8BIT ? 1
                : encoding == android.media.AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        this.bytesPerFrame = bytesPerSample * channels;
    }
}
