package com.prilaren.camcorder.camerakit.videocapture;

import androidx.camera.core.impl.Config;

/**
 * The options a CustomVideoCapture is built with: the camera's frame rate, the audio channel count
 * and the key frame interval in seconds, read from the builder's options.
 */
public final class CustomVideoCaptureConfig implements Config {

    public static final Config.Option<Integer> OPTION_VIDEO_FRAME_RATE =
            Config.Option.create("camerax.video.VideoCapture.videoFrameRate", Integer.class);
    public static final Config.Option<Integer> OPTION_AUDIO_CHANNEL_COUNT =
            Config.Option.create("camerax.video.VideoCapture.audioChannelCount", Integer.class);
    public static final Config.Option<Integer> OPTION_KEY_FRAME_INTERVAL =
            Config.Option.create("camerax.video.VideoCapture.intraFrameInterval", Integer.class);

    public final Config config;

    public CustomVideoCaptureConfig(Config config) {
        this.config = config;
    }

    @Override
    public <ValueT> ValueT retrieveOption(Config.Option<ValueT> id, ValueT valueIfMissing) {
        return config.retrieveOption(id, valueIfMissing);
    }
}
