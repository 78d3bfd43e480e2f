/*
 * Describes a camera entry as a data class that supplies AnalogCamera's properties, with defaults
 * for every field except id, name, res and thumb.
 */
package com.prilaren.camcorder.model.camera

import com.prilaren.camcorder.model.Localizable

/**
 * supportPhotoMode, condition and recordToUnlock are var but still feed the generated equals and
 * hashCode, so changing one on an instance used as a map key or set element changes its hash.
 */
data class CommonCamera(
    override val id: String,
    override val name: Localizable,
    override val res: List<String>,
    override val thumb: String,
    override val pro: Boolean = false,
    override val online: Boolean = true,
    override val type: String = "CommonCamera",
    override val minVersion: Int = 1,
    override val video: Boolean = true,
    override var supportPhotoMode: Boolean = false,
    override val frameRate: Int = 30,
    override var condition: String? = null,
    override val defaultFrame: String = "none",
    override var recordToUnlock: Boolean = false,
    override val recordSuccessCntToUnlock: Int = -1,
) : AnalogCamera()
