/*
 * Dispatches clicks on the camera screen's buttons by view id, to camera switching, flash,
 * gallery, settings, shutter and purchase actions on the CameraFragment. Every click first passes
 * through p0_2.h.z(500L) and then through requestPermissionForView, and either one can end it.
 * Navigation goes through the activity's controller, except settings, which uses the
 * NavHostFragment found in R.id.upper_container. Ids not listed in the when fall through with no
 * effect.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.NavMainDirections
import com.prilaren.camcorder.util.ktx.navigateById
import com.prilaren.camcorder.util.ktx.navigateByDirections

class CameraFragmentClickListener(
    private val fragment: CameraFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (p0_2.h.z(500L)) return
        val id = view.id
        // The permission check runs before the id dispatch, so any view it claims does no action
        // on this click, whatever its id.
        if (fragment.requestPermissionForView(view)) return
        when (id) {
            R.id.btn_camera_facing -> {
                fragment.switchCamera()
            }
            R.id.btn_flash_mode -> {
                fragment.toggleFlash()
            }
            R.id.btn_gallery -> {
                // The condition parses as isLoading || (!canTakePicture() && isEnabled). While
                // loading the click is always dropped, but when isEnabled is false the
                // canTakePicture check is skipped.
                if (fragment.cameraVM.isLoading.value || !fragment.canTakePicture() && fragment.isEnabled) {
                    return
                }
                fragment.activityRef?.run {
                    Log.d("TestConstraintLayout", "click gotoProject: ")
                    // Navigation is skipped when controller is null, but the two events below are
                    // still logged whenever activityRef is non-null.
                    activity.controller?.let { controller ->
                        val cameraId = activity.cameraVM.analogCameraFlow.value.id
                        controller.navigateByDirections(
                            EmptyFragmentDirections.actionEmptyFragmentToProjectFragment(cameraId)
                        )
                    }
                    EventLogger.logPageEvent("\u5de5\u7a0b\u9875_\u8fdb\u5165_\u9996\u9875")
                    EventLogger.logEvent("\u9996\u9875_\u70b9\u51fb\u76f8\u518c")
                }
            }
            R.id.btn_setting -> {
                // Same guard as the gallery case, without the loading check, so settings can open
                // while isLoading is true.
                if (!fragment.canTakePicture() && fragment.isEnabled) {
                    return
                }
                (fragment.parentFragmentManager.findFragmentById(R.id.upper_container) as? NavHostFragment)
                    ?.navController?.navigateById(R.id.to_setting)
            }
            R.id.btn_camera -> {
                // The shutter is only signalled here; the Boolean returned by tryEmit is not
                // checked, so a rejected emission is silently lost.
                fragment.cameraVM.shutterSignal.tryEmit(true)
            }
            R.id.btn_vip -> {
                if (!fragment.canTakePicture() && fragment.isEnabled) {
                    return
                }
                // Opens the purchase screen with a fixed source string and true, only when both
                // activityRef and controller are non-null.
                fragment.activityRef?.run {
                    activity.controller?.navigateByDirections(
                        NavMainDirections.actionGlobalPurchase("\u9996\u9875_\u5185\u8d2d", true)
                    )
                }
            }
        }
    }
}
