/*
 * Intro screen that builds its binding by hand around a LottieAnimationView. It picks one of two
 * animation assets from the app's language string, plays it, and attaches a SwitchAnimatorListener
 * to the animation. The binding is only assigned in onCreateView. Both onViewCreated and
 * onDestroyView read it, so they depend on onCreateView having run first.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.databinding.FragmentIntroBinding
import com.prilaren.camcorder.fragment.BaseFragment

@StabilityInferred(parameters = 0)
class IntroFragment : BaseFragment() {

    lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent the layout's root gets no parent layout params, and the fragment
        // manager attaches the returned view itself.
        val inflate = inflater.inflate(R.layout.fragment_intro, null, false)
        // Fails fast with the resource name in the message if the layout has no R.id.lottie child.
        val lottie = ViewBindings.findChildViewById<LottieAnimationView>(inflate, R.id.lottie)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(
                        R.id.lottie
                    )
                }"
            )
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val view = inflate as ConstraintLayout
        binding = FragmentIntroBinding(view, lottie)
        return view
    }

    override fun onDestroyView() {
        val lottieView = binding.lottie

        // Detaches the animation view from the root before the base class tears the view down.
        binding.rootView.removeView(lottieView)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the language values "cn" and "hk" select data.json, and every other value falls
        // back to data_en.json.
        if (CamApp.context.getString(R.string.language) == "cn" || CamApp.context.getString(R.string.language) == "hk") {
            binding.lottie.setAnimation("lottie/intro/data.json")
        } else {
            binding.lottie.setAnimation("lottie/intro/data_en.json")
        }

        binding.lottie.addAnimatorListener(SwitchAnimatorListener(this, 1))
        binding.lottie.playAnimation()
    }

}
