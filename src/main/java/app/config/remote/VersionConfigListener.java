/*
 * Callback contract for anything that receives a parsed VersionConfig.
 */
package app.config.remote;

import com.prilaren.camcorder.model.ver.VersionConfig;

public interface VersionConfigListener {
    void onVersionConfig(VersionConfig versionConfig);
}
