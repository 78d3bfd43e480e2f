/*
 * Share dialog whose content panel slides up from below when the view is created. The
 * integer-tagged listeners handle clicks on save, share, back and the root view, plus touches on
 * the panel. When asked, it slides the panel back down. It can also render a fixed 640 by 850
 * share card off-screen into a bitmap and hand it to a background task. Both slide animations
 * share the animator field, so each new one cancels the last, and both use one lazily loaded
 * interpolator.
 */
package com.prilaren.camcorder.setting

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.FrameLayout
import app.ads.ShareAnimatorListener
import app.album.TaskRunnable
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.view.ViewTouchListener
import com.prilaren.camcorder.databinding.DialogShareBinding
import com.prilaren.camcorder.databinding.ViewSettingShareImageToSaveBinding
import com.prilaren.utils.ThreadUtil

class ShareDialog : BaseDialogFragment() {

    lateinit var binding: DialogShareBinding
    private var interpolator: Interpolator? = null
    @JvmField
    var animator: ObjectAnimator? = null
    var lastTouchY = -1f

    /**
     * Loads the fast-out-slow-in interpolator on first call and caches it for reuse. This needs
     * the fragment attached, because of requireContext.
     */
    fun getInterpolator(): Interpolator {
        return interpolator ?: AnimationUtils.loadInterpolator(
            requireContext(),
            androidx.appcompat.R.interpolator.fast_out_slow_in
        ).also {
            interpolator = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.dialog_share, container, false).apply {
        binding = DialogShareBinding.bind(this)

        analytics.EventLogger.logEvent("设置页_分享应用")

        // animation
        animator?.cancel()
        // Starts the panel below its resting position and animates translationY to 0 over 300 ms.
        animator = ObjectAnimator.ofFloat(binding.shareContainer, "translationY", a_2.r(500).toFloat(), 0f)
            .apply {
                duration = 300
                interpolator = this@ShareDialog.getInterpolator()
                start()
            }

        // One listener class serves all these views. The integer passed with the dialog tells the
        // instances apart.
        binding.imgSave.setOnClickListener(ShareDialogClickListener(this@ShareDialog, 0))
        binding.imgShare.setOnClickListener(ShareDialogClickListener(this@ShareDialog, 1))
        binding.menuBack.setOnClickListener(ShareDialogClickListener(this@ShareDialog, 3))
        binding.root.setOnClickListener(ShareDialogClickListener(this@ShareDialog, 2))
        binding.shareContainer.setOnTouchListener(ViewTouchListener(this@ShareDialog, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancelling, because cancel also fires end callbacks, and
        // these must not reach a dialog whose views are gone.
        animator?.let {
            it.removeAllListeners()
            animator?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
    }

    fun captureShareImage() {
        val shareView = ViewSettingShareImageToSaveBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).root
        // Lay the share card out off-screen so it can be drawn into a bitmap
        val wrapLayout = FrameLayout(requireContext()).apply {
            // The card gets a fixed 640 by 850 size, the same as the bitmap below, so the whole
            // card fits the bitmap.
            addView(
                shareView, ViewGroup.LayoutParams(
                    640,
                    850
                )
            )

            // Measure and layout must run before draw, because a view that was never laid out has
            // zero size and draws nothing.
            measure(640, 850)
            layout(0, 0, 640, 850)
        }
        val bitmap = Bitmap.createBitmap(
            640,
            850,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The white fill comes first, so transparent parts of the card come out white rather than
        // transparent in the ARGB_8888 bitmap.
        canvas.drawColor(Color.WHITE)

        shareView.draw(canvas)

        // Drawing happens on the calling thread. Only the finished bitmap is passed, with this
        // dialog, to the background task.
        ThreadUtil.runInBackground(
            TaskRunnable(
                15,
                bitmap,
                this
            )
        )
    }

    fun animateContentOut() {
        animator?.cancel()
        // The panel slides from its current translationY, so interrupting the entry animation
        // causes no jump. It moves down by its own height to leave the view, and the added
        // listener is attached only to this run.
        animator = ObjectAnimator.ofFloat(binding.shareContainer, "translationY", binding.shareContainer.translationY, binding.shareContainer.height.toFloat())
            .apply {
                duration = 300
                interpolator = this@ShareDialog.getInterpolator()
                addListener(ShareAnimatorListener(this@ShareDialog, 5))
                start()
            }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
