/*
 * Logs an analytics event on each album tap, then asks the import-photo fragment to open the
 * album.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import android.view.View

class OpenAlbumClickListener(
    private val fragment: ImportPhotoCameraFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        EventLogger.logEvent("slide_导入")
        fragment.openAlbum()
    }
}
