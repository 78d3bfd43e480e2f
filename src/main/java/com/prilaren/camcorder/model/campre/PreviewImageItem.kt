/*
 * Describes one image entry in a preview by its path, with a ratio that defaults to 1.334 and an
 * online flag that defaults to true.
 */
package com.prilaren.camcorder.model.campre

data class PreviewImageItem(
    val imagePath: String,
    val ratio: Float = 1.334f,
    val online: Boolean = true
) : PreviewDetailItem
