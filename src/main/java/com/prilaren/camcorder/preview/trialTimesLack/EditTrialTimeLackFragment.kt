/*
 * Trial-lack screen for editing, driven by pendingResults in EditNavigationVM, whose keys are the
 * cameras shown and whose values are their needed counts. initExtra logs one event per key and
 * shows those cameras. With exactly one camera, it writes that count, highlighted, into binding.j.
 * Otherwise it hides tvLine1 and j, shows k with vip_unlimited_unlocking_and_usage highlighted
 * inside become_all_camera, and sets a generic tvLackTrialTime. bindListeners runs the base
 * listeners first.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.edit.vm.EditNavigationVM
import analytics.EventLogger

class EditTrialTimeLackFragment : BaseTrialTimesLackFragment() {

    /**
     * Activity-scoped, so this is the same instance other fragments fill pendingResults in.
     */
    val navViewModel: EditNavigationVM by activityViewModels()

    override fun getLayoutResId(): Int = R.id.editTrialTimeLackFragment

    override fun initExtra() {
        val trialCameras = navViewModel.pendingResults.keys.toList()
        trialCameras.forEach {
            EventLogger.logEvent("无试用${it}_渲染_拦截")
        }
        showCameras(trialCameras)

        // An empty map also lands in the else branch, not only two or more cameras.
        if (trialCameras.size == 1) {
            // 保存需要试用次数
            val fullText = SpannableStringBuilder()
            // first() cannot fail here because the map holds exactly one entry. For example, a
            // value of 3 gives "3" and the plural string, while 1 gives the singular one.
            val count = navViewModel.pendingResults.values.first().toInt()
            val countString = count.toString()
            val saveNeedTimesText = if (navViewModel.pendingResults.values.first() > 1) {
                getString(R.string.save_need_times_plural)
            } else {
                getString(R.string.save_need_times)
            }

            val s = String.format(
                saveNeedTimesText,
                countString
            )

            fullText.append(s)
            // The span starts at the first occurrence of the count in the formatted sentence; if
            // "3" sits at index 10, it covers 10 until 11.
            val start = s.indexOf(countString)
            fullText.setSpan(
                ForegroundColorSpan(Color.parseColor("#F47B5F")),
                start,
                start + countString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            binding.j.text = SpannedString(fullText)
        } else {
            binding.tvLine1.isInvisible = true
            binding.j.isInvisible = true
            binding.k.isVisible = true

            val fullText = SpannableStringBuilder()
            val freeText = getString(R.string.vip_unlimited_unlocking_and_usage)
            val text = getString(R.string.become_all_camera)

            val s = String.format(
                text,
                freeText
            )

            fullText.append(s)
            val start = s.indexOf(freeText)
            fullText.setSpan(
                ForegroundColorSpan(Color.parseColor("#F47B5F")),
                start,
                start + freeText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            binding.k.text = SpannedString(fullText)

            binding.tvLackTrialTime.text = String.format(
                getString(R.string.camera_trial_time_lack),
                getString(R.string.camera),
            )
        }
    }

    override fun bindListeners() {
        super.bindListeners()

        ya.d(binding.f, EditTrialLackPurchaseClick(this))
    }
}
