/*
 * Base dialog for restore results. It inflates one shared layout, wires the cancel, confirm,
 * contact and checkbox handlers, and builds an agreement sentence whose two highlighted phrases
 * open the terms of use and privacy policy pages. Subclasses call super.onViewCreated first, then
 * change texts and call hideContactViews or showAgreement, both of which rely on the binding
 * created here. agreementEnabled mirrors the checkbox selection, and subclasses test it before
 * navigating on. The dialog dismisses itself when the hosting activity stops.
 */
package com.prilaren.camcorder.dialog.restore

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
import androidx.core.graphics.toColorInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.DialogRestoreFailedBinding
import com.prilaren.camcorder.setting.BaseDialogFragment
import com.prilaren.camcorder.util.ktx.navigateByDirections

open class RestoreFailedDialog: BaseDialogFragment() {
    lateinit var binding: DialogRestoreFailedBinding

    var animator: ValueAnimator? = null

    /**
     * Starts true to match the checkbox, which onViewCreated selects.
     */
    var agreementEnabled = true

    protected fun hideContactViews() {
        binding.contactIcon.visibility = View.GONE
        binding.contactText.visibility = View.GONE
    }

    protected fun showAgreement() {
        binding.tvAgreement.visibility = View.VISIBLE
        binding.ivAgreeCheckbox.visibility = View.VISIBLE
        binding.textWechat.setText(R.string.setting_item_wx_login)
        binding.iconWechat.visibility = View.VISIBLE
        // Subclasses call this after onViewCreated, so this navigate-up block for confirm comes
        // after the dismiss block given there.
        ya.d(binding.confirm) {
            findNavController().navigateUp()
        }
    }

    /**
     * Each value is computed once, on first access; lazyFirst negates the float of a_2.r(6), while
     * lazySecond keeps its sign.
     */
    val lazyFirst = lazy {
        -a_2.r(6).toFloat()
    }
    val lazySecond: Lazy<Float> = lazy {
        a_2.r(6).toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment is detached, in which case no stop observer is added.
        val activityLifecycle = activity?.lifecycle
        val stopObserver = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // The check keeps a stop that arrives after the fragment is removed from calling
                // dismiss.
                if (isAdded) {
                    dismiss()
                }
            }
        }
        activityLifecycle?.addObserver(stopObserver)
        // Removing the observer when this fragment is destroyed keeps the activity from holding it
        // after the dialog is gone.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activityLifecycle?.removeObserver(stopObserver)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRestoreFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ya.d(binding.cancel) {
            dismiss()
        }
        binding.cancel.setText(R.string.cancel)
        ya.d(binding.confirm) {
            dismiss()
        }
        ya.d(binding.contactText) {
            ContextUtils.copy(Constant.FACEBOOK_PAGE)
        }
        ya.d(binding.ivAgreeCheckbox) {
            // The selection is set to the inverse before the flag flips, so the two stay equal:
            // from true and selected, a tap gives false and unselected, and the next tap gives
            // true again.
            binding.ivAgreeCheckbox.isSelected = !agreementEnabled
            agreementEnabled = !agreementEnabled
        }
        binding.ivAgreeCheckbox.isSelected = true

        // Without a context, the handlers above stay wired but the agreement text keeps its
        // inflated content.
        val context = context ?: return
        val startAgreement = context.getString(R.string.restore_dialog_agreement_text)
        val linkTexts = arrayOf(
            context.getString(R.string.restore_dialog_agreement_highlight_1),
            context.getString(R.string.restore_dialog_agreement_highlight_2),
        )
        val ssb = SpannableStringBuilder(startAgreement)
        linkTexts.forEachIndexed { linkIndex, linkText ->
            val start = startAgreement.indexOf(linkText)
            if (start < 0) return@forEachIndexed
            val end = start + linkText.length
            // onClick is overridden, so a tap navigates inside the app instead of opening the
            // span's own URL. Index 0 opens the terms of use page, and any other index opens the
            // privacy policy.
            ssb.setSpan(object : URLSpan(startAgreement) {
                override fun onClick(widget: View) {
                    if (linkIndex == 0) {
                        findNavController().navigateByDirections(RestoreFailedDialogDirections.actionRestoreFailedDialogToNavPrivacy(
                            "https://res.app.example/common/web/agreement_OldReel.html",
                            context.getString(R.string.setting_terms_of_use))
                        )
                    } else {
                        findNavController().navigateByDirections(RestoreFailedDialogDirections.actionRestoreFailedDialogToNavPrivacy(
                            "https://res.app.example/common/web/privacy_OldReel.html",
                            context.getString(R.string.setting_privacy_policy)))
                    }
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan("#A3DBFE".toColorInt()),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAgreement.text = ssb
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight color
        // hides the pressed-state highlight.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }
}
