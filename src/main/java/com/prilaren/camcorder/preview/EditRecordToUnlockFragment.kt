/*
 * Record-to-unlock dialog for the editing flow. The base class drives it through onCameraRecord,
 * which fills the page, and onCameraUnlocked, which runs an UnlockCameraAction behind a loading
 * step. This variant also sets its own title and an underlined premium link beside the thumbnail
 * and two highlighted hint lines. In logDialogShow it leaves the page with navigateUp right after
 * the base logging.
 */
package com.prilaren.camcorder.preview

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera
import app.effects.ResourceUrls

class EditRecordToUnlockFragment : BaseRecordToUnlockFragment() {

    override val pageId: Int
        get() = R.id.edit_record_to_unlock

    val cameraViewModel by activityViewModels<EditCameraVM>()

    override fun logDialogShow() {
        super.logDialogShow()
        // The base logging runs first, and then this destination is popped off the back stack.
        findNavController().navigateUp()
    }

    override fun onCameraUnlocked(camera: AnalogCamera) {
        showLoadingThen(UnlockCameraAction(this, camera))
    }

    override fun onCameraRecord(camera: AnalogCamera) {
        Glide
            .with(binding.ivCameraIcon)
            .load(ResourceUrls.getResourceUrl("thumb/camera/${camera.thumb}"))
            .thumbnail(Glide.with(binding.ivCameraIcon).load("file:///android_asset/thumb/camera/${camera.thumb}"))
            .into(binding.ivCameraIcon)

        val title = requireContext().getString(R.string.dialog_edit_record_to_unlock_ok)
        binding.tvTitle.text = title

        val str = requireContext().getString(R.string.dialog_edit_record_to_unlock_vip)

        val spannable = SpannableStringBuilder(str)

        val underlineSpan = UnderlineSpan()
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#D0D1DC"))

        // Both spans run from 0 to the string's length, so the whole premium link is underlined
        // and tinted.
        spannable.setSpan(
            underlineSpan,
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            foregroundColorSpan,
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        binding.btnGetPremium.text = spannable

        val recordSuccess = camera.recordSuccessCntToUnlock.toString()
        val inputRecordSuccess = PopDataStore.instance.recordSuccess.toString()
        val tvTextLine1Hint = requireContext().getString(R.string.dialog_edit_record_to_unlock_text1, recordSuccess, camera.name.localize())
        // Counts above 1 pick the plural text2, and 0 or 1 pick the _single form; a count of 2,
        // for example, uses dialog_edit_record_to_unlock_text2.
        val _t = if (PopDataStore.instance.recordSuccess > 1) {
            requireContext().getString(R.string.dialog_edit_record_to_unlock_text2, inputRecordSuccess)
        } else {
            requireContext().getString(R.string.dialog_edit_record_to_unlock_text2_single, inputRecordSuccess)
        }

        // text 1
        val spannable2 = SpannableStringBuilder(tvTextLine1Hint)
        val blueHighlightTxt = requireContext().getString(R.string.dialog_edit_record_to_unlock_text3)
        val preCaptureIndex = spannable2.indexOf(blueHighlightTxt)
        // If the phrase is absent, tvTextLine1 is not assigned and keeps whatever text the layout
        // gave it.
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
        // The span lands on the first place the count's digits appear in the formatted text. With
        // a count of 3, that is the first "3" in the string.
        val redHighlightIndex = spannable3.indexOf(redHighlightTxt)
        if (redHighlightIndex > -1) {
            val color3 = ForegroundColorSpan(Color.parseColor("#FF6749"))
            spannable3.setSpan(
                color3,
                redHighlightIndex,
                redHighlightIndex + redHighlightTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Assigned only when the digits were found; otherwise tvTextLine2 keeps its layout
            // text.
            binding.tvTextLine2.text = spannable3
        }
    }
}
