/*
 * Handles clicks on the album button, switching the host activity to mode 4 only after the
 * permission check and the capture check let the click through.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View

class CommonAlbumClickListener(
    private val fragment: CommonCameraFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        val btnAlbum = fragment.viewBinding.btnAlbum
        // A true result from the permission check ends the click without switching.
        if (fragment.requestPermissionForView(btnAlbum)) {
            return
        }
        // When the fragment is disabled, the capture check is skipped, so only an enabled fragment
        // that cannot take a picture blocks the switch.
        if (!fragment.canTakePicture() && fragment.isEnabled) {
            return
        }
        // Nothing happens if the activity reference is null.
        fragment.activityRef?.let { it.activity.switchMode(4, 0) }
    }
}
