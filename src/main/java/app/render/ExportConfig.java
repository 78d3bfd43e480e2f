/*
 * Immutable settings for one video export: destination, duration, frame size, frame rate, video
 * bit rate, audio flag and start time. The constructor fixes the key-frame interval at 10 and the
 * audio bit rate at 192000, and logs all arguments under the ExportConfig tag when any check
 * fails.
 */
package app.render;

import android.util.Log;

import androidx.compose.animation.a_2;

import java.io.File;

public final class ExportConfig {
    public final String destPath;
    public final long durationUs;
    public final int vWidth;
    public final int vHeight;
    public final float vFrameRate;
    public final int vBitRate;
    public final int vIFrameInterval;
    public final boolean hasAudio;
    public final int aBitRate;
    public final long startTimeUs;

    public ExportConfig(String destPath, long durationUs, int width, int height, float frameRate, int vBitRate, boolean hasAudio, long startTimeUs) {

        super();
        // A check fails on a non-positive duration, size, frame rate or bit rate, or on an odd
        // dimension; for example 1081x1920 fails since 1081 % 2 is 1.
        if(durationUs <= 0 || width <= 0 || height <= 0 || frameRate <= 0f || vBitRate <= 0 || width % 2 != 0 || height % 2 != 0) {
            StringBuilder builder = new StringBuilder("ExportConfig() called with: file exist = [");
            // The log reports whether destPath exists rather than the path itself.
            builder.append(new File(destPath).exists());
            builder.append("], durationUs = [");
            builder.append(durationUs);
            builder.append("], width = [");
            builder.append(width);
            builder.append("], height = [");
            builder.append(height);
            builder.append("], frameRate = [");
            builder.append(frameRate);
            builder.append("], bitRate = [");
            builder.append(vBitRate);
            builder.append("], iFrameInterval = [");
            // The logged interval and audio bit rate are the same constants stored below, not
            // arguments.
            builder.append(10);
            builder.append("], hasAudio = [");
            builder.append(hasAudio);
            builder.append("], aBitRate = [");
            builder.append(192000);
            builder.append("]");
            String message = builder.toString();
            Log.d("ExportConfig", message);
            new RuntimeException(message);
        }

        this.destPath = destPath;
        this.durationUs = durationUs;
        this.vWidth = width;
        this.vHeight = height;
        this.vFrameRate = frameRate;
        this.vBitRate = vBitRate;
        this.vIFrameInterval = 10;
        this.hasAudio = hasAudio;
        this.aBitRate = 192000;
        // startTimeUs is not among the checks, so any value, negative included, is stored.
        this.startTimeUs = startTimeUs;
    }

    @Override
    public final String toString() {
        // Lists every field except startTimeUs.
        return a_2.p(new StringBuilder("ExportConfig{destPath='").append(this.destPath)
                .append("', durationUs=").append(this.durationUs).append(", vWidth=").append(this.vWidth)
                .append(", vHeight=").append(this.vHeight).append(", vFrameRate=").append(this.vFrameRate)
                .append(", vBitRate=").append(this.vBitRate).append(", vIFrameInterval=").append(this.vIFrameInterval)
                .append(", hasAudio=").append(this.hasAudio).append(", aBitRate="), this.aBitRate, '}');
    }
}
