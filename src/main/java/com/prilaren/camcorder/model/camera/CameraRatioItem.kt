/*
 * Holds an aspect ratio as width and height, plus its drawable resources.
 */
package com.prilaren.camcorder.model.camera

import androidx.annotation.DrawableRes

data class CameraRatioItem(
    val w: Int,
    val h: Int,
    @DrawableRes val btnResId: Int,
    @DrawableRes val horizontalBtnResId: Int,
    @DrawableRes val bgCamResId: Int
)
