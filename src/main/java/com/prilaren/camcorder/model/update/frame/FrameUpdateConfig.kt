/*
 * Holds a version number together with a list of per-frame update entries.
 */
package com.prilaren.camcorder.model.update.frame

data class FrameUpdateConfig(
    val version: Int,
    val frames: List<FrameUpdateInfo>,
)
