/*
 * Returns the shared loader's frame update config; the binder answers null by navigating up.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig

class FetchFrameUpdateConfig {
    suspend operator fun invoke(): FrameUpdateConfig? {
        return FrameUpdateConfigLoader.INSTANCE.loadFrameUpdateConfig()
    }
}
