/*
 * Shows a discount reminder with the first-year price and the whole days left until the discount
 * ends. The countdown comes from the activity-scoped DiscountCountdownVM, so fragments of the same
 * activity share one instance. A spinning indicator covers the price until priceFlow holds a
 * non-empty value, and the confirm button only dismisses.
 */
package com.prilaren.camcorder.purchase

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.databinding.DialogDiscountRemindBinding
import com.prilaren.camcorder.setting.BaseDialogFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class DiscountRemindDialog : BaseDialogFragment() {

    lateinit var binding: DialogDiscountRemindBinding

    val viewModel by activityViewModels<DiscountCountdownVM>()

    /**
     * Built once on first use and reused; turns a full circle each second about the view's center
     * and repeats until clearAnimation stops it.
     */
    val loadingAnimation: Animation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDiscountRemindBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a non-empty price arrives, the indicator is stopped and hidden; empty emissions
        // leave it as it is.
        q4_2.p(this).launch {
            PurchaseRepositoryProvider.instance.priceFlow.collect { price ->
                if (price.isNotEmpty()) {
                    binding.ivYearPriceLoading.clearAnimation()
                    binding.ivYearPriceLoading.visibility = View.GONE
                }
            }
        }
        ya.d(binding.confirmButton) { dismiss() }

        // The titles and price spans shrink together when d5_2.s() is true, for example title two
        // goes from 30 to 22.
        binding.tvTitle1.setTextSize(if (d5_2.s()) 22f else 25f)
        binding.tvTitle2.setTextSize(if (d5_2.s()) 22f else 30f)
        binding.tvTitle1.colorInfo = intArrayOf(-1, -601203)
        binding.tvTitle2.colorInfo = intArrayOf(-1, -601203)

        // The first character gets 24 or 40 dp and the second gets 40 or 61 dp, while the rest
        // keeps the view's size; setSpan needs the string to be at least two characters long.
        val spanBuilder = SpannableStringBuilder(getString(R.string.discount_first_year_price))
        val useSmallText = d5_2.s()
        spanBuilder.setSpan(
            AbsoluteSizeSpan(if (useSmallText) 24 else 40, true),
            0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            AbsoluteSizeSpan(if (useSmallText) 40 else 61, true),
            1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvPrice.text = spanBuilder
        // The price is not loaded yet: show the spinning loading indicator.
        if (PurchaseRepositoryProvider.instance.priceFlow.value.isEmpty()) {
            binding.ivYearPriceLoading.visibility = View.VISIBLE
            binding.ivYearPriceLoading.startAnimation(loadingAnimation)
        }

        // Tied to the view lifecycle, so collection stops with the view; toDays truncates, so 36
        // hours remaining shows 1.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.remainingFlow.collect { remaining ->
                binding.tvDayNum.text = TimeUnit.MILLISECONDS.toDays(remaining).toString()
            }
        }
    }
}
