/*
 * Shows a camera sample page for the cameraId navigation argument. It logs entry events, inflates
 * the binding, then runs InitPagViewCoroutine once the view exists. applyPreviewConfig looks up
 * that id's config and leaves the screen if none exists. Otherwise it registers
 * InitPagLifecycleObserver so the pag view plays and pauses with the view lifecycle, then sets the
 * thumb, colours, texts and guide margins. The enter transition stays postponed until that styling
 * reaches its wait step, and onDestroyView pauses and detaches the pag view.
 */
package com.prilaren.camcorder.preview

import analytics.EventLogger
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.camcorder.databinding.FragmentCameraPreviewBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CameraPreviewFragment : BaseFragment() {

    // navigation arguments
    val args: CameraPreviewFragmentArgs by navArgs()
    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentCameraPreviewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // event
        EventLogger.logEvent("样图页_进入_首次")
        // These are logged in onCreate, so a recreated fragment logs them again.
        EventLogger.logEvent("样图页_${args.cameraId}_首次")

        // back press
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_camera_preview, container, false)
        binding = FragmentCameraPreviewBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // pag view clean
        binding.pag.pause()
        // The pag view is paused first so it stops playing before it leaves the hierarchy.
        binding.root.removeView(binding.pag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is held until applyPreviewConfig calls startPostponedEnterTransition; a missing
        // config returns before that call.
        postponeEnterTransition()

        // The work is scoped to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            InitPagViewCoroutine(this@CameraPreviewFragment).run()
        }

    }


    companion object {

        // apply config to init views and start loading jobs...
        @JvmStatic
        suspend fun applyPreviewConfig(fragment: CameraPreviewFragment) {
            val config = PreviewConfigRepository.instance
                .getConfigById(fragment.args.cameraId)

            // For an unknown id nothing is styled and the transition start below is skipped.
            if (config == null) {
                fragment.findNavController().navigateUp()
                return
            }

            // start the loading job
            val loadingJob = coroutineScope {
                // coroutineScope only returns after this child finishes, so the observer is
                // registered before the thumb loads. An observer added to an already resumed
                // lifecycle receives onResume at once and starts playback.
                launch {
                    // set up the pag view
                    fragment.viewLifecycleOwner.lifecycle.addObserver(
                        InitPagLifecycleObserver(fragment)
                    )
                }
            }

            // 1. init the camera thumb
            val requestManager = Glide.with(fragment.requireContext())
            d5_2.u(requestManager, "thumb/camera/${config.thumb}")
                .into(fragment.binding.cameraThumb)

            // 2. init text color
            val textColor = Color.parseColor(config.textColor)
            fragment.binding.textDescription.setTextColor(textColor)
            fragment.binding.textTag1.setTextColor(textColor)
            fragment.binding.textTag2.setTextColor(textColor)
            fragment.binding.textTag3.setTextColor(textColor)

            // 3. init tear section
            val colorAlpha100 = Color.parseColor(config.tearColor1)
            fragment.binding.textTear1.setTextColor(colorAlpha100)
            fragment.binding.textTear2.setTextColor(colorAlpha100)

            // The second and third tear colours only feed the shadows: textTear1 casts upward (dy
            // -0.5) and textTear2 downward (dy 0.5), both with a 0.5 radius.
            val colorAlpha33 = Color.parseColor(config.tearColor2)
            fragment.binding.textTear1.setShadowLayer(0.5f, 0f, -0.5f, colorAlpha33)
            val colorAlpha0 = Color.parseColor(config.tearColor3)
            fragment.binding.textTear2.setShadowLayer(0.5f, 0f, 0.5f, colorAlpha0)

            // 4. wait for loading
            loadingJob.join()
            // This runs only after the colours are set, so the page appears already coloured; the
            // texts are filled in afterwards.
            fragment.startPostponedEnterTransition()

            // 5. description and tags
            fragment.binding.textDescription.text = config.desc.localize()
            fragment.binding.textTag1.text = config.tag1.localize()
            fragment.binding.textTag2.text = config.tag2.localize()
            fragment.binding.textTag3.text = config.tag3.localize()

            // 6. guide point margin, scaled by screen width
            ScreenUtils.getScreenWidth().toFloat().let {
                (10 * 2.625f * (it / 1078.875f)).toInt()
            }.let { margin ->
                fragment.binding.guidePoint1.updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = margin }
                // All three points get the same margin. For example, a 1080-pixel-wide screen
                // gives 26.25 × 1080 / 1078.875 ≈ 26.28, which toInt truncates to 26.
                fragment.binding.guidePoint2.updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = margin }
                fragment.binding.guidePoint3.updateLayoutParams<ConstraintLayout.LayoutParams> { bottomMargin = margin }
            }

        }
    }
}
