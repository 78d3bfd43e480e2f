/*
 * Shows a confirmation page after a camera is unlocked by recording. onCreateView inflates the
 * layout and checks it, and onViewCreated loads the camera's thumbnail, builds a highlighted hint,
 * picks a language-specific tag image and starts a fade. The animators and the navigation listener
 * added in onViewCreated are released again in onDestroyView. Back presses go to the callback
 * registered in onCreate.
 */
package com.prilaren.camcorder.preview

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.FragmentCameraUnlockedBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.utils.ScreenUtils
import app.effects.ResourceUrls

class CameraUnlockedFragment : BaseFragment() {

    lateinit var binding: FragmentCameraUnlockedBinding
    /**
     * Height that keeps a 414:345 width-to-height ratio at full screen width; a 1080-pixel-wide
     * screen gives 1080 / 414 * 345 = 900.
     */
    val scaledHeight = ScreenUtils.getScreenWidth() / 414f * 345f
    val args by navArgs<CameraUnlockedFragmentArgs>()

    /**
     * A plain field without accessors. It is created in onViewCreated and is cancelled and cleared
     * in onDestroyView.
     */
    @JvmField
    var fadeAnimator: ValueAnimator? = null
    /**
     * This class never starts it. It is only cancelled and cleared, both before a new fade begins
     * and when the view is destroyed.
     */
    @JvmField
    var pendingAnimator: ValueAnimator? = null
    val destinationListener = DestinationChangeListener(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started, and it is removed when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, onBackPressed = handleBackNavigation())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_camera_unlocked, container, false)
        // 逐个查找必需的子视图,缺失时抛出带有视图 ID 的异常
        var missingId = R.id.bgView
        // missingId is set before each lookup, so the exception names the first view that is
        // absent. If bgView and clBottomArea exist but clDescription does not, the message names
        // clDescription.
        val bgView = ViewBindings.findChildViewById<View>(view, R.id.bgView)
        if (bgView != null) {
            missingId = R.id.clBottomArea
            val clBottomArea = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clBottomArea)
            if (clBottomArea != null) {
                missingId = R.id.clDescription
                // clDescription is only checked for presence and is not passed into the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.clDescription) != null) {
                    missingId = R.id.ivCameraIcon
                    val ivCameraIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCameraIcon)
                    if (ivCameraIcon != null) {
                        missingId = R.id.ivUnlocked
                        val ivUnlocked = ViewBindings.findChildViewById<ImageView>(view, R.id.ivUnlocked)
                        if (ivUnlocked != null) {
                            missingId = R.id.tvConfirm
                            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm)
                            if (tvConfirm != null) {
                                missingId = R.id.tvTextLine
                                val tvTextLine = ViewBindings.findChildViewById<TextView>(view, R.id.tvTextLine)
                                if (tvTextLine != null) {
                                    val root = view as ConstraintLayout
                                    binding = FragmentCameraUnlockedBinding(
                                        root,
                                        bgView,
                                        clBottomArea,
                                        ivCameraIcon,
                                        ivUnlocked,
                                        tvConfirm,
                                        tvTextLine,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the ID into its
        // "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        // Listeners are removed before cancel() because cancel() calls onAnimationCancel and
        // onAnimationEnd on every attached listener. Otherwise those callbacks would run while the
        // view is being torn down.
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        fadeAnimator = null
        pendingAnimator?.removeAllListeners()
        pendingAnimator?.cancel()
        pendingAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cameraId = args.cameraId
        val camera = CameraManager.findCameraById(cameraId)

        // The full image comes from the remote resource URL, and the bundled asset with the same
        // name is shown as the thumbnail until it arrives.
        Glide
            .with(binding.ivCameraIcon)
            .load(ResourceUrls.getResourceUrl("thumb/camera/${camera.thumb}"))
            .thumbnail(Glide.with(binding.ivCameraIcon).load("file:///android_asset/thumb/camera/${camera.thumb}"))
            .into(binding.ivCameraIcon)

        val cameraName = camera.name.localize()
        // A count above 1 selects the plural hint, so 3 recordings use the _plural string and 0 or
        // 1 use the singular one. Both get the count as text and the camera name.
        val tvTextString =
            if (PopDataStore.instance.recordSuccess > 1) {
                requireContext().getString(R.string.dialog_camera_unlocked_hint_plural, PopDataStore.instance.recordSuccess.toString(), cameraName)
            } else {
                requireContext().getString(R.string.dialog_camera_unlocked_hint, PopDataStore.instance.recordSuccess.toString(), cameraName)
        }

        val spannable = SpannableStringBuilder(tvTextString)
        // indexOf finds only the first occurrence, and the index is used directly, so the
        // formatted hint must contain the camera name.
        val start = spannable.indexOf(cameraName)
        val color = ForegroundColorSpan(Color.parseColor("#A3DBFE"))
        spannable.setSpan(color, start, start+cameraName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val highString = requireContext().getString(R.string.dialog_camera_unlocked_hint_blue)
        // The fixed highlight phrase is searched for in the already formatted text, so it must
        // appear there too. It gets the same light blue.
        val index = spannable.indexOf(highString)

        val color1 = ForegroundColorSpan(Color.parseColor("#A3DBFE"))
        spannable.setSpan(color1, index, index+highString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvTextLine.text = spannable


        // The choice follows the "language" string of the app context. Any value other than "cn"
        // or "hk" falls back to the English image.
        val ivUnlockedIconRes = if(CamApp.context.getString(R.string.language) == "cn"){
            //简体
            R.drawable.icon_tag_unlock_pop_cn
        }else if( CamApp.context.getString(R.string.language) == "hk"){
            //繁体
            R.drawable.icon_tag_unlock_pop_zn
        }else{
            //英文
            R.drawable.icon_tag_unlock_pop_en
        }

        binding.ivUnlocked.setImageResource(ivUnlockedIconRes)

        // Both views get the same listener class, built with different integer arguments.
        binding.bgView.setOnClickListener(CameraUnlockedClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(CameraUnlockedClickListener(this, 1))

        // Any animator left from an earlier call is cancelled before a new one is made, so only
        // one fade runs.
        fadeAnimator?.cancel()
        fadeAnimator = null
        pendingAnimator?.cancel()
        pendingAnimator = null

        // Animates from 0 to 1 over 300 ms. Both listeners receive this fragment and act on the
        // frames and events.
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(CameraUnlockedAnimatorListener(this@CameraUnlockedFragment, 0))
            addListener(CameraUnlockedAnimListener(this@CameraUnlockedFragment, 1))
            duration = 300
            start()
        }

        findNavController().addOnDestinationChangedListener(destinationListener)
    }

}
