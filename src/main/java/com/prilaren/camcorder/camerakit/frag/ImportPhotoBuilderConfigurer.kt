/*
 * Fills a CallbackPair so its onSelect goes to ImportPhotoStringHandler and its onDismiss to
 * ImportPhotoSizeChangeHandler, both bound to the fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import app.braretor.CallbackPair

internal class ImportPhotoBuilderConfigurer(
    val fragment: ImportPhotoCameraFragment
) : (CallbackPair) -> Unit {
    override fun invoke(p1: CallbackPair) {
        p1.apply {
            onSelect = ImportPhotoStringHandler(fragment)
            onDismiss = ImportPhotoSizeChangeHandler(fragment)
        }
    }

}
