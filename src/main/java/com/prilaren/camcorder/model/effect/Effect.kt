/*
 * Describes an effect by id, supported ratios and filter parameters, and resolves its resource
 * root once from resPath through CameraManager, yielding an empty string on any exception.
 */
package com.prilaren.camcorder.model.effect

import com.fasterxml.jackson.annotation.JsonIgnore
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.effect.params.ParamModel

data class Effect(
    val id: String,
    val supportRatio: List<List<Int>>,
    val filterArray: List<ParamModel> = emptyList(),
) {
    @JsonIgnore
    var resPath: String = id

    @get:JsonIgnore
    val rootPath: String by lazy {
        try { CameraManager.getResFilePath(resPath) } catch (e: Exception) { "" }
    }
}
