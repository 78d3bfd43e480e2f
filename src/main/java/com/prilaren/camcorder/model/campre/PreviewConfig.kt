/*
 * Holds the display settings for one preview: colors, images, localized description and tags, and
 * a list of detail items.
 */
package com.prilaren.camcorder.model.campre

import com.prilaren.camcorder.model.Localizable

data class PreviewConfig(
    val id: String,
    val textColor: String,
    val thumb: String,
    val desc: Localizable,
    val tag1: Localizable,
    val tag2: Localizable,
    val tag3: Localizable,
    val background: String,
    val tearColor1: String,
    val tearColor2: String,
    val tearColor3: String,
    val tagColor: String,
    val bottomBg: String,
    val bottomDescColor: String = "#5C5C5C",
    val list: List<PreviewDetailItem> = emptyList()
)
