/*
 * Hosts a nested navigation graph inside fragment_container and drives the project screen's header
 * from a ProjectVM scoped to the nav_project graph. onCreateView wires the header clicks, launches
 * the view-bound collectors, adds a destination listener that rotates the camera switch icon, and
 * sets up the shared-element return mapping. onDestroyView removes that listener again.
 * initShareElement postpones the enter transition, and onViewCreated releases it from a posted
 * runnable. findItemImageView reaches through the nav host into the first child list fragment, so
 * the shared-element callback can hand the preview screen the matching thumbnail.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.ad.BannerAdHandler
import com.prilaren.camcorder.databinding.FragmentProjectBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.project.view.ProjectListAdapter
import com.prilaren.camcorder.project.vm.ProjectPreviewVM
import com.prilaren.camcorder.project.vm.ProjectVM
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ProjectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. animateRotation and findItemImageView read it, so calling either
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProjectBinding
    /**
     * Activity-scoped, so it is the same instance the preview screen uses; the shared-element
     * callback reads its selectedIndex.
     */
    val previewVm: ProjectPreviewVM by activityViewModels()
    /**
     * Stays null when no NavHostFragment is found. Every use goes through ?., so the header
     * actions then do nothing.
     */
    private var navController: NavController? = null
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    var isSharedElementPending: Boolean = false

    var contentShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("工程页_进入")

        // Tied to this fragment's lifecycle. While it is started, back moves up within the inner
        // graph; at the inner start destination it goes on to the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // A null controller makes the check null != true, which is true, so back falls through
            // to the activity.
            if (navController?.navigateUp() != true) {
                // The callback is disabled before re-dispatching so the dispatcher skips it and
                // does not recurse into it; it is re-enabled so the next press is handled here
                // again.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProjectBinding.inflate(inflater, container, false)
        // as? yields null for any other fragment type. In that case only the banner setup below
        // runs.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment

        if (navHostFragment != null) {
            // The delegate is lazy, so the ViewModel is resolved on the first value access inside
            // the listeners and coroutines, not here.
            val navGraphViewModelLazy = navHostFragment.navGraphViewModels<ProjectVM>(R.id.nav_project)
            navController = navHostFragment.navController

            binding.albumSwitch.setOnClickListener {
                val projectVm = navGraphViewModelLazy.value
                val selectionState = projectVm.listSelectionStateFlow.value

                // When items are selected, the album switch leaves multi-select instead of
                // navigating.
                if (selectionState.hasSelection) {
                    projectVm.exitMultiSelect()
                } else {
                    navController?.navigate(R.id.action_navigate_to_list)
                }
            }

            binding.iconBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // The same listener type serves both buttons, distinguished only by the int argument.
            binding.tvSelect.setOnClickListener(ProjectActionClickListener(navGraphViewModelLazy, 0))

            binding.tvCancelSelect.setOnClickListener(ProjectActionClickListener(navGraphViewModelLazy, 1))

            // These coroutines use the view's lifecycle scope, so they are cancelled in
            // onDestroyView and never write to a binding that has been discarded.
            viewLifecycleOwner.apply {
                lifecycleScope.launch {
                    ProjectSelectionCollector(navGraphViewModelLazy, this@ProjectFragment).collect()
                }

                lifecycleScope.launch(block = ProjectVmFlowCollector(navGraphViewModelLazy, this@ProjectFragment))

                lifecycleScope.launch(block = ProjectVmStateCollector(navGraphViewModelLazy, this@ProjectFragment))

                lifecycleScope.launch {
                    collectProjectFlow(this@ProjectFragment, navGraphViewModelLazy)
                }

                lifecycleScope.launch {
                    CameraStateCollector(navGraphViewModelLazy, this@ProjectFragment)
                }

                lifecycleScope.launch {
                    ProjectStateCollector(navGraphViewModelLazy, this@ProjectFragment)
                }

                lifecycleScope.launch {
                    collectProjectVmState(navGraphViewModelLazy)
                }

                lifecycleScope.launch {
                    // When the list becomes empty, for example after the last item is deleted,
                    // multi-select is left and the select button is disabled.
                    navGraphViewModelLazy.value.itemList.collect { list ->
                        if (list.isEmpty()) {
                            navGraphViewModelLazy.value.exitMultiSelect()
                        }
                        binding.tvSelect.isEnabled = list.isNotEmpty()
                    }
                }

                lifecycleScope.launch {
                    collectListSelection(this@ProjectFragment, navGraphViewModelLazy)
                }
            }

            // Holds the running rotation; the destination listener cancels it before starting the
            // next one.
            val switchIconAnimator = Ref.ObjectRef<ObjectAnimator?>()

            // NavController calls a newly added listener at once for the current destination, so
            // the icon starts at the right angle.
            val listener = ProjectNavDestinationListener(switchIconAnimator, this)
            destinationListener = listener
            navController?.addOnDestinationChangedListener(listener)

            initShareElement()
        }

        // The banner observer is registered only for non-VIP users and is bound to the view
        // lifecycle.
        if (!VipStatusProvider.isVip()) {
            val bannerParent = binding.root.findViewById<RelativeLayout>(R.id.layout_admob_banner_ad)
            viewLifecycleOwner.lifecycle.addObserver(BannerAdHandler(bannerParent))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with postponeEnterTransition in initShareElement. The transition starts from a
        // later main-thread message rather than during onViewCreated.
        binding.root.post { startPostponedEnterTransition() }
    }

    override fun onDestroyView() {
        // The listener holds this fragment and the animator ref, so it is removed before the view
        // goes away.
        destinationListener?.let { navController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    companion object {
        // 旋转切换图标，已处于目标角度时不再播放动画
        fun animateRotation(anim: Ref.ObjectRef<ObjectAnimator?>, fragment: ProjectFragment, target: Float) {
            // The running animation is cancelled first, even when no new one starts. Example: at
            // 90 degrees partway to 180, a new target of 180 animates from 90 to 180 over 100 ms.
            anim.element?.cancel()
            if (target == fragment.binding.cameraSwitchIcon.rotation) {
                return
            }

            val icon = fragment.binding.cameraSwitchIcon
            val animator = ObjectAnimator.ofFloat(icon, "rotation", icon.rotation, target)
            animator.setDuration(100L)
            animator.start()

            // The animator is kept so the next call can cancel it.
            anim.element = animator
        }
    }

    private fun initShareElement() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                if (!names.isNullOrEmpty() && sharedElements != null) {
                    // The preview index is offset by one to get the adapter position. For example,
                    // selectedIndex 0 looks up position 1.
                    val view = findItemImageView(previewVm.selectedIndex.value + 1)
                    if (view != null) {
                        // If no view is found, this callback leaves the map unchanged.
                        sharedElements[names[0]] = view
                    }
                }
            }
        })
        postponeEnterTransition()
    }

    fun findItemImageView(idx: Int): ImageView? {
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is NavHostFragment) {
            // Only the nav host's first child fragment is checked; the method returns null unless
            // it is a ProjectListFragment.
            val step1Fragment = fragment.childFragmentManager.fragments[0]
            if (step1Fragment is ProjectListFragment) {
                // RecyclerView returns null for a position that is not laid out, for example one
                // scrolled off screen, so no thumbnail is returned.
                val holder = step1Fragment.binding.rec.findViewHolderForAdapterPosition(idx)
                if (holder is ProjectListAdapter.ItemHolder) {
                    return holder.binding?.thumbShare
                }
            }
        }
        return null
    }

}
