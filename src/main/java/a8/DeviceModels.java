package a8;

import java.util.ArrayList;

/**
 * Device models (Build.MODEL) whose decoders are configured with the video track's own size.
 * Null until a list is set.
 */
public final class DeviceModels {
    public static ArrayList models;

    private DeviceModels() {
    }
}
