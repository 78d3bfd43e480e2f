/*
 * Returns the maximum number of photos allowed from the album view model's config.
 */
package com.prilaren.camcorder.activity

class MaxSelectPhotoProvider(
    private val albumActivity: NewAlbumActivity,
) : () -> Int {
    override fun invoke(): Int {
        return albumActivity.viewModel.config.maxSelectPhoto
    }
}
