/*
 * Shows the membership-service page: a back button, a text built from the current product and
 * lifetime-price values, and a full-screen loading view. onViewCreated builds the text once, makes
 * the cancel-subscription phrase in it clickable and white, and starts coroutines on the view
 * lifecycle. The extra delay coroutine starts only when the product value is empty. hideLoading is
 * the static way to hide the loading view and stop its animation, and it needs the binding set in
 * onCreateView.
 */
package com.prilaren.camcorder.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.databinding.FragmentMemberServiceBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.PurchaseManager
import com.prilaren.camcorder.view.FullLoadingView
import kotlinx.coroutines.launch

class MemberServiceFragment : BaseFragment() {
    /**
     * Assigned only when all four required views are found in onCreateView.
     */
    lateinit var binding: FragmentMemberServiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params do not come from container.
        val view = inflater.inflate(R.layout.fragment_member_service, null, false)
        // bind the views, reporting the first required id that is missing
        var missingId = R.id.full_loading
        val fullLoading = ViewBindings.findChildViewById<FullLoadingView>(view, R.id.full_loading)
        if (fullLoading != null) {
            missingId = R.id.icon_back
            val iconBack = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_back)
            if (iconBack != null) {
                missingId = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                    missingId = R.id.tv_member_service
                    val tvMemberService = ViewBindings.findChildViewById<TextView>(view, R.id.tv_member_service)
                    if (tvMemberService != null) {
                        // The binding keeps the loading view, back icon and member text. title is
                        // only checked.
                        val root = view as ConstraintLayout
                        binding = FragmentMemberServiceBinding(root, fullLoading, iconBack, tvMemberService)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ya.d(binding.iconBack) {
            findNavController().navigateUp()
        }
        // Runs before the coroutines start, so the page first shows text built from the values the
        // flows hold right now.
        setUpMemberText()
        // For a product value of "" this launches MemberServiceDelayCoroutine. Both coroutines use
        // viewLifecycleOwner's scope, so they are cancelled when the view is destroyed, even if
        // the fragment itself lives on.
        if ((PurchaseRepositoryProvider.instance.productFlow.value as CharSequence).isEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(block = MemberServiceDelayCoroutine(this@MemberServiceFragment))
        }
        // Launched on every view creation, whatever the product value.
        viewLifecycleOwner.lifecycleScope.launch(block = MemberServiceLaunchCoroutine(this@MemberServiceFragment))
    }

    fun setUpMemberText() {
        // member_service_gp is formatted with two arguments: the product value first, then the
        // lifetime price.
        val memberText = getString(
            R.string.member_service_gp,
            PurchaseRepositoryProvider.instance.productFlow.value,
            PurchaseManager.lifetimePriceFlow.value
        )
        val cancelText = getString(R.string.member_service_cancel_subscription)
        // The search is case-sensitive. If the localized cancel phrase is not in the formatted
        // text, no spans are added and tvMemberService keeps its layout text.
        val cancelIndex = memberText.indexOf(cancelText, 0, false)
        if (cancelIndex == -1) {
            return
        }
        val spannable = SpannableString(memberText)
        // Both spans cover the same range, from cancelIndex to cancelIndex plus the phrase length.
        // For example, a 19-character phrase found at 120 covers 120..139.
        spannable.setSpan(
            MemberServiceLinkSpan(this),
            cancelIndex,
            cancelIndex + cancelText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            cancelIndex,
            cancelIndex + cancelText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvMemberService.text = spannable
        binding.tvMemberService.isClickable = true
        // LinkMovementMethod passes taps on the text to any ClickableSpan inside it.
        binding.tvMemberService.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        const val STYLE_FLAG = 0
        /**
         * Static, so code that holds only the fragment can hide the loading view. It throws if
         * called before binding is set. Inside apply, binding resolves to the loading view's own
         * binding, and the animation on its ivLoading is cleared.
         */
        @JvmStatic
        fun hideLoading(fragment: MemberServiceFragment) {
            //隐藏全局loading
            fragment.binding.fullLoading.apply {
                visibility = View.GONE
                binding.ivLoading.clearAnimation()
            }
        }
    }
}
