package com.prilaren.deviceinfo.config;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The device-info config.json: its version decides whether the bundled or the cached CPU lists
 * are used.
 */
public class Config {
    @JsonProperty("version")
    public int version;

    public int getVersion() {
        return version;
    }
}
