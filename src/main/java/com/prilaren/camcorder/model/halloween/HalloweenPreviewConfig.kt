/*
 * Describes one Halloween preview entry: an id, video and thumbnail paths, three Localizable tags
 * and a Localizable description.
 */
package com.prilaren.camcorder.model.halloween

import com.prilaren.camcorder.model.Localizable

data class HalloweenPreviewConfig(
    val id: String,
    val videoPath: String,
    val thumbPath: String,
    val tag1: Localizable,
    val tag2: Localizable,
    val tag3: Localizable,
    val desc: Localizable,
)
