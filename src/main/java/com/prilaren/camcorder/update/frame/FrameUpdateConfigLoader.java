/*
 * Loads the frame-update configuration as a FrameUpdateConfig by parsing the local file supplied
 * by the remote-config base class with the shared JSON mapper. If that throws for any reason, it
 * reads an asset copy through EncryptShaderUtil and parses that string instead. getFileName and
 * getConfigId supply the names the base class works with. When both attempts fail the method
 * returns null, so callers must handle a missing config.
 */
package com.prilaren.camcorder.update.frame;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig;
import com.prilaren.utils.EncryptShaderUtil;
import com.prilaren.utils.JsonWriter;

import app.config.remote.RemoteConfigUpdater;

public final class FrameUpdateConfigLoader extends RemoteConfigUpdater {

    /**
     * One shared loader; the class has no state of its own beyond what the base class holds.
     */
    public static final FrameUpdateConfigLoader INSTANCE = new FrameUpdateConfigLoader();

    @Override
    public final String getFileName() {
        // Changing this name makes the base class resolve a different local file.
        return "frame_update_1_5_1.json";
    }

    @Override
    public final String getConfigId() {
        return "frame_update";
    }

    public final FrameUpdateConfig loadFrameUpdateConfig() {
        Object frameUpdateConfig;
        try {
            frameUpdateConfig = JsonWriter.mapper.readValue(
                this.getLocalFile(), new FrameUpdateConfigTypeRef1()
            );
        } catch (Exception exception1) {
            // Fall back to the encrypted copy bundled in the assets.
            try {
                String string = EncryptShaderUtil.instance.getShaderStringFromAsset(this.getConfigPath());
                ObjectMapper objectMapper = JsonWriter.mapper;
                h_2.d(string);
                frameUpdateConfig = objectMapper.readValue(
                    string, new FrameUpdateConfigTypeRef2()
                );
            } catch (Exception exception2) {
                // Any failure of the fallback, including a parse error, is swallowed here, so the
                // caller sees only null.
                frameUpdateConfig = null;
            }
        }
        return (FrameUpdateConfig) frameUpdateConfig;
    }
}
