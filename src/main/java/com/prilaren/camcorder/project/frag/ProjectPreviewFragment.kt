/*
 * Shows the projects held by the activity-scoped ProjectPreviewVM in a swipeable pager, with back,
 * delete, save, share and capture actions in a bottom bar. On view creation it leaves at once when
 * there are no items; otherwise it binds the adapter, starts the preview collectors and wires each
 * button to a handler. Page changes write selectedIndex in the view model, and a collector on that
 * flow swaps the camera name and thumbnail to match the new item. Lifecycle callbacks refresh the
 * playing page, and a looping hint over the capture button appears the first time a video is
 * previewed.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.animation.ObjectAnimator
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.SharedElementCallback
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.FragmentProjectPreviewBinding
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter
import com.prilaren.camcorder.exoplayer.preview.PreviewViewPager
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

class ProjectPreviewFragment : BaseFragment() {

    lateinit var binding: FragmentProjectPreviewBinding
    /**
     * Built by AlbumPreviewAdapterFactory on first access; onDestroy touches it too, so it is
     * created there even if no view was ever made.
     */
    val albumAdapter by lazy(AlbumPreviewAdapterFactory(this))
    /**
     * Scoped to the activity, so the item list and selection are shared with other fragments of
     * the same activity rather than tied to this fragment.
     */
    val previewVm by activityViewModels<ProjectPreviewVM>()
    val sharedVm by viewModels<ProjectPreviewVM>()

    private val captureGuideEnabled = true

    /** What the save icon saves: the project on the current page (as delete and share take it). */
    val previewProjects get() = listOf(previewVm.itemsState.value[binding.playerView.getCurrentItem()])

    fun isCurrentItemCapturable(): Boolean {
        // False past the end of items: once the last item is deleted the pager still reports a page
        // selection while the preview closes.
        return previewVm.items.value.getOrNull(binding.playerView.getCurrentItem())?.isVideo == true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("预览页_进入预览页")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned only here, which is why onDestroy checks that it was initialized
        // before touching it.
        return FragmentProjectPreviewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released when the fragment itself is destroyed, not just its view.
        albumAdapter.releaseAll()

        if (::binding.isInitialized) {
            binding.root.removeView(binding.pagCapture)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cameraNameDot.isVisible = false
        binding.cameraName.isVisible = false
        binding.cameraThumb.isVisible = false

        // restore background
        previewVm.previewBitmap?.let { bitmap ->
            binding.ivBackground.setImageBitmap(bitmap)
        }

        if (previewVm.items.value.isEmpty()) {
            val activity = requireActivity() as AppCompatActivity
            // Assumes the activity's first fragment is the NavHostFragment; when a
            // PreviewSavingDialog is among its children, that dialog's destination is left as
            // well, so navigateUp runs twice.
            val navHostFragment = activity.supportFragmentManager.fragments.first() as NavHostFragment
            val previewSavingDialog = navHostFragment.childFragmentManager.fragments.find {
                it is PreviewSavingDialog
            }
            if (previewSavingDialog != null) {
                // popup twice
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                // popup once
                findNavController().navigateUp()
            }

            return
        }

        if (!ScreenUtils.isTallScreen()) {
            // On screens that are not tall, the bottom spacer collapses to one pixel; assigning
            // the params back makes the view lay out again.
            binding.botMargin.layoutParams = binding.botMargin.layoutParams.apply {
                height = 1
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new index looks up the id at that position and its camera; updateCameraInfo
            // suspends for its 150 ms fade, so this collector handles the next index only after
            // the fade ends.
            previewVm.selectedIndex.collect { index ->
                updateCameraInfo(previewVm.getCamera(previewVm.ids.value[index]))
            }
        }

        ya.d(binding.iconBack) {
            findNavController().navigateUp()
        }

        // The preview's collectors (items, playing index, camera, hint) run with the view.
        with(PreviewLaunchTask(this)) { viewLifecycleOwner.lifecycleScope.start() }

        // view pager
        binding.playerView.setAdapter(albumAdapter)
        // Opens on the adapter's playingIndex without a scroll animation; this runs after
        // setAdapter because the pager needs an adapter to hold the position.
        binding.playerView.viewPager.setCurrentItem(albumAdapter.playingIndex, false)

        binding.playerView.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // This write drives the camera info collector and tells the shared-element
                // callback which page to map.
                previewVm.selectedIndex.value = position
                EventLogger.logEvent("预览页_切换")
            }
        })

        binding.playerView.vpCallBack = PreviewFragmentListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            loadPreviewProject(this@ProjectPreviewFragment)
        }

        // Releases all players before the item is removed, then either rebinds the current page or
        // leaves when nothing remains.
        val onDeleteConfirm: () -> Unit = {
            albumAdapter.releaseAll()
            previewVm.deleteCurrentItem()

            if (albumAdapter.itemCount > 0) {
                val index = binding.playerView.getCurrentItem()
                // The pager keeps its position after the delete, so the item now at this index
                // differs from the one shown and needs a rebind.
                albumAdapter.notifyItemChanged(index)
            } else {
                // all deleted, popup preview fragment
                findNavController().navigateUp()
            }

            EventLogger.logEvent("预览页_删除确定")
        }
        // A confirmation restored with the page (the activity recreated) asks for the same delete.
        (childFragmentManager.findFragmentByTag("DeleteDialog") as? DeleteDialog)?.onConfirm = onDeleteConfirm

        ya.d(binding.iconDel) {
            // Playback is paused for as long as the confirmation is open.
            albumAdapter.pauseAll()

            DeleteDialog().show(childFragmentManager, onDeleteConfirm)
        }

        ya.d(binding.iconSave, PreviewSaveClickListener(this@ProjectPreviewFragment))

        ya.d(binding.iconShare, ShareClickHandler(this@ProjectPreviewFragment))

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // force refresh
                albumAdapter.apply {
                    // notifyItemChanged with a payload reaches the adapter's bind for the playing
                    // page only; resume and pause send different payloads so the adapter can tell
                    // them apart.
                    notifyItemChanged(playingIndex, 105)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // force refresh
                albumAdapter.apply {
                    notifyItemChanged(playingIndex, 104)
                }
            }
        })

        ya.d(binding.iconCapture, ProjectPreviewCaptureClickListener(this@ProjectPreviewFragment))
        updateIconMargins()

        // shared element
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.transition_image_shared_element)


        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                // Without requested names or a target map there is nothing to match.
                if (names.isNullOrEmpty() || sharedElements == null) {
                    return
                }
                // Clearing both collections cancels the shared-element transition while the
                // preview is not ready.
                if (!previewVm.isPreviewReady) {
                    names.clear()
                    sharedElements.clear()
                    return
                }
                val selectedIndex = previewVm.selectedIndex.value
                // ViewPager2 keeps its RecyclerView as its first child; the holder is found only
                // if the selected page is laid out, and otherwise no element is mapped.
                val vh = (binding.playerView.viewPager[0] as RecyclerView)
                    .findViewHolderForAdapterPosition(selectedIndex) as? AlbumPreviewAdapter.VH
                val view: View? = if (vh != null) {
                    if (vh.item?.isVideo == true) vh.binding.preView.r.player else vh.binding.previewPhoto.r.imageView
                } else {
                    null
                }
                view?.run {
                    // The chosen view takes this transition name and is mapped under the first
                    // requested name, so the player for videos, or the image view for photos,
                    // becomes the shared element.
                    transitionName = "share"
                    sharedElements[names[0]] = this
                }
            }
        })

        // capture guide, shown once
        val prefs = PopDataStore.instance
        // The flag is written before the guide appears, so the hint shows at most once even if the
        // user leaves without touching it, and it is offered only when the current item is a
        // video.
        if (!prefs.getBoolean("has_enter_preview_fragment", false) && isCurrentItemCapturable()) {
            prefs.putBoolean("has_enter_preview_fragment", true)

            var captureFirstTime = false
            binding.captureGuideGroup.isVisible = true
            binding.captureGuideMask.isVisible = true
            binding.captureGuideMask.setOnClickListener {
                // Taps while the page is not a video are ignored and the guide stays up.
                if (!isCurrentItemCapturable()) {
                    return@setOnClickListener
                }

                hideCaptureGuide()

                // Set before the click so the hint animation stops at its next repeat; the click
                // runs the capture listener wired earlier.
                captureFirstTime = true
                binding.iconCapture.performClick()
            }

            val pagCapture = binding.pagCapture
            pagCapture.setPath("assets://pag/pop_point.pag")
            pagCapture.setRepeatCount(-1)
            pagCapture.addListener(object : PAGImageView.PAGImageViewListener {

                override fun onAnimationStart(view: PAGImageView) {
                }

                override fun onAnimationRepeat(view: PAGImageView) {
                    // stop looping once the guide has been handled
                    if (captureFirstTime || !isCurrentItemCapturable() || !isResumed) {
                        view.pause()
                    }
                }

                override fun onAnimationEnd(view: PAGImageView) {
                }

                override fun onAnimationCancel(view: PAGImageView) {
                }

                override fun onAnimationUpdate(view: PAGImageView) {
                }
            })
            pagCapture.play()
        }
    }

    fun getCurrentItemDuration(): Long {
        // Reads previewVm.ids at the pager's current page; an index past the end of the list
        // throws.
        return previewVm.ids.value[binding.playerView.getCurrentItem()]
    }

    suspend fun updateCameraInfo(camera: AnalogCamera?) {
        if (camera == null) {
            binding.cameraNameDot.isVisible = false
            binding.cameraName.isVisible = false
            binding.cameraThumb.isVisible = false
        } else {
            // A gone dot means the info was hidden because there was no camera before, so the new
            // info appears without a fade.
            if (binding.cameraNameDot.isGone) {
                binding.cameraNameDot.isVisible = true
                binding.cameraName.isVisible = true
                binding.cameraThumb.isVisible = true

                d5_2.t(Glide.with(requireContext()), "thumb/camera/" + camera.thumb)
                    .into(binding.cameraThumb)
                binding.cameraName.text = camera.name.localize()
            } else {
                // Otherwise the layer fades out over 150 ms, the delay waits that long before the
                // thumbnail and name are swapped, and the layer fades back in, so the swap happens
                // while it is transparent.
                ObjectAnimator.ofFloat(binding.cameraAnimLayer, "alpha", 1f, 0f).apply {
                    duration = 150
                }.start()
                delay(150)

                d5_2.t(Glide.with(requireContext()), "thumb/camera/" + camera.thumb)
                    .into(binding.cameraThumb)
                binding.cameraName.text = camera.name.localize()

                ObjectAnimator.ofFloat(binding.cameraAnimLayer, "alpha", 0f, 1f).apply {
                    duration = 150
                }.start()
            }
        }
    }

    fun hideCaptureGuide() {
        if (!captureGuideEnabled) {
            return
        }

        // The guide group stays in layout as invisible, while the animation view is taken out of
        // the root so it is no longer drawn.
        binding.captureGuideGroup.isInvisible = true
        binding.root.removeView(binding.pagCapture)
    }

    fun updateIconMargins() {
        // With the capture icon shown, delete and save move inward to a margin of 40 to make room
        // for it; without it they sit at 60.
        if (isCurrentItemCapturable()) {
            binding.iconCapture.isVisible = true
            (binding.iconDel.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = a_2.r(40)
                binding.iconDel.layoutParams = it
            }
            (binding.iconSave.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = a_2.r(40)
                binding.iconSave.layoutParams = it
            }
        } else {
            binding.iconCapture.isVisible = false
            (binding.iconDel.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = a_2.r(60)
                binding.iconDel.layoutParams = it
            }
            (binding.iconSave.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = a_2.r(60)
                binding.iconSave.layoutParams = it
            }
        }
    }
}
