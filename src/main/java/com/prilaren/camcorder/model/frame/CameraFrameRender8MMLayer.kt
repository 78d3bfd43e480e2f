/*
 * A render layer with no settings beyond its type and version; its layer name is fixed as "8mm".
 */
package com.prilaren.camcorder.model.frame

data class CameraFrameRender8MMLayer(override val type: String = "8mm",
                                     override val minVersion: Int = 1) : CameraFrameRenderLayer() {
    override fun layerName(): String {
        return "8mm"
    }
}
