/*
 * Splash screen that inflates fragment_splash and only checks that guideline_y_logo is present.
 * Once the view exists, it runs SplashNavigationCoroutine in the view's lifecycle scope to decide
 * where to go next.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SplashFragment : BaseFragment() {

    val cameraViewModel by activityViewModels<CameraVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent the root gets no parent layout params, and the fragment manager
        // attaches the returned view.
        val inflate = inflater.inflate(R.layout.fragment_splash, null, false)
        // The guideline is checked but not kept; a layout without it fails with the resource name
        // in the exception message.
        if (ViewBindings.findChildViewById<Guideline>(inflate, R.id.guideline_y_logo) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.guideline_y_logo
                    )
                }"
            )
        }
        // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
        val constraintLayout = inflate as ConstraintLayout
        return constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view's lifecycle scope, so the navigation is cancelled if the view is
        // destroyed first.
        // The intro once for the default camera, else the home overlay (SplashNavigationCoroutine).
        viewLifecycleOwner.lifecycleScope.launch {
            SplashNavigationCoroutine(this@SplashFragment).run()
        }
    }

}
