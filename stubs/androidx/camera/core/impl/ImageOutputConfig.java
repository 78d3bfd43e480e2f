// Stand-in for CameraX (not served): output-size options of image use cases.
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig {
    /** 0 is 4:3, 1 is 16:9. */
    Config.Option<Integer> OPTION_TARGET_ASPECT_RATIO =
            Config.Option.create("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    Config.Option<Size> OPTION_TARGET_RESOLUTION =
            Config.Option.create("camerax.core.imageOutput.targetResolution", Size.class);
}
