/*
 * Shows a web page in a dialog: newInstance stores a type and a URL in the arguments, and
 * onCreateView builds a bare WebView that loads the stored URL.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Dialog holding only a web view that loads the page given to newInstance.
 */
class SettingWebFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = WebView(requireContext())
        // requireArguments throws when the fragment has no arguments, so create it through
        // newInstance rather than the plain constructor.
        webView.loadUrl(requireArguments().getString(KEY_URL, ""))
        return webView
    }

    companion object {
        const val TAG = "SettingWebFragment"
        const val WEB_TYPE_PRIVACY = 0
        const val WEB_TYPE_TERMS = 1
        private const val KEY_TYPE = "web_type"
        private const val KEY_URL = "web_url"

        fun newInstance(type: Int, url: String): SettingWebFragment =
            SettingWebFragment().apply { arguments = bundleOf(KEY_TYPE to type, KEY_URL to url) }
    }
}
