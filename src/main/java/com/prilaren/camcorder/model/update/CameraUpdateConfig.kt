/*
 * Groups a version number with CameraInfo entries; blackBg defaults to false.
 */
package com.prilaren.camcorder.model.update

data class CameraUpdateConfig(
    val version: Int,
    val blackBg: Boolean = false,
    val cameras: List<CameraInfo>,
)
