/*
 * Trial-lack screen for one camera taken from navigation arguments. initExtra logs and shows that
 * camera and hides tvLine1 and j at once. In a view-scoped coroutine it then waits for the camera
 * state to settle before it positions vpPreview on that camera, selects cameras on page change and
 * navigates up on closeDialogClick. bindListeners adds TrialTimeLackPurchaseClick after the base
 * listeners.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.camerakit.vm.CameraVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import analytics.EventLogger

class TrialTimeLackFragment : BaseTrialTimesLackFragment() {

    val args: TrialTimeLackFragmentArgs by navArgs()

    val cameraVM: CameraVM by activityViewModels()

    val selectedCameras = mutableSetOf<String>()

    override fun getLayoutResId(): Int = R.id.trialTimeLackFragment

    override fun initExtra() {
        EventLogger.logEvent("无试用${args.cameraId}_开拍_拦截")
        showCameras(listOf(args.cameraId))

        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until a state passes; for example, isFirstIn with cameraId
            // differing from previewCameraId keeps it waiting. The launch is cancelled with the
            // view.
            cameraVM.state.first {
                !it.isOpenning && !it.isCloseCameraPlaying && !(it.isFirstIn && it.cameraId != it.previewCameraId)
            }
            binding.apply {
                vpPreview.post {
                    // Posted so the jump runs on a later main-thread pass; the page index is the
                    // camera's index in camerasOrderedList.
                    vpPreview.currentItem = CameraParamUtils.camerasOrderedList.indexOf(args.cameraId)
                }
                vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Pager positions index camerasOrderedList, and only ids already in
                        // selectedCameras reach selectCameraById.
                        if (selectedCameras.contains(CameraParamUtils.camerasOrderedList[position])) {
                            cameraVM.selectCameraById(CameraParamUtils.camerasOrderedList[position])
                        }
                    }
                })
                cameraVM.also {
                    it.closeDialogClick.observe(viewLifecycleOwner) {
                        findNavController().navigateUp()
                    }
                }
            }
        }

        binding.tvLine1.isGone = true
        binding.j.isGone = true
    }

    override fun bindListeners() {
        super.bindListeners()

        ya.d(binding.f, TrialTimeLackPurchaseClick(this))
    }
}
