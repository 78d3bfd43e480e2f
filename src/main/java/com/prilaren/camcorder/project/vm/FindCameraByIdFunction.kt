/*
 * Resolves a camera id against a list, where "all" means no camera.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.model.camera.AnalogCamera

internal fun findCameraById(id: String?, allFilters: List<AnalogCamera>): AnalogCamera? {
    if (id == "all") return null
    allFilters.forEach {
        if (it.id == id) {
            return it
        }
    }
    // Any id without a match falls back to the default camera.
    return AnalogCamera.defaultCamera
}
