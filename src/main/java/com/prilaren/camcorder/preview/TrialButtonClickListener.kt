/*
 * Click handler for the trial button that logs an event whose name includes the cameraId from
 * navArgs, then calls openCamera with false.
 */
package com.prilaren.camcorder.preview

import android.view.View
import analytics.EventLogger

class TrialButtonClickListener(
    private val fragment: BaseCameraDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventLogger.logEvent("样图页_试用" + fragment.navArgs.cameraId + "_有_试用")
        fragment.openCamera(false)
    }
}
