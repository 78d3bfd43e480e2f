/*
 * Carries a versioned photo-mode setting with a pop flag, a thumbnail path and a localizable video
 * path.
 */
package com.prilaren.camcorder.model.update.photo_mode

import com.prilaren.camcorder.model.Localizable

data class PhotoModeUpdateConfig(
    val version: Int,
    val canPop: Boolean,
    val thumbPath: String,
    val videoPath: Localizable,
) {
    companion object {
        /**
         * Shared default instance with version 1 and canPop set to true.
         */
        val defConfig = PhotoModeUpdateConfig(1, true, "", Localizable())
    }
}
