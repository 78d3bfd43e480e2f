/*
 * Camera detail screen built on BaseCameraDetailFragment. applyCamera logs first-use or repeat
 * events, keyed by a "has_used_camera" plus camera id preference, and selects the camera in the
 * activity-scoped CameraVM. On a first use it fades in a loading view and defers updateVipState to
 * a coroutine. The VIP flag moves both ways: detailResult is collected into isVip, and
 * updateVipState writes back into detailResult.
 */
package com.prilaren.camcorder.preview

import analytics.EventLogger
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.camerakit.view.CameraLoadingView
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.launch

class CameraDetailFragment : BaseCameraDetailFragment() {
    var isVip: Boolean = false
    var isLoadingShown: Boolean = false
    private val viewModel2: CameraVM by activityViewModels()

    override fun getPreviewMode(): Int = R.id.cameraDetailFragment

    override fun loadCameraData() {
        super.loadCameraData()
        // viewLifecycleOwner's scope ends collection when the view is destroyed, not when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel2.detailResult.collect { isVip = it }
        }
    }


    override fun applyCamera(camera: AnalogCamera, force: Boolean) {
        val prefs = PopDataStore.preferenceStore
        // camera.id!! throws NullPointerException for a camera without an id, before any event is
        // logged.
        if (!prefs.getBoolean("has_used_camera" + camera.id!!, false)) {
            EventLogger.logEvent("样图页_进入_首次_使用")
            EventLogger.logEvent("样图页_" + camera.id + "_首次_使用")

        } else {
            EventLogger.logEvent("样图页_进入_样图入口_使用")
            EventLogger.logEvent("样图页_" + camera.id + "_样图入口_使用")

        }
        // This event is logged on every call, in addition to the first-use or repeat pair above.
        EventLogger.logEvent("样图页_" + camera.id + "_使用")
        viewModel2.selectCamera(camera)
        val action = { updateVipState(force) }
        val cameraId = camera.id!!
        val hasUsed = prefs.getBoolean("has_used_camera" + cameraId, false)

        // First use of a camera shows the loading view before the action runs
        if (!hasUsed && !isLoadingShown) {
            // Set before the launch, so a repeat call during the fade skips adding a second
            // loading view.
            isLoadingShown = true
            val loadingView = CameraLoadingView(requireContext(), null)
            binding.loadingView.addView(
                loadingView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            binding.loadingView.alpha = 0f
            val anim = ObjectAnimator.ofFloat(binding.loadingView, "alpha", 0f, 1f)
            anim.duration = 300L
            anim.start()

            lifecycleScope.launch { action() }
        } else action.invoke()
    }

    fun updateVipState(isVip: Boolean) {
        // After this, later applyCamera calls skip the loading view even for a camera that has not
        // been used before.
        isLoadingShown = true
        this.isVip = isVip
        if (!isVip) {
            viewModel2.detailResult.value = false
        } else {
            viewModel2.detailResult.value = true
        }
        q4_2.D(this)
    }
}
