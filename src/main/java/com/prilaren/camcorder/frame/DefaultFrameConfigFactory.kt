/*
 * Supplies a default frame render config: "none", the four ratio strings 16x9, 9x16, 4x5 and 5x4,
 * and an empty list.
 */
package com.prilaren.camcorder.frame

import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig

object DefaultFrameConfigFactory:()-> CameraFrameRenderConfig {
    override fun invoke(): CameraFrameRenderConfig {
        return CameraFrameRenderConfig(
            "none",
            listOf("16x9", "9x16", "4x5", "5x4"),
            listOf()
        )
    }
}
