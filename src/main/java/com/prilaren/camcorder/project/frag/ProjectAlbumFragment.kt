/*
 * Shows the project's albums in a vertical RecyclerView backed by ProjectAlbumAdapter, with a
 * ProjectVM shared across the nav_project navigation graph. Once the list is set up, it creates an
 * AlbumStateCollector for this fragment inside a coroutine tied to the view's lifecycle.
 */
package com.prilaren.camcorder.project.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.FragmentAlbumListBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.project.view.ProjectAlbumAdapter
import com.prilaren.camcorder.project.vm.ProjectVM
import com.prilaren.camcorder.util.itemdecoration.VerticalDecoration

import kotlinx.coroutines.launch

class ProjectAlbumFragment : BaseFragment() {

    private lateinit var binding: FragmentAlbumListBinding

    /**
     * Scoped to the nav_project graph, so every destination in that graph gets the same instance
     * while the graph stays on the back stack.
     */
    val viewModel: ProjectVM by navGraphViewModels(R.id.nav_project)


    @JvmField
    val adapter: Lazy<ProjectAlbumAdapter> = lazy(AlbumAdapterFactory(this))


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return FragmentAlbumListBinding.inflate(inflater, container, false).also {

            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first read builds the adapter through AlbumAdapterFactory, and later view
        // recreations reuse the cached instance.
        binding.rec.adapter = adapter.value

        binding.rec.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.rec.addItemDecoration(
            VerticalDecoration(
                a_2.r(15),
                a_2.r(6),
                a_2.r(6)
            )
        )

        // This coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            AlbumStateCollector(this@ProjectAlbumFragment)
        }
    }

}
