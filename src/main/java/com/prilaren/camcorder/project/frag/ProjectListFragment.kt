/*
 * Shows the projects of the nav-graph-scoped ProjectVM in a three-column grid. That ViewModel is
 * shared with the parent ProjectFragment's header, so header actions reach this list. The adapter
 * is built lazily by a factory, and the list reloads every time the view resumes. View-bound
 * collectors then apply single-item updates, the multi-select bottom bar state, and list and frame
 * state.
 */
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

class ProjectListFragment : BaseFragment() {

    /**
     * Public because ProjectFragment.findItemImageView reads binding.rec.
     */
    lateinit var binding: FragmentProjectListBinding
    /**
     * The same nav_project graph scope as in ProjectFragment yields a single shared instance.
     */
    val projectVm: ProjectVM by navGraphViewModels(R.id.nav_project)
    private val cameraVm: CameraVM by activityViewModels()
    /**
     * Held by the fragment rather than the view, so one adapter instance is reused if the view is
     * recreated.
     */
    val adapterDelegate = lazy(ProjectListAdapterFactory(this))

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rec.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = adapterDelegate.value
        binding.rec.adapter = adapter

        // 多选模式下的删除按钮
        ya.d(binding.ivDelete, ProjectListDeleteClickListener(this))

        ya.d(binding.ivSave, StorageClickHandler(this))

        // onResume fires on every resume, so the list reloads each time the screen returns. Here
        // lifecycleScope is the fragment's, not the view's.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                lifecycleScope.launch { ProjectListLoader(this@ProjectListFragment).run() }
            }
        })

        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Applies single-item updates without a full reload.
                projectVm.updateListFlow.collect { updatedProjectItem ->
                    adapter.replaceItem(updatedProjectItem)
                }
            }

            lifecycleScope.launch {
                observeListState(this@ProjectListFragment)
            }

            lifecycleScope.launch {
                // The argument is true outside multi-select mode.
                projectVm.multiSelectMode.collect { isMultiSelect ->
                    binding.clMultiSelectBottom.goneX2(!isMultiSelect)
                }
            }

            lifecycleScope.launch {
                collectFrameState(this@ProjectListFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // Must be set here because onViewCreated reads binding immediately afterward.
        binding = FragmentProjectListBinding.inflate(inflater, container, false)
        return binding.root
    }

}
