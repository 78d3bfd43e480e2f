/*
 * Shows the album media in a swipeable full-screen preview and lets the user select or deselect
 * the page in view. Two flows from the view model shared with the activity are each handed to a
 * PreviewListCollector. Each page-index emission also redraws every adapter page. Page changes,
 * the first layout and the select button all go through updateSelection, which shows the item's
 * position in the host activity's selection as a 1-based badge. Select and deselect requests go to
 * callback, and lifecycle pause and resume are passed to the playing page as adapter payloads.
 */
package com.prilaren.camcorder.album.frag

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.activity.AlbumActivity
import com.prilaren.camcorder.activity.AlbumFragmentCallback
import com.prilaren.camcorder.activity.NewAlbumActivity
import com.prilaren.camcorder.album.vm.AlbumPreviewViewModel
import com.prilaren.camcorder.databinding.FragmentAlbumPreviewBinding
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.launch

class AlbumPreviewFragment : BaseFragment() {

    lateinit var binding: FragmentAlbumPreviewBinding
    /**
     * The adapter's callback turns off user input on the pager while its argument is true.
     */
    val adapter by lazy {
        AlbumPreviewAdapter(requireContext()) {
            binding.preViewPager.setUserInputEnable(!it)
        }
    }

    /**
     * Scoped to the activity, so this fragment reads the same lists as the host.
     */
    val viewModel: AlbumPreviewViewModel by activityViewModels()

    @JvmField
    var initialPosition: Int = 0
    /**
     * When null, updateSelection and the select button both return without doing anything.
     */
    var callback: PreviewMarker? = null

    fun updateSelection(item: AlbumMedia) {
        val marker = callback ?: return
        // The cast throws if callback is a PreviewMarker that is not an AlbumFragmentCallback.
        val impl = marker as AlbumFragmentCallback
        // Position of the item in the host activity's selection, or -1 if it is not selected
        val ret = when (impl.kind) {
            // For kind 0, the code scans AlbumActivity's selectedMedias linearly and compares
            // paths. Any other kind looks up the path in NewAlbumActivity's selectedPaths.
            0 -> {
                val activity = impl.activity as AlbumActivity
                var index = -1
                val size = activity.selectedMedias.size
                for (i in 0 until size) {
                    if ((activity.selectedMedias[i] as AlbumMedia).path == item.path) {
                        index = i
                        break
                    }
                }
                index
            }
            else -> {
                val activity = impl.activity as NewAlbumActivity
                activity.viewModel.selectedPaths.value.indexOf(item.path)
            }
        }
        // Example: an item at index 2 of the selection gets the badge "3". An unselected item gets
        // an empty badge.
        if (ret == -1) {
            binding.selectBtn.isSelected = false
            binding.selectBtn.text = ""
        } else {
            binding.selectBtn.isSelected = true
            binding.selectBtn.text = (ret + 1).toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("导入_预览")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Released in onDestroy, not onDestroyView, because the lazy adapter belongs to the fragment
     * and outlives its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On screens that are not tall, the bottom spacer shrinks to a height of 1.
        if (!ScreenUtils.isTallScreen()) {
            val botMargin = binding.botMargin
            val layoutParams = botMargin.layoutParams
            layoutParams.height = 1
            botMargin.layoutParams = layoutParams
        }

        // 绑定 ViewModel 和 Adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.previewItemsFlow.collect(PreviewListCollector(this@AlbumPreviewFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission stores the page to open and play, then redraws all pages.
            viewModel.pageIndexFlow.collect {
                PreviewListCollector(this@AlbumPreviewFragment, 1).emit(it)
                adapter.notifyDataSetChanged()
            }
        }

        ya.d(binding.iconBack) {
            parentFragmentManager.popBackStack()
        }

        // The early return skips all pager setup below, so with no items nothing indexes
        // previewItemsFlow.value.
        if (adapter.items.isEmpty()) {
            f0_2.p("Error")
            parentFragmentManager.popBackStack()
            return
        }

        binding.preViewPager.setAdapter(adapter)
        // Passing false jumps to the page with no scroll animation.
        binding.preViewPager.viewPager.setCurrentItem(initialPosition, false)
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventLogger.logEvent("导入_预览_切换")
                updateSelection(viewModel.previewItemsFlow.value[position] as AlbumMedia)
            }
        }
        // The callback is registered after the jump, so it does not fire for the opening page.
        binding.preViewPager.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // That is why the opening page's badge is set here by hand. initialPosition must be a
        // valid index into previewItemsFlow.value, or this line throws.
        updateSelection(viewModel.previewItemsFlow.value[initialPosition] as AlbumMedia)

        binding.selectBtn.setOnClickListener {
            val item = viewModel.previewItemsFlow.value[binding.preViewPager.viewPager.currentItem] as AlbumMedia
            val marker = callback ?: return@setOnClickListener
            // The button's selected state shows whether the current item is already selected,
            // which decides between deselect and select.
            val ret = if (binding.selectBtn.isSelected) {
                marker.deselect(item)
            } else {
                marker.select(item)
            }

            if (ret) {
                updateSelection(item)
            } else {
                // The same max-selection toast is shown whether select or deselect returned false.
                f0_2.p(getString(R.string.toast_max_select_text))
            }
        }

        // The pause and resume payloads differ, so the adapter can update only the playing page
        // instead of rebinding it fully.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                adapter.notifyItemChanged(
                    adapter.playingIndex,
                    105
                )
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                adapter.notifyItemChanged(
                    adapter.playingIndex,
                    104
                )
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX2 = 0
    }
}
