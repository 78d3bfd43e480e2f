/*
 * Resolves the render configuration for a camera frame. Frames with id "none", or with an empty
 * resource list, get a shared default that is built lazily on first use. Any other frame reads
 * config.json from the directory named by its first resource entry. Parsed configs are kept in a
 * static map keyed by file path, and the default itself is never stored there.
 */
package com.prilaren.camcorder.frame;

import app.paths.StoragePaths;

import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig;
import com.prilaren.utils.JsonWriter;

import lazy.LazyValue;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

public abstract class FrameConfigLoader {
    /**
     * Keyed by the full config.json path. Entries are only added, never removed, for the life of
     * the process.
     */
    public static final LinkedHashMap<String, CameraFrameRenderConfig> configCache = new LinkedHashMap<>();
    public static final LazyValue defaultConfig = m6_2.v(DefaultFrameConfigFactory.INSTANCE);

    public static CameraFrameRenderConfig getDefaultConfig() {
        return (CameraFrameRenderConfig) defaultConfig.getValue();
    }

    public static CameraFrameRenderConfig loadConfig(CameraFrame frame) {
        h_2.g(frame, "frame");
        // Both cases skip the file system and return the shared default instance.
        if (h_2.a(frame.getId(), "none") || frame.getRes().isEmpty()) {
            return getDefaultConfig();
        }
        // For example, a first resource "f1" gives frameDir + "f1" + separator + "config.json".
        String configPath = StoragePaths.frameDir + frame.getRes().get(0) + File.separator + "config.json";
        CameraFrameRenderConfig configModel = configCache.get(configPath);
        if (configModel == null) {
            File configFile = new File(configPath);
            if (configFile.exists()) {
                try {
                    configModel = JsonWriter.mapper.readValue(configFile, new FrameRenderConfigManager$readLocalConfig$$inlined$readValue$1());
                } catch (IOException e) {
                    // The IOException itself reaches the caller unchecked, even though loadConfig
                    // declares no exceptions.
                    throw sneakyThrow(e);
                }
                configModel = configModel != null ? configModel : getDefaultConfig();
            } else {
                configModel = getDefaultConfig();
            }

            // This is an identity check. A missing file or a null parse yields the default and is
            // not cached, so the file is looked for again on the next call.
            if (configModel != getDefaultConfig())
                configCache.put(configPath, configModel);
        }
        return configModel;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
