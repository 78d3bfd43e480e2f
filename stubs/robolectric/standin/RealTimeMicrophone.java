// Stand-in for the microphone: a quiet room delivered in real time (a Robolectric AudioRecord source, for the tests).
package standin;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Stand-in for the microphone under Robolectric's AudioRecord shadow: a quiet room, delivered no
 * faster than it is recorded (16-bit PCM at the given rate and channels), so a recording's audio
 * loop runs in real time. Install with ShadowAudioRecord.setSource.
 */
public final class RealTimeMicrophone implements ShadowAudioRecord.AudioRecordSource {
    private final int bytesPerSecond;
    private long start = -1;
    private long delivered;

    public RealTimeMicrophone(int sampleRate, int channels) {
        this.bytesPerSecond = sampleRate * channels * 2;
    }

    @Override
    public synchronized int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        long now = System.nanoTime();
        if (start < 0) {
            start = now;
        }
        long due = start + delivered * 1_000_000_000L / bytesPerSecond;
        if (due > now) {
            try {
                Thread.sleep((due - now) / 1_000_000L, (int) ((due - now) % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        }
        java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
        delivered += sizeInBytes;
        return sizeInBytes;
    }
}
