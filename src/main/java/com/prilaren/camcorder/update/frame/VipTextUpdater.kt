/*
 * Chooses the benefit tag text for the currently selected frame, reading the selected index from
 * the view model when called rather than taking it as a parameter.
 */
package com.prilaren.camcorder.update.frame

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.PConfig

class VipTextUpdater {

    suspend operator fun FrameUpdateDialog.invoke(
        millisUntilFinished: Long,
        config: PConfig?,
        p: P
    ) {
        // A null config or a remaining time of 0 ms makes this false, as does a config without
        // showDiscountCountdownDialog set to true.
        val discountTextEnable =
            millisUntilFinished > 0L && config?.showDiscountCountdownDialog == true
        val frameCameraInfo = viewModel.getFrame(viewModel.selectedIndexFlow.value)
        // While the countdown runs the regular text is shown; afterwards the dedicated one, if any
        val text = if (discountTextEnable) {
            frameCameraInfo?.vipText
        } else {
            frameCameraInfo?.vipTextAfterDiscountCountdown
                ?: frameCameraInfo?.vipText
        }
        // When there is no frame info or no text, the tag falls back to the
        // beta_test_limit_benefit string.
        binding.tagBenefitText.text =
            text?.localize() ?: getString(R.string.beta_test_limit_benefit)
    }
}
