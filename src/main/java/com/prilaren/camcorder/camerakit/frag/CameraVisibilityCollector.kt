/*
 * Flow collector that turns each emitted Boolean into btnHalloween's visibility, VISIBLE for true
 * and GONE for false. It then sets the button's start margin from VipStatusProvider.isVip(), using
 * a_2.r(0) for VIP and a_2.r(8) otherwise.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.FlowCollector

class CameraVisibilityCollector(val fragment: CameraFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.btnHalloween.visibility = if (value) View.VISIBLE else View.GONE
        if (VipStatusProvider.isVip()) {
            // The params are assigned back to the view because setLayoutParams requests a new
            // layout, which editing marginStart in place does not do.
            val layoutParams = fragment.btnHalloween.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = com.google.common.primitives.a_2.r(0)
            fragment.btnHalloween.layoutParams = layoutParams
        } else {
            val layoutParams = fragment.btnHalloween.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = com.google.common.primitives.a_2.r(8)
            fragment.btnHalloween.layoutParams = layoutParams
        }
    }
}
