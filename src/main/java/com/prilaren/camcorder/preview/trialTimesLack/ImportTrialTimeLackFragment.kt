/*
 * Trial-lack screen for one camera whose id and needed count arrive as navigation arguments.
 * initExtra logs an event for that camera, shows it, and puts a sentence into binding.j with the
 * count highlighted. bindListeners keeps the base listeners and then adds
 * ImportTrialLackPurchaseClick.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.navigation.fragment.navArgs
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import analytics.EventLogger

class ImportTrialTimeLackFragment : BaseTrialTimesLackFragment() {

    val args: ImportTrialTimeLackFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.id.importTrialTimeLackFragment

    override fun initExtra() {
        EventLogger.logEvent("无试用${args.cameraId}_渲染_拦截")
        showCameras(listOf(args.cameraId))

        // 保存需要试用次数
        val fullText = SpannableStringBuilder()
        val countString = args.needTimes
        // needTimes is a String that must parse as an Int: "2" selects the plural string and "1"
        // the singular, and that same text is what gets highlighted.
        val s = String.format(
            if (args.needTimes.toInt() > 1) getString(R.string.save_need_times_plural)
            else getString(R.string.save_need_times),
            countString
        )
        fullText.append(s)
        val start = s.indexOf(countString)
        fullText.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#F47B5F")
            ),
            start,
            start + countString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.j.text = SpannedString(fullText)
    }

    override fun bindListeners() {
        super.bindListeners()

        ya.d(binding.f, ImportTrialLackPurchaseClick(this))
    }
}
