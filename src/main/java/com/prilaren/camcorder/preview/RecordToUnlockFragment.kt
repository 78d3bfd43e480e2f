/*
 * Record-to-unlock dialog for the camera screen. The base class calls onCameraRecord to fill the
 * thumbnail and two highlighted hint lines. It calls onCameraUnlocked to select the camera in the
 * shared CameraVM and then run an unlock action behind a loading step. logDialogShow follows the
 * base logging by navigating to the empty fragment through a fixed action.
 */
package com.prilaren.camcorder.preview

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.util.ktx.navigateByDirections
import app.effects.ResourceUrls

class RecordToUnlockFragment : BaseRecordToUnlockFragment() {

    override val pageId: Int
        get() = R.id.recordToUnlockFragment

    val cameraViewModel by activityViewModels<CameraVM>()

    override fun logDialogShow() {
        super.logDialogShow()
        findNavController().navigateByDirections(ActionOnlyNavDirections(R.id.action_recordToUnlockFragment_to_emptyFragment))
    }

    override fun onCameraUnlocked(camera: AnalogCamera) {
        // The camera is selected before showLoadingThen is called, so the view model already holds
        // it when the loading step starts.
        cameraViewModel.selectCamera(camera)
        showLoadingThen(UnlockCameraAction2(camera, this))
    }

    override fun onCameraRecord(camera: AnalogCamera) {
        Glide
            .with(binding.ivCameraIcon)
            .load(ResourceUrls.getResourceUrl("thumb/camera/${camera.thumb}"))
            .thumbnail(Glide.with(binding.ivCameraIcon).load("file:///android_asset/thumb/camera/${camera.thumb}"))
            .into(binding.ivCameraIcon)

        val recordSuccess = camera.recordSuccessCntToUnlock.toString()
        val inputRecordSuccess = PopDataStore.instance.recordSuccess.toString()
        val tvTextLine1Hint = requireContext().getString(R.string.dialog_record_to_unlock_text1, recordSuccess, camera.name.localize())
        // A count of 5 selects dialog_record_to_unlock_text2, and a count of 0 or 1 selects the
        // _single form.
        val _t = if (PopDataStore.instance.recordSuccess > 1) {
            requireContext().getString(R.string.dialog_record_to_unlock_text2, inputRecordSuccess)
        } else {
            requireContext().getString(R.string.dialog_record_to_unlock_text2_single, inputRecordSuccess)
        }
        // text 1
        val spannable2 = SpannableStringBuilder(tvTextLine1Hint)
        val blueHighlightTxt = requireContext().getString(R.string.dialog_record_to_unlock_text3)
        val preCaptureIndex = spannable2.indexOf(blueHighlightTxt)
        // If the phrase is absent, tvTextLine1 is not assigned and keeps its layout text.
        if (preCaptureIndex > -1) {
            val color2 = ForegroundColorSpan(Color.parseColor("#A3DBFE"))
            spannable2.setSpan(
                color2,
                preCaptureIndex,
                preCaptureIndex + blueHighlightTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTextLine1.text = spannable2
        }

        // text 2
        val spannable3 = SpannableStringBuilder(_t)
        val redHighlightTxt = inputRecordSuccess
        // Only the first occurrence of the count's digits in the formatted text is colored. If the
        // digits are missing, tvTextLine2 is left unchanged.
        val redHighlightIndex = spannable3.indexOf(redHighlightTxt)
        if (redHighlightIndex > -1) {
            val color3 = ForegroundColorSpan(Color.parseColor("#FF6749"))
            spannable3.setSpan(
                color3,
                redHighlightIndex,
                redHighlightIndex + redHighlightTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTextLine2.text = spannable3
        }
    }

}
