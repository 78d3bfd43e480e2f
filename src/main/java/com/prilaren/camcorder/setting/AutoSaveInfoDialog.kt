/*
 * Shows an information dialog about auto save with an OK button that closes it. onCreateView
 * checks the content, title and OK views and binds content and OK. onViewCreated wires the button.
 * When the highlight string occurs in the body string, it replaces the content text with a copy in
 * which that phrase is colored.
 */
package com.prilaren.camcorder.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.databinding.DialogAutoSaveInfoBinding

class AutoSaveInfoDialog : BaseDialogFragment() {
    private lateinit var binding: DialogAutoSaveInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_auto_save_info, container, false)
        // bind the views, reporting the first required id that is missing
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
        if (content != null) {
            missingId = R.id.title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                missingId = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                if (tvOk != null) {
                    val root = view as ConstraintLayout
                    binding = DialogAutoSaveInfoBinding(root, content, tvOk)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ya.d receives the OK view and a block that pops this dialog off the navigation stack.
        ya.d(binding.tvOk) {
            findNavController().navigateUp()
        }
        val highlightText =
            requireContext().getString(R.string.setting_auto_save_info_content_highlight)
        val spannable = SpannableStringBuilder(
            requireContext().getString(R.string.setting_auto_save_info_content)
        )
        // The search is case-sensitive from index 0, so only the first occurrence is colored. For
        // example, body "Saved to Photos automatically" with highlight "Photos" gives startIndex 9
        // and a span over 9..15.
        val startIndex = spannable.indexOf(highlightText, 0, false)
        // When the phrase is absent, indexOf returns -1 and the content keeps the text from the
        // layout.
        if (startIndex > -1) {
            val color = Color.parseColor("#A3DBFE")
            val colorSpan = ForegroundColorSpan(color)
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the colored range
            // and text inserted at the end does not.
            spannable.setSpan(
                colorSpan,
                startIndex,
                startIndex + highlightText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.content.text = spannable
        }

    }
}
