/*
 * Lays out a loading screen inside this view, gives its root a click listener at construction, and
 * on show makes itself visible and starts an animation on the loading image.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.camcorder.databinding.ViewFullLoadingBinding
import com.prilaren.camcorder.dialog.ClassInitClickListener

class FullLoadingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Built only on the first show() call, then the same Animation is reused.
     */
    private val loadingAnim: Lazy<Animation> = lazy(RotateAnimationSupplier(context))
    private val loadingAnimation: Animation
        get() = loadingAnim.value

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    val binding: ViewFullLoadingBinding =
        ViewFullLoadingBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        binding.root.setOnClickListener(
            ClassInitClickListener(5)
        )
    }

    fun show() {
        this.visibility = View.VISIBLE
        binding.ivLoading.startAnimation(loadingAnimation)
    }
}
