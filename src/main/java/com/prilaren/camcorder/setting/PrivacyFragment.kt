/*
 * Shows a titled web page inside a dialog fragment, taking the URL and the title from navigation
 * arguments. onCreateView binds the layout and builds a WebView in code inside the frame
 * container. onViewCreated then sets the title and loads the URL, and onDestroyView clears and
 * destroys that WebView. If building the WebView fails in a release build, webView stays null, so
 * the later load and cleanup steps do nothing.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.databinding.FragmentAgreementPrivacyBinding
import webview.SimpleWebViewClient

class PrivacyFragment : BaseDialogFragment() {

    lateinit var binding: FragmentAgreementPrivacyBinding
    /**
     * Resolved lazily from the fragment's arguments; the first read happens in onViewCreated.
     */
    private val args: PrivacyFragmentArgs by navArgs()
    /**
     * Non-null only after the WebView was built and added in onCreateView.
     */
    var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_agreement_privacy, container, false)
        // Look up the layout's views; the first missing required one is reported by name.
        var missingId = R.id.flContainer
        run {
            val flContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.flContainer) ?: return@run
            missingId = R.id.icon_back
            val iconBack =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_back) ?: return@run
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: return@run
            binding = FragmentAgreementPrivacyBinding(rootView as ConstraintLayout, flContainer, iconBack, title)

            iconBack.setOnClickListener(androidx.navigation.b(this, 12))

            try {
                // Building the WebView inside try lets a construction failure be caught, so the
                // dialog can still open without web content.
                val view = WebView(requireContext())
                // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
                binding.flContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
                with(view.settings) {
                    javaScriptEnabled = true
                }
                view.webViewClient = SimpleWebViewClient(this, 3)
                webView = view
            } catch (e: Exception) {
                e.printStackTrace()
                // Debug builds rethrow so the failure surfaces; release builds only log it.
                if (CamApp.isDebugBuild) throw e
            }

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Skipped entirely when no WebView was built. History and cache are cleared before
            // destroy, and the container is emptied afterwards.
            webView?.apply {
                clearHistory()
                clearCache(true)
                destroy()
                binding.flContainer.removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val policyUrl = args.privacyUrl
        val titleString = args.title
        binding.title.setText(titleString)
        try {
            // The safe call skips loading when the WebView could not be created.
            webView?.loadUrl(policyUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
