package com.prilaren.camcorder.project.frag

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.databinding.FragmentProjectListBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.project.view.ProjectListAdapter
import com.prilaren.camcorder.project.vm.ProjectVM
import kotlinx.coroutines.launch

/**
 * Three-column project grid inside the nav_project graph. It shares ProjectVM with
 * ProjectFragment.
 */
class ProjectListFragment : BaseFragment() {

    lateinit var binding: FragmentProjectListBinding
    private val projectVm: ProjectVM by navGraphViewModels(R.id.nav_project)
    private val cameraVm: CameraVM by activityViewModels()
    /**
     * Created once per fragment instance, so the same adapter is reused across view recreations.
     */
    private val adapterLazy = lazy {
        val clickListener = object : OnProjectListItemClickListener(ProjectPreviewFrom.ProjectList) {
            override fun setPosition(filterPos: Int, it: String, item: Project) {
                when (it) {
                    ProjectListAdapter.Hold.POS_BG -> {
                        projectVm.markEnterPreviewPage(item.id, filterPos, this@ProjectListFragment)
                    }

                    ProjectListAdapter.Hold.POS_ICON_SELECT -> {
                        // Outside multi-select every icon tap enters. Inside it, a selected item
                        // enters and an unselected one exits.
                        if (!projectVm.multiSelectMode.value) {
                            projectVm.toggleSelectAndEnter(item, this@ProjectListFragment)
                        } else {
                            if (item.isSelected) {
                                projectVm.toggleSelectAndEnter(item, this@ProjectListFragment)
                            } else {
                                projectVm.toggleSelectAndExit(item)
                            }
                        }
                    }
                }
            }
        }

        ProjectListAdapter(
            clickListener = clickListener
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rec.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = adapterLazy.value
        binding.rec.adapter = adapter

        // 多选模式下的删除按钮
        ya.d(binding.ivDelete) {
            // Deletion runs only from the action button; the secondary button just closes the
            // dialog.
            MessageDialog(
                context = requireContext(),
                actBtnLabel = FM["390_project_delete"],
                msgText = FM["390_delete_project"],
                actBtnLabelClr = "#FFFF3b30"
            ).apply {
                onActBtnClick = {
                    projectVm.deleteSelected()
                    dismiss()
                }
                onSecBtnClick = {
                    dismiss()
                }
            }.show()
        }

        ya.d(binding.ivSave) {
            requireContext().storageWritePlaceholderPrompt(
                failBtnLabel = FM["common_resave"],
                succBtnLabel = FM["common_ok"]
            ) {
                // Saving happens only through the prompt's callback, never directly from the tap.
                projectVm.saveSelectedProjects()
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // This lifecycleScope is the fragment's, not the view's, so a launch made on each
                // resume can outlive the view.
                lifecycleScope.launch { projectVm.adaptiveLastLastPoseAsync() }
            }
        })

        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Single-item updates replace one row; listStateFlow below replaces the whole
                // list.
                projectVm.updateListFlow.collect { updatedProjectItem ->
                    adapter.replaceItem(updatedProjectItem)
                }
            }

            lifecycleScope.launch {
                projectVm.itemList.collect { list ->
                    adapter.replaceList(list)
                }
            }

            lifecycleScope.launch {
                projectVm.multiSelectMode.collect { isMultiSelect ->
                    binding.clMultiSelectBottom.goneX2(!isMultiSelect)
                }
            }

            lifecycleScope.launch {
                projectVm.currentFramesStateFlow.collect { frames ->
                    frames.indexOf(projectVm.counterFlowStateFlow.value.frame)
                        .takeIf { it >= 0 }
                        ?.let {
                            adapter.notifyItemChanged(it)
                        }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // ProjectFragment.findItemImageView reads this binding; it throws if read before
        // onCreateView.
        binding = FragmentProjectListBinding.inflate(inflater, container, false)
        return binding.root
    }

}
