/*
 * Shows a bottom panel that asks before clearing data. onCreateView inflates it, builds a two-part
 * hint with the second part tinted, hands both buttons to RevertDialogClickListener with codes 1
 * and 0, and slides the panel up into place. hidePanel slides the panel back down and dismisses
 * the dialog only when that slide ends. One translationAnimator field holds whichever slide is
 * running, and each new slide cancels the old one first, so only one animation drives translationY
 * at a time.
 */
package com.prilaren.camcorder.setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.DialogRevertBinding
import com.prilaren.utils.ScreenUtils

class RevertDialog : BaseDialogFragment() {

    lateinit var binding: DialogRevertBinding

    /**
     * Exposed as a plain field for Java callers, and reset to DEFAULT_STATE each time the view is
     * created.
     */
    @JvmField
    var pendingState = DEFAULT_STATE
    private var translationAnimator: ObjectAnimator? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRevertBinding.inflate(inflater, container, false)
        pendingState = DEFAULT_STATE

        val hint1 = SpannableStringBuilder()
        hint1.append(getString(R.string.privacy_clear_data_dialog_hint1))
        // The literal is a Long, so toInt gives the packed ARGB int that ForegroundColorSpan
        // takes.
        val highlightText = ForegroundColorSpan(0xFFA3DBFE.toInt())
        val start = hint1.length
        hint1.append(getString(R.string.privacy_clear_data_dialog_hint2))
        val end = hint1.length
        // The span covers only the second string. If the first part is 10 characters long and the
        // second is 5, the span runs from 10 to 15.
        hint1.setSpan(highlightText, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.hint1.text = SpannedString(hint1)

        // The first confirm asks again; the second starts the revert (RevertDialogClickListener).
        binding.btnCancel.setOnClickListener(RevertDialogClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(RevertDialogClickListener(this, 0))
        // Tapping outside the panel hides it.
        binding.root.setOnClickListener {
            hidePanel()
        }
        // Clicks on the panel itself are swallowed so they don't reach the root.
        binding.container.setOnClickListener {}
        t0_2.c(binding.btnConfirm, 15)
        // On screens that aren't tall, both buttons get the same fixed height and have their
        // padding removed.
        if (!ScreenUtils.isTallScreen()) {
            binding.btnCancel.layoutParams.height = a_2.r(60)
            binding.btnCancel.setPadding(0, 0, 0, 0)
            binding.btnConfirm.layoutParams.height = a_2.r(60)
            binding.btnConfirm.setPadding(0, 0, 0, 0)
        }
        translationAnimator?.cancel()
        // Starts the panel a_2.r(300) below its resting place and eases it to 0 over 300 ms.
        translationAnimator = ObjectAnimator.ofFloat(binding.container, "translationY", a_2.r(300).toFloat(), 0f)
            .setDuration(300).apply {
                interpolator = AnimationUtils.loadInterpolator(
                    requireContext(),
                    androidx.appcompat.R.interpolator.fast_out_slow_in
                )
            }
        translationAnimator?.start()
        return binding.root
    }

    fun hidePanel() {
        binding.clickMaskView.isVisible = true
        translationAnimator?.cancel()
        translationAnimator =
            ObjectAnimator.ofFloat(binding.container, "translationY", binding.container.translationY, binding.container.height.toFloat())
                .setDuration(300).apply {
                    interpolator = AnimationUtils.loadInterpolator(
                        requireContext(),
                        androidx.appcompat.R.interpolator.fast_out_slow_in
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Cancelling a started animator also fires onAnimationEnd, so
                            // cancelling this slide dismisses the dialog as well.
                            dismiss()
                        }
                    })
                }
        translationAnimator?.start()
    }
}
