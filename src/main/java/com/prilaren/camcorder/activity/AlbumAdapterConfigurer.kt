/*
 * Wires the album adapter's three callbacks to the album activity: a click toast, a preview
 * opener, and a provider for the photo selection limit.
 */
package com.prilaren.camcorder.activity

import com.prilaren.camcorder.album.adapter.CallbackSet

class AlbumAdapterConfigurer(
    private val albumActivity: NewAlbumActivity,
) : (CallbackSet) -> Unit {
    /**
     * Each call replaces whatever callbacks the adapter held, so it should run after the adapter
     * is created.
     */
    override fun invoke(adapter: CallbackSet) {
        adapter.clickCallback = albumActivity.newAlbumSelectionToast()
        adapter.secondaryCallback = AlbumPreviewOpener(albumActivity)
        adapter.tertiaryCallback = MaxSelectPhotoProvider(albumActivity)
    }
}
