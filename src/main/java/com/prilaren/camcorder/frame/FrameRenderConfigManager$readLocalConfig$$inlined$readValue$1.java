package com.prilaren.camcorder.frame;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig;

/**
 * The type FrameConfigLoader reads a frame's config.json as.
 */
public final class FrameRenderConfigManager$readLocalConfig$$inlined$readValue$1 extends TypeReference<CameraFrameRenderConfig> {
}
