package com.prilaren.camcorder.update

import android.view.View

class ThumbClickListener(
    private val adapter: CameraUpdateThumbAdapter,
    private val vh: CameraUpdateThumbAdapter.VH
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Reads vh.cameraInfo when clicked, not when the listener was created.
        adapter.onCameraClick(vh.cameraInfo)
    }
}
