/*
 * Builds an ExportConfig whose video bit rate is estimated from a quality level, the frame size
 * and the frame rate; the metadata variant takes the audio flag from the media metadata and passes
 * everything to the same estimate.
 */
package app.render;

import com.google.common.primitives.h_2;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.util.SizeHolder;

public abstract class ExportConfigFactory {
    static {
        new SizeHolder(1, 1);
    }

    public static ExportConfig createConfig(int level, int width, int height, String destPath, long durationUs, float frameRate, boolean hasAudio, long startTimeUs, int audioBitRate) {
        float factor;
        int[] width8mm = {width, height};
        int w = width8mm[0];
        int height8mm = width8mm[1];
        // Levels 1 to 18 fall into three tiers by position: 1, 4, ... 16 give 0.18; 2, 5, ... 17
        // give 0.28; 3, 6, ... 18 give 0.4; any other level throws.
        switch(level) {
            case 1: 
            case 4: 
            case 7: 
            case 10: 
            case 13: 
            case 16: {
                factor = 0.18f;
                break;
            }

            case 2: 
            case 5: 
            case 8: 
            case 11: 
            case 14: 
            case 17: {
                factor = 0.28f;
                break;
            }

            case 3: 
            case 6: 
            case 9: 
            case 12: 
            case 15: 
            case 18: {
                factor = 0.4f;
                break;
            }

            default: {
                throw new RuntimeException("Unknown???");
            }
        }
        // The factor is bits per pixel per frame, times pixels per second: level 2 at 1920x1080
        // and 30 fps gives 0.28*1920*1080*30 = 17418240, logged as 17010 after dividing by 1024.
        int bitRate = ((int)(factor * (((float)w)) * (((float)height8mm)) * frameRate));
        h_2.g("estimateVBitRate: " + bitRate / 1024, "content");
        return new ExportConfig(destPath, durationUs, width8mm[0], width8mm[1], frameRate, bitRate, hasAudio, startTimeUs);
    }

    public static ExportConfig createConfigFromMetadata(int level, int width, int height, String destPath, MediaMetadata metadata, long startTimeUs, long durationUs, float audioVolume, float frameRate) {
        return ExportConfigFactory.createConfig(level, width, height, destPath, durationUs, frameRate, metadata.hasAudio, startTimeUs, metadata.audioBitRate);
    }
}
