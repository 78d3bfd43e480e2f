/*
 * Supplies the identity and file name of one remotely updated config and parses that config into a
 * CameraUpdateConfig through the shared JsonWriter mapper. A single shared INSTANCE is exposed.
 * Loading tries the file from getLocalFile first and the asset text at getConfigPath second, and
 * returns null when both fail.
 */
package com.prilaren.camcorder.update;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.update.CameraUpdateConfig;
import com.prilaren.utils.EncryptShaderUtil;
import com.prilaren.utils.JsonWriter;

import app.config.remote.RemoteConfigUpdater;

public final class CameraUpdateConfigLoader extends RemoteConfigUpdater {

    public static final CameraUpdateConfigLoader INSTANCE = new CameraUpdateConfigLoader();

    @Override
    public final String getConfigId() {
        return "camera_update";
    }

    @Override
    public final String getFileName() {
        return "camera_update_1_7_0.json";
    }

    // Reads the downloaded config, falling back to the encrypted copy in the assets.
    public final CameraUpdateConfig loadCameraUpdateConfig() {
        // Any exception from reading or mapping the local file sends control to the asset
        // fallback. An exception there too is swallowed and yields null, so callers must handle a
        // null result.
        try {
            return (CameraUpdateConfig) JsonWriter.mapper.readValue(getLocalFile(), new CameraUpdateManagerReadConfig1());
        } catch (Exception e) {
            try {
                String shaderStringFromAsset = EncryptShaderUtil.instance.getShaderStringFromAsset(getConfigPath());
                ObjectMapper objectMapper = JsonWriter.mapper;
                h_2.d(shaderStringFromAsset);
                return (CameraUpdateConfig) objectMapper.readValue(shaderStringFromAsset, new CameraUpdateManagerReadConfig2());
            } catch (Exception assetError) {
                return null;
            }
        }
    }
}
