package com.prilaren.camcorder.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.p0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.DialogPrivacyPolicyBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.util.ktx.navigateByDirections

/**
 * First-run privacy consent. Accepting (with the box checked) stores "confirm_policy" and hands
 * the pending init task on; accepting unchecked shakes the agreement row; refusing opens
 * PrivacyPolicyConfirmDialog. The clicks are handled by PrivacyPolicyAgreeClickListener.
 */
class PrivacyPolicyAgreeDialog : BaseFragment() {

    lateinit var binding: DialogPrivacyPolicyBinding

    /** State of the agreement box, flipped by each tap on it. */
    @JvmField
    var checked = false

    /** Set by the first accepted tap, so the consent is stored only once. */
    @JvmField
    var confirmed = false

    /** The running shake of the agreement row, if any. */
    @JvmField
    var shakeAnimator: ValueAnimator? = null

    /** Horizontal shake offsets in pixels, 6dp to either side. */
    @JvmField
    val shakeOffsetStart: Lazy<Float> = lazy { -a_2.r(6).toFloat() }

    @JvmField
    val shakeOffsetEnd: Lazy<Float> = lazy { a_2.r(6).toFloat() }

    private val linkColor: Int = Color.parseColor("#FFA3DBFE")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPrivacyPolicyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        bindContent(context)
        bindAgreement(context)
        binding.agreeCheck.isSelected = checked
        binding.tvCancel.setOnClickListener(PrivacyPolicyAgreeClickListener(this, 0))
        binding.agreeCheck.setOnClickListener(PrivacyPolicyAgreeClickListener(this, 1))
        binding.tvConfirm.setOnClickListener(PrivacyPolicyAgreeClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shakeAnimator?.cancel()
        shakeAnimator = null
    }

    /** The terms and privacy placeholders in the content become links to the legal pages. */
    private fun bindContent(context: Context) {
        val content = context.getString(R.string.privacy_policy_confirm_content)
        val spannable = SpannableString(content)
        addLinks(
            spannable, content, context.getString(R.string.privacy_policy_content_flag1),
            "https://legal.example/common/web/agreement.html", context.getString(R.string.setting_terms_of_use)
        )
        addLinks(
            spannable, content, context.getString(R.string.privacy_policy_content_flag2),
            "https://legal.example/common/web/privacy.html", context.getString(R.string.setting_privacy_policy)
        )
        // Without LinkMovementMethod the spans would never get clicks.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = spannable
    }

    private fun addLinks(spannable: SpannableString, content: String, placeholder: String, url: String, title: String) {
        var start = content.indexOf(placeholder)
        while (start > -1) {
            val end = start + placeholder.length
            spannable.setSpan(PrivacyURLSpan(url, title), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = content.indexOf(placeholder, end)
        }
    }

    /** The ad phrase in the agreement line opens the ad recommendation settings. */
    private fun bindAgreement(context: Context) {
        val text = context.getString(R.string.privacy_policy_agree_check)
        val flag = context.getString(R.string.privacy_policy_agree_ad_flag)
        val start = text.indexOf(flag)
        if (start < 0) return
        val spannable = SpannableString(text)
        val end = start + flag.length
        spannable.setSpan(PrivacyPolicyAgreeLinkSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spannable
    }

    /** Opens the legal page in nav_privacy instead of a browser. */
    inner class PrivacyURLSpan(url: String, val title: String) : URLSpan(url) {

        override fun onClick(widget: View) {
            if (p0_2.h.z(300L)) {
                return
            }
            findNavController().navigateByDirections(
                PrivacyPolicyAgreeDialogDirections.actionPrivacyPolicyFragmentToNavPrivacy(url, title)
            )
        }
    }
}
