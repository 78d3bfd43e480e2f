/*
 * Shows a login prompt with a cancel action, a login button, an agreement checkbox and an
 * agreement sentence whose two highlighted phrases open the terms and privacy pages. The login
 * button either calls userViewModel.clickLoginByGoogle and closes, or, when the bridge flag
 * exportPrivacyReState is set, first opens a confirmation dialog. That dialog receives
 * agreementHelper and loginTypeHelper, and login happens only if it reports back through
 * agreementHelper.
 */
package com.prilaren.camcorder.setting

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.channel.ChannelHub
import com.prilaren.camcorder.databinding.DialogLoginHintBinding
import com.prilaren.camcorder.purchase.UserVM
import com.prilaren.camcorder.util.ktx.navigateByDirections
import java.util.function.BiConsumer
import java.util.function.Supplier

class LoginHintDialog : BaseDialogFragment() {
    /**
     * Starts checked. Each checkbox tap flips it and keeps the checkbox's selected state in step.
     */
    var agreeChecked = true
    lateinit var binding: DialogLoginHintBinding
    var animator: ValueAnimator? = null
    /**
     * Scoped to the activity, so this dialog and the screens behind it share one UserVM.
     */
    val userViewModel by activityViewModels<UserVM>()

    /** Offsets of the agreement row's shake, 6dp to either side. */
    val shakeFirstOffset: Lazy<Float> = lazy { -a_2.r(6).toFloat() }
    val shakeSecondOffset: Lazy<Float> = lazy { a_2.r(6).toFloat() }

    /**
     * Passed to the confirmation dialog. When confirmAllowed is true, it starts the Google login
     * and pops this dialog. Otherwise it dismisses only when the back stack has more than two
     * entries: with three entries dismiss runs, with two nothing happens. Being lazy, it is
     * created once and the same instance goes to each confirmation.
     */
    private val agreementHelper by lazy {
        BiConsumer<Boolean, Boolean> { confirmAllowed, isToday ->
            if (confirmAllowed) {
                userViewModel.clickLoginByGoogle()
                findNavController().navigateUp()
            } else {
                if (findNavController().currentBackStack.value.size > 2) {
                    dismiss()
                }
            }
        }
    }
    private val loginTypeHelper by lazy {
        // Supplies the constant 5 each time it is asked.
        Supplier<Int> {
            5
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_login_hint, container, false)
        // bind the views, reporting the first required id that is missing
        var missingId = R.id.cl_wx_login
        val clWxLogin = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_wx_login)
        if (clWxLogin != null) {
            missingId = R.id.iv_agree_checkbox
            val ivAgreeCheckbox = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_agree_checkbox)
            if (ivAgreeCheckbox != null) {
                missingId = R.id.iv_remind
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_remind) != null) {
                    missingId = R.id.iv_wechat
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_wechat) != null) {
                        missingId = R.id.tv_agreement
                        val tvAgreement = ViewBindings.findChildViewById<TextView>(view, R.id.tv_agreement)
                        if (tvAgreement != null) {
                            missingId = R.id.tv_cancel
                            val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                            if (tvCancel != null) {
                                missingId = R.id.tv_content
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                                    missingId = R.id.tv_title
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                        missingId = R.id.tv_wx_login
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_wx_login) != null) {
                                            val root = view as ConstraintLayout
                                            binding = DialogLoginHintBinding(
                                                root, clWxLogin,
                                                ivAgreeCheckbox, tvAgreement, tvCancel
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ya.d(binding.tvCancel) {
            findNavController().navigateUp()
        }
        ya.d(binding.clWxLogin) {
            // The flag is read at click time, so a change to it applies from the next tap.
            if (ChannelHub.instance.bridge.exportPrivacyReState) {
                findNavController().navigateByDirections(
                    LoginHintDialogDirections.actionLoginHintDialogToUserAgreementPolicyConfirmDialog(
                        agreementHelper,
                        loginTypeHelper
                    )
                )
            } else {
                userViewModel.clickLoginByGoogle()
                findNavController().navigateUp()
            }
        }
        ya.d(binding.ivAgreeCheckbox) {
            agreeChecked = !agreeChecked
            binding.ivAgreeCheckbox.isSelected = agreeChecked
        }
        // Sets the checkbox's state before any tap, matching agreeChecked's starting value.
        binding.ivAgreeCheckbox.isSelected = agreeChecked
        val content = requireContext().getString(R.string.restore_dialog_agreement_text)
        val highlights = arrayOf(
            requireContext().getString(R.string.restore_dialog_agreement_highlight_1),
            requireContext().getString(R.string.restore_dialog_agreement_highlight_2),
        )
        val spannable = SpannableStringBuilder(content)
        // clickIndex advances even when a phrase is skipped, so index always matches the position
        // in highlights: 0 opens the terms of use and 1 opens the privacy policy.
        var clickIndex = 0
        for (highlight in highlights) {
            // Copied into a val so each span's onClick keeps its own number and not the counter's
            // final value, which a captured var would share.
            val index = clickIndex
            clickIndex++
            val startIndex = content.indexOf(highlight, 0, false)
            // The search runs on content from index 0 and is case-sensitive, so only the first
            // occurrence of each phrase is styled. A phrase that is not found gets no spans.
            if (startIndex < 0) {
                continue
            }
            val endIndex = startIndex + highlight.length
            // onClick is overridden, so a tap navigates inside the app to the privacy destination
            // with a page address and a localized title, and does not open the span's URL.
            spannable.setSpan(
                object : URLSpan(content) {
                    override fun onClick(widget: View) {
                        if (index == 0) {
                            //Terms Of Use
                            findNavController().navigateByDirections(
                                LoginHintDialogDirections.actionLoginHintDialogToNavPrivacy(
                                    "https://res.app-docs.example/common/web/agreement.html",
                                    requireContext().getString(R.string.setting_terms_of_use)
                                )
                            )
                        } else {
                            findNavController().navigateByDirections(
                                LoginHintDialogDirections.actionLoginHintDialogToNavPrivacy(
                                    "https://res.app-docs.example/common/web/privacy.html",
                                    requireContext().getString(R.string.setting_privacy_policy)
                                )
                            )
                        }
                    }

                }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Uses the same range as the click span. For example, a 12-character phrase at 30 is
            // colored over 30..42.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#A3DBFE")),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAgreement.text = spannable
        // LinkMovementMethod routes taps to the URLSpans. The transparent highlightColor keeps a
        // pressed phrase from being tinted.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }
}
