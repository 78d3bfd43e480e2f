/*
 * Assigns the five callbacks of a CallbackSet to actions that all share one
 * ImportPhotoCameraFragment. onImportClick runs MediaCountValidator, and onCancel gets
 * MaxMediaCountProvider.
 */
package com.prilaren.camcorder.camerakit.frag

import app.braretor.CallbackSet

class ImportPhotoConfigurer(private val fragment: ImportPhotoCameraFragment) : (CallbackSet) -> Unit {
    override fun invoke(set: CallbackSet) {
        set.run {
            onSelect = ImportTextCallback(fragment)
            onDismiss = ImportSizeChangeCallback(fragment)
            onCameraClick = SlideCaptureAction(fragment)
            onImportClick = MediaCountValidator(fragment)
            onCancel = MaxMediaCountProvider(fragment)
        }
    }
}
