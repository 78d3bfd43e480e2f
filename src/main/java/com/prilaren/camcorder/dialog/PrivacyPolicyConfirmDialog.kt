/*
 * Shows a consent screen whose text has two placeholder phrases turned into colored, tappable
 * links, plus Cancel and Confirm buttons. bindSpannableContent builds the styled text once the
 * view exists, and both buttons leave through navigateUp. The only difference between them is that
 * Confirm first sets agreed to true. Tapping a link navigates to a privacy destination, passing
 * that link's URL and title, unless p0_2.h.z(300L) returns true.
 */
package com.prilaren.camcorder.dialog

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
import com.prilaren.camcorder.databinding.DialogPrivacyPolicyConfirmBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.util.ktx.navigateByDirections

class PrivacyPolicyConfirmDialog : BaseFragment() {
	
	private lateinit var binding: DialogPrivacyPolicyConfirmBinding
	/**
	 * The #AARRGGBB format puts FF in the alpha byte, so the color is fully opaque.
	 */
	private val linkColor: Int = Color.parseColor("#FFA3DBFE")
	/**
	 * Written only by confirmActivity, so it stays false if the user cancels or leaves any other
	 * way.
	 */
	@JvmField
	var agreed = false
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The view is inflated without the container, and its root is returned as the fragment's
		// view.
		binding = DialogPrivacyPolicyConfirmBinding.inflate(layoutInflater)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val context = requireContext()
		bindSpannableContent(context)
		binding.tvCancel.setOnClickListener {
			cancelActivity()
		}
		binding.tvConfirm.setOnClickListener {
			confirmActivity()
		}
	}
	
	// Turns every occurrence of the two placeholders into colored links.
	private fun bindSpannableContent(context: Context) {
		val constContent = context.getString(R.string.privacy_policy_confirm_content)
		val placeholder1 = context.getString(R.string.privacy_policy_content_flag1)
		// indexOf returns -1 when the placeholder is absent, so the matching loop below is skipped
		// and that part of the text stays plain.
		var idx1 = constContent.indexOf(placeholder1)
		val placeholder2 = context.getString(R.string.privacy_policy_content_flag2)
		var idx2 = constContent.indexOf(placeholder2)
		try {
			val contentSpannableString = SpannableString(constContent)
			var flagEndIdx = 0
			while (idx1 > -1) {
				// The exclusive end of the current match; for example, a match at index 10 with
				// length 5 gives the span range 10 to 15.
				flagEndIdx = idx1 + placeholder1.length
				contentSpannableString.setSpan(
					PrivacyURLSpan(
						"https://legal.example/common/web/agreement.html",
						context.getString(R.string.setting_terms_of_use)
					),
					idx1,
					flagEndIdx,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				// The color span covers the same range as the link span, so the link text is drawn
				// in linkColor.
				contentSpannableString.setSpan(
					ForegroundColorSpan(linkColor),
					idx1,
					flagEndIdx,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				// The search resumes at the match's end, so each non-overlapping occurrence gets
				// its own pair of spans.
				idx1 = constContent.indexOf(placeholder1, flagEndIdx)
			}
			// Same pass for the second placeholder, linked to the privacy page with its own title.
			while (idx2 > -1) {
				flagEndIdx = idx2 + placeholder2.length
				contentSpannableString.setSpan(
					PrivacyURLSpan(
						"https://legal.example/common/web/privacy.html",
						context.getString(R.string.setting_privacy_policy)
					),
					idx2,
					flagEndIdx,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				contentSpannableString.setSpan(
					ForegroundColorSpan(linkColor),
					idx2,
					flagEndIdx,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				idx2 = constContent.indexOf(placeholder2, flagEndIdx)
			}
			// Without LinkMovementMethod, taps on the TextView are not passed to the spans'
			// onClick.
			binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
			binding.tvContent.text = contentSpannableString
		} catch (e: Exception) {
			// Text and movement method are set only after both loops, so a failure leaves
			// tvContent unchanged.
			e.printStackTrace()
		}
	}
	
	private fun confirmActivity() {
		agreed = true
		cancelActivity()
	}
	
	private fun cancelActivity() {
		// Both buttons close the screen this way; callers can tell the outcome only from agreed.
		findNavController().navigateUp()
	}
	
	/**
	 * Declared inner so onClick can reach the fragment's findNavController; the URL goes to
	 * URLSpan and title is kept for navigation.
	 */
	inner class PrivacyURLSpan(
		url: String,
		val title: String
	) : URLSpan(url) {
		
		override fun onClick(widget: View) {
			// Returns without navigating when this check is true.
			if (p0_2.h.z(300L)) {
				return
			}
			val url = this.url
			// onClick is overridden without calling super, so the link opens an in-app destination
			// instead of URLSpan's default handling.
			findNavController().navigateByDirections(
				PrivacyPolicyConfirmDialogDirections.actionPrivacyPolicyConfirmDialogToNavPrivacy(url, title)
			)
		}
		
	}
	
}
