// Stand-in for the camera device behind CameraX (not served): a camera filming a flat grey scene.
// The grey level follows the exposure compensation index, and the torch (or a photo's flash)
// brightens it. Its info and control are the Camera2 classes CameraX's camera2 backend hands out.
package androidx.camera.core;

import android.graphics.Color;
import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

public final class StandInCamera implements Camera {
    /** Exposure compensation runs from -2 EV to +2 EV in steps of 1/6 EV. */
    public static final int MIN_EXPOSURE_INDEX = -12;
    public static final int MAX_EXPOSURE_INDEX = 12;

    public final boolean front;
    public volatile boolean torch;
    public volatile int exposureIndex;
    private final Camera2CameraInfoImpl info;
    private final Camera2CameraControlImpl control;

    public StandInCamera(boolean front) {
        this.front = front;
        this.info = new Camera2CameraInfoImpl(this);
        this.control = new Camera2CameraControlImpl(this);
    }

    @Override
    public CameraControl getCameraControl() {
        return control;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return info;
    }

    /** The colour of the scene as the sensor sees it now; flash lights it like the torch. */
    public int frameColor(boolean flash) {
        int level = 128 + exposureIndex * 8 + (torch || flash ? 48 : 0);
        level = Math.max(0, Math.min(255, level));
        return Color.rgb(level, level, level);
    }

    /**
     * The target resolution when one is set (the stand-in sensor streams any size), otherwise the
     * sensor mode of the target aspect ratio: 1920x1440 for 4:3 (the default), 1920x1080 for 16:9.
     */
    Size streamSize(Config config) {
        Size target = config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null);
        if (target != null) {
            return target;
        }
        Integer ratio = config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, 0);
        return ratio != null && ratio == 1 ? new Size(1920, 1080) : new Size(1920, 1440);
    }
}
