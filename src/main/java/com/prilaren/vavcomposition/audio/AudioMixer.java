package com.prilaren.vavcomposition.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TreeMap;

/**
 * Mixes sounds placed on one timeline into 16-bit stereo PCM at 44100 Hz. Each sound is the audio
 * track of a file, decoded with MediaExtractor and MediaCodec as it is read, resampled to the
 * output rate and summed with the others; samples beyond the 16-bit range are clipped.
 */
public final class AudioMixer {
    private static final String TAG = "AudioMixer";

    public static final AudioFormat DEFAULT_FORMAT = new AudioFormat(44100, 2, android.media.AudioFormat.ENCODING_PCM_16BIT);
    public static final AudioFormat AUDIO_FORMAT = DEFAULT_FORMAT;
    public static final AudioFormat outputFormat = DEFAULT_FORMAT;

    /** Frames in one readFrame result: 1024, one AAC frame, so 4096 bytes. */
    public static final int FRAME_SAMPLES = 1024;

    private final TreeMap<Integer, Sound> sounds = new TreeMap<>();
    private boolean released;

    /**
     * Places the audio of path on the timeline from startUs for durationUs; past the end of the
     * file the sound is silent. An id already in use is replaced. Returns the sound's end on the
     * timeline, or -1 when the file has no audio track that can be decoded.
     */
    public synchronized long addSound(int id, String path, long startUs, long durationUs) {
        Sound sound;
        try {
            sound = new Sound(path, startUs, durationUs);
        } catch (Exception e) {
            Log.e(TAG, "addSound: " + path, e);
            return -1;
        }
        Sound old = sounds.put(id, sound);
        if (old != null) {
            old.release();
        }
        return startUs + durationUs;
    }

    /**
     * Moves every sound's decoder to where the timeline time falls in it, so the next readFrame
     * at timeUs needs no decoding from the start.
     */
    public synchronized void seekTo(long timeUs) {
        long outFrame = usToFrames(timeUs);
        for (Sound sound : sounds.values()) {
            sound.seekTo(Math.max(0, outFrame - sound.startFrame));
        }
    }

    /**
     * The mix of FRAME_SAMPLES frames from timeUs, little-endian; silence where no sound plays.
     * Null after release.
     */
    public synchronized byte[] readFrame(long timeUs) {
        if (released) {
            return null;
        }
        int channels = outputFormat.channels;
        int[] mix = new int[FRAME_SAMPLES * channels];
        long firstFrame = usToFrames(timeUs);
        for (Sound sound : sounds.values()) {
            sound.mixInto(mix, firstFrame);
        }
        ByteBuffer out = ByteBuffer.allocate(mix.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : mix) {
            out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value)));
        }
        return out.array();
    }

    public synchronized void release() {
        for (Sound sound : sounds.values()) {
            sound.release();
        }
        sounds.clear();
        released = true;
    }

    public void destroy() {
        release();
    }

    static long usToFrames(long timeUs) {
        return Math.round(timeUs * (double) outputFormat.sampleRate / 1000000.0);
    }

    /** One file's audio track, decoded on demand into a window of stereo 16-bit frames. */
    private static final class Sound {
        private static final long TIMEOUT_US = 10000;

        final long startFrame;
        final long frameCount;
        final MediaExtractor extractor;
        final MediaCodec codec;
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int srcRate;
        int srcChannels;
        boolean srcFloat;
        boolean inputEos;
        boolean outputEos;
        /** Decoded frames as left/right pairs; bufStart is the source frame of the first. */
        short[] buf = new short[8192];
        long bufStart = -1;
        int bufFrames;
        /** Frames before this source frame are no longer needed and may be dropped. */
        long keepFrom;

        Sound(String path, long startUs, long durationUs) throws Exception {
            startFrame = usToFrames(startUs);
            frameCount = usToFrames(durationUs);
            extractor = new MediaExtractor();
            MediaFormat format = null;
            try {
                extractor.setDataSource(path);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat trackFormat = extractor.getTrackFormat(i);
                    String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.startsWith("audio/")) {
                        extractor.selectTrack(i);
                        format = trackFormat;
                        break;
                    }
                }
                if (format == null) {
                    throw new IllegalArgumentException("no audio track in " + path);
                }
                readFormat(format);
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            } catch (Exception e) {
                extractor.release();
                throw e;
            }
            try {
                codec.configure(format, null, null, 0);
                codec.start();
            } catch (Exception e) {
                codec.release();
                extractor.release();
                throw e;
            }
        }

        void readFormat(MediaFormat format) {
            srcRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            srcChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            srcFloat = format.containsKey(MediaFormat.KEY_PCM_ENCODING)
                    && format.getInteger(MediaFormat.KEY_PCM_ENCODING) == android.media.AudioFormat.ENCODING_PCM_FLOAT;
        }

        /** Restarts decoding at the source frame for the sound's own output frame outFrame. */
        void seekTo(long outFrame) {
            long srcFrame = outFrame * srcRate / outputFormat.sampleRate;
            if (bufStart >= 0 && srcFrame >= bufStart && srcFrame <= bufStart + bufFrames) {
                return;
            }
            extractor.seekTo(srcFrame * 1000000L / srcRate, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            codec.flush();
            inputEos = false;
            outputEos = false;
            bufStart = -1;
            bufFrames = 0;
            keepFrom = srcFrame;
        }

        /**
         * Adds FRAME_SAMPLES output frames starting at the mixer's output frame firstFrame,
         * linearly interpolated between the source frames around each output time.
         */
        void mixInto(int[] mix, long firstFrame) {
            double step = (double) srcRate / outputFormat.sampleRate;
            for (int k = 0; k < FRAME_SAMPLES; k++) {
                long local = firstFrame + k - startFrame;
                if (local < 0) {
                    continue;
                }
                if (local >= frameCount) {
                    break;
                }
                double pos = local * step;
                long i0 = (long) pos;
                if (!ensure(i0 + 1)) {
                    break;
                }
                keepFrom = i0;
                float frac = (float) (pos - i0);
                int a = (int) (i0 - bufStart) * 2;
                int b = a + 2;
                mix[k * 2] += Math.round(buf[a] + (buf[b] - buf[a]) * frac);
                mix[k * 2 + 1] += Math.round(buf[a + 1] + (buf[b + 1] - buf[a + 1]) * frac);
            }
        }

        /**
         * Makes source frame srcFrame available in the buffer. A frame behind the buffer, or more
         * than a second ahead of it, is reached by seeking. False once the file has ended.
         */
        boolean ensure(long srcFrame) {
            if (bufStart >= 0 && (srcFrame < bufStart || srcFrame > bufStart + bufFrames + srcRate)) {
                seekTo(Math.max(0, srcFrame - 1) * outputFormat.sampleRate / srcRate);
            }
            while (bufStart < 0 || srcFrame >= bufStart + bufFrames) {
                if (outputEos) {
                    return false;
                }
                decodeMore();
            }
            return true;
        }

        void decodeMore() {
            if (!inputEos) {
                int in = codec.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    ByteBuffer input = codec.getInputBuffer(in);
                    int size = extractor.readSampleData(input, 0);
                    if (size < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputEos = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                readFormat(codec.getOutputFormat());
            } else if (out >= 0) {
                ByteBuffer output = codec.getOutputBuffer(out);
                if (info.size > 0 && output != null) {
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    append(output.slice().order(ByteOrder.LITTLE_ENDIAN), info.presentationTimeUs);
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputEos = true;
                }
            }
        }

        /** Appends decoded PCM as stereo frames: mono is doubled, channels past two are dropped. */
        void append(ByteBuffer pcm, long presentationTimeUs) {
            int bytesPerSample = srcFloat ? 4 : 2;
            int frames = pcm.remaining() / (bytesPerSample * srcChannels);
            if (bufStart < 0) {
                bufStart = presentationTimeUs * srcRate / 1000000L;
                bufFrames = 0;
            }
            int drop = (int) Math.min(bufFrames, Math.max(0, keepFrom - bufStart));
            if (drop > 0) {
                System.arraycopy(buf, drop * 2, buf, 0, (bufFrames - drop) * 2);
                bufFrames -= drop;
                bufStart += drop;
            }
            if ((bufFrames + frames) * 2 > buf.length) {
                short[] grown = new short[Math.max(buf.length * 2, (bufFrames + frames) * 2)];
                System.arraycopy(buf, 0, grown, 0, bufFrames * 2);
                buf = grown;
            }
            for (int f = 0; f < frames; f++) {
                short left = 0;
                short right = 0;
                for (int c = 0; c < srcChannels; c++) {
                    short sample = srcFloat
                            ? (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, pcm.getFloat() * 32767f))
                            : pcm.getShort();
                    if (c == 0) {
                        left = sample;
                        right = sample;
                    } else if (c == 1) {
                        right = sample;
                    }
                }
                int at = (bufFrames + f) * 2;
                buf[at] = left;
                buf[at + 1] = right;
            }
            bufFrames += frames;
        }

        void release() {
            try {
                codec.stop();
            } catch (Exception e) {
                Log.e(TAG, "release: ", e);
            }
            codec.release();
            extractor.release();
        }
    }
}
