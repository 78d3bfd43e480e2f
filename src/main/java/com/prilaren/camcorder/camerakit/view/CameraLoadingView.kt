/*
 * Shows a camera loading screen: the constructor inflates view_camera_loading, checks that its
 * required child views exist, then either plays a PAG animation inside flPAGContainer or fades in
 * the ivOpenSwitch image. The PAG view is built on first use and cached in pagView, and
 * onDetachedFromWindow cancels the fade, releases that cache and empties the container.
 */
package com.prilaren.camcorder.camerakit.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.ViewCameraLoadingBinding
import pag.PagContainerView

class CameraLoadingView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    var fadeAnimator: ObjectAnimator? = null
    var pagView: PagContainerView? = null

    val binding: ViewCameraLoadingBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand and later cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_camera_loading, this, false)
        addView(view)

        // Bind the inflated layout, remembering which required view was missing
        var missingId = R.id.flPAGContainer
        // Each step sets missingId before its lookup, so a failure reports the first absent ID; if
        // guideline_top_icon is missing, missingId stays at that ID and openSwitch stays null.
        val pagContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flPAGContainer)
        var openSwitch: ImageView? = null
        if (pagContainer != null) {
            missingId = R.id.guideline_switch
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_switch) != null) {
                missingId = R.id.guideline_top_icon
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_top_icon) != null) {
                    missingId = R.id.ivBg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivBg) != null) {
                        missingId = R.id.ivOpenSwitch
                        openSwitch = ViewBindings.findChildViewById<ImageView>(view, R.id.ivOpenSwitch)
                    }
                }
            }
        }
        // Checking both values lets them be passed as non-null; the guidelines and ivBg are only
        // checked, never stored.
        if (pagContainer == null || openSwitch == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ViewCameraLoadingBinding(view as ConstraintLayout, pagContainer, openSwitch)

        // When kotlin.jvm.internal.l_2.g() returns true the PAG animation runs; otherwise the open
        // switch fades in.
        if (kotlin.jvm.internal.l_2.g()) {
            getPAGView().startAnimation()
        } else {
            fadeAnimator?.cancel()
            fadeAnimator = null

            fadeAnimator = ObjectAnimator.ofFloat(openSwitch, "alpha", 0f, 1f).apply {
                // 29 * 30 gives an 870 ms fade from transparent to opaque.
                duration = 29 * 30L
                start()
            }
        }
    }

    private fun getPAGPath(): String {
        return "assets://" + "pag/camera_loading/open_button.pag"
    }

    /**
     * Reuses the cached view; otherwise creates one that fills flPAGContainer, loads the asset
     * path and caches it.
     */
    private fun getPAGView(): PagContainerView {
        val pagView = pagView
        if (pagView != null) {
            return pagView
        } else {
            val newPagView = PagContainerView(context)
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.flPAGContainer.addView(newPagView, lp)
            newPagView.setPathAsync(getPAGPath(), 1)
            this.pagView = newPagView
            return newPagView
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        fadeAnimator?.cancel()
        fadeAnimator = null

        // 释放 pagView
        pagView?.releaseCache()
        pagView = null
        binding.flPAGContainer.removeAllViews()
    }
}
