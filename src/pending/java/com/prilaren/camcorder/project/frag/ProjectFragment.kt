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

/**
 * Outer project page: owns the top bar and hosts a nested NavHostFragment. Its ProjectVM is scoped
 * to the nav_project graph, so it is the same instance ProjectListFragment gets.
 */
class ProjectFragment : BaseFragment() {

    lateinit var binding: FragmentProjectBinding
    val previewVm: ProjectPreviewVM by activityViewModels()
    private var navController: NavController? = null

    var isSharedElementPending: Boolean = false

    var contentShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("工程页_进入")

        // Tied to this fragment's lifecycle. While it is started, back is consumed here and moves
        // up within the inner graph instead of reaching the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navController?.navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProjectBinding.inflate(inflater, container, false)
        // If no NavHostFragment is found, no listeners or collectors are wired; only the banner
        // and the view are set up.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment

        if (navHostFragment != null) {
            // Lazy: ProjectVM is resolved on the first .value, which happens only inside listeners
            // and launched coroutines.
            val navGraphViewModelLazy = navHostFragment.navGraphViewModels<ProjectVM>(R.id.nav_project)
            navController = navHostFragment.navController

            binding.albumSwitch.setOnClickListener {
                val projectVm = navGraphViewModelLazy.value
                val selectionState = projectVm.listSelectionStateFlow.value

                // With items selected, a tap clears the selection; otherwise it opens the list
                // destination.
                if (selectionState.hasSelection) {
                    projectVm.exitMultiSelect()
                } else {
                    navController?.navigate(R.id.action_navigate_to_list)
                }
            }

            binding.iconBack.setOnClickListener {
                // Goes through the dispatcher, so it reaches the back callback registered in
                // onCreate.
                requireActivity().onBackPressed()
            }

            binding.tvSelect.setOnClickListener {
                navGraphViewModelLazy.value.enterMultiSelect()
            }

            binding.tvCancelSelect.setOnClickListener {
                navGraphViewModelLazy.value.exitMultiSelect()
            }

            // Inside this apply block lifecycleScope is the view's, so every collector stops when
            // the view is destroyed and binding is not touched afterwards.
            viewLifecycleOwner.apply {
                lifecycleScope.launch {
                    navGraphViewModelLazy.value.listSelectionStateFlow.collect { state ->
                        // 未进入选择模式
                        if (!state.isEntering) {
                            binding.tvChooseProjects.goneX2()
                            binding.iconBack.goneX2()

                            binding.tvCancelSelect.showX2()
                            binding.tvSelect.showX2()
                            binding.tvSelectCnt.showX2()

                            binding.albumSwitch.iconSwitchTo(R.drawable.ic_home_album)

                        } else { // 已进入选择模式
                            binding.tvChooseProjects.showX2()
                            binding.iconBack.showX2()

                            binding.tvCancelSelect.goneX2()
                            binding.tvSelect.goneX2()
                            binding.tvSelectCnt.goneX2()

                            if (state.hasSelection) {
                                binding.albumSwitch.iconSwitchTo(R.drawable.ic_home_cross)
                            } else {
                                binding.albumSwitch.iconSwitchTo(R.drawable.ic_home_select)
                            }
                        }

                        // Runs for both branches, so the count text always follows the latest
                        // state.
                        binding.tvSelectCnt.text = state.selectionCount.toString()
                    }
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.projectFlow.collect { project ->
                        project?.apply {
                            binding.cameraName.text = "#${this.id} ${projectName.orEmpty()}"
                            binding.cameraSwitchIcon.setImageResource(camera.getIconResId())
                            // Every non-null project resets the shown count; null emissions leave
                            // the bar unchanged.
                            binding.tvSelectCnt.text = "0"
                        }
                    }
                }

                lifecycleScope.launch {
                    // Runs again on every view recreation and is cancelled if the view goes away
                    // first.
                    navGraphViewModelLazy.value.loadProjects()
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.compactState
                        .collect { state ->
                            binding.cameraName.isSelected = state.value

                            // Re-set on every emission, replacing the previous listener.
                            // markSwitchCamera runs only when doubleClickFilter for this id
                            // returns true.
                            binding.cameraName.setOnClickListener {
                                if (doubleClickFilter(id = "cameraName")) {
                                    navGraphViewModelLazy.value.markSwitchCamera()
                                }
                            }
                    }
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.uiStateFlow.collect { uiState ->
                        if (previewVm.uiStateFlow.value.uiShown) {
                            // 只有主界面 UI 可见的时候才显示顶条
                            if (uiState.isCompactCameraShown) {
                                binding.iconBack.showX2()
                                binding.cameraName.showX2()
                                binding.cameraSwitchIcon.showX2()
                            } else {
                                binding.albumSwitch.hideX2()
                                binding.cameraName.hideX2()
                                binding.cameraSwitchIcon.hideX2()
                            }
                        } else { // 主界面 UI 隐藏时顶条一直隐藏
                            binding.albumSwitch.hideX2()
                            binding.cameraName.hideX2()
                            binding.cameraSwitchIcon.hideX2()
                        }
                    }
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.itemList.collect { list ->
                        if (list.isEmpty()) {
                            // An empty list forces selection mode off and disables the select
                            // button.
                            navGraphViewModelLazy.value.exitMultiSelect()
                        }
                        binding.tvSelect.isEnabled = list.isNotEmpty()
                    }
                }

                lifecycleScope.launch {
                    previewVm.uiStateFlow.collect { uiState ->
                        if (uiState.uiShown) {
                            binding.switchGroup.showX2()
                        } else {
                            binding.switchGroup.hideX2()
                        }
                    }
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.saveStateFlow.collect { saving ->
                        binding.albumSwitch.isEnabled = !saving
                    }
                }

                lifecycleScope.launch {
                    navGraphViewModelLazy.value.navigateEventFlow.collect { destinationId ->
                        navController?.navigate(destinationId)
                    }
                }

                lifecycleScope.launch {
                    previewVm.selectedIndex.collect { index ->
                        navGraphViewModelLazy.value.onPreviewIndexChanged(index)
                    }
                }
            }

            // Local to this onCreateView call; the closure and the destination listener share it.
            var switchIconAnimator: ObjectAnimator? = null

            // 旋转切换图标，已处于目标角度时不再播放动画
            fun rotateSwitchIcon(target: Float) {
                // A running rotation is cancelled before the target check, so a fresh call always
                // stops the previous animation.
                switchIconAnimator?.cancel()
                if (target == binding.cameraSwitchIcon.rotation) {
                    return
                }

                val icon = binding.cameraSwitchIcon
                val animator = ObjectAnimator.ofFloat(icon, "rotation", icon.rotation, target)
                animator.setDuration(100L)
                animator.start()

                switchIconAnimator = animator
            }

            // NavController calls a newly added listener at once for the current destination, so
            // the icon starts at the right angle. The list destination uses 0 degrees and all
            // others use 180.
            navController?.addOnDestinationChangedListener { _, destination, _ ->
                rotateSwitchIcon(if (destination.id == R.id.project_list) 0F else 180F)
            }

            // Postpones the enter transition; onViewCreated starts it again.
            initShareElement()
        }

        if (!VipStatusProvider.isVip()) {
            val bannerParent = binding.root.findViewById<RelativeLayout>(R.id.layout_admob_banner_ad)
            // The handler follows the view lifecycle. VIP users get no banner observer at all.
            viewLifecycleOwner.lifecycle.addObserver(BannerAdHandler(bannerParent, 2))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting lets the first layout pass run, so the shared thumbnail can be found when the
        // transition starts.
        binding.root.post { startPostponedEnterTransition() }
    }

    private fun initShareElement() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                if (!names.isNullOrEmpty() && sharedElements != null) {
                    // The adapter position is the preview index plus one: preview index 0 maps to
                    // position 1.
                    val view = findItemImageView(previewVm.selectedIndex.value + 1)
                    if (view != null) {
                        // Only the first name is mapped, and only when that row currently has a
                        // bound holder.
                        sharedElements[names[0]] = view
                    }
                }
            }
        })
        postponeEnterTransition()
    }

    private fun findItemImageView(idx: Int): ImageView? {
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is NavHostFragment) {
            // Takes the nav host's first child. The result is null unless that child is
            // ProjectListFragment and the row is bound.
            val step1Fragment = fragment.childFragmentManager.fragments[0]
            if (step1Fragment is ProjectListFragment) {
                val holder = step1Fragment.binding.rec.findViewHolderForAdapterPosition(idx)
                if (holder is ProjectListAdapter.ItemHolder) {
                    return holder.binding?.thumbShare
                }
            }
        }
        return null
    }

}
