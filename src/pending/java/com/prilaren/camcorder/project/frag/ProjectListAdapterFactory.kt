/*
 * Builds the project list adapter for a ProjectListFragment and wires each callback to the
 * fragment's ViewModel. When the committed list size matches pendingCount, the grandparent
 * fragment resumes its postponed enter transition. An item click outside multi-select mode
 * preselects that item and enters the mode; inside the mode it toggles the item. A refused toggle
 * shows a toast with the limit message.
 */
package com.prilaren.camcorder.project.frag

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.project.view.ProjectListAdapter

internal class ProjectListAdapterFactory(
    private val fragment: ProjectListFragment,
) : () -> ProjectListAdapter {
    override fun invoke(): ProjectListAdapter {
        val context = fragment.requireContext()
        return ProjectListAdapter(
            context = context,
            importBtnCallback = ImportClickHandler(fragment),
            newProjClickHandler = SelectionLimitHandler(fragment),
            listCommittedCallback = { size: Int ->
                if (size == ProjectListFragment.viewModelOf(fragment).pendingCount) {
                    // Runs only when the committed size equals pendingCount. If either ancestor
                    // fragment is missing, nothing happens.
                    val postponed = fragment.parentFragment?.parentFragment
                    postponed?.startPostponedEnterTransition()
                }
            },
            itemClickHandler = { id: Long ->
                val viewModel = ProjectListFragment.viewModelOf(fragment)
                val selected = if (!viewModel.multiSelectMode.value) {
                    // mark the clicked item as selected before entering multi-select mode
                    val items = viewModel.itemList.value
                    val index = items.indexOfFirst { v -> v.id == id }
                    // indexOfFirst returns -1 when no item has this id, and -1 fails the range
                    // check. An unknown id therefore leaves the list unchanged but still enters
                    // multi-select.
                    if (index in items.indices) {
                        // The copy is written back into the same list at that index; only enable
                        // and selected change.
                        items[index] = items[index].copy(
                            enable = false, selected = true
                        )
                    }
                    // The first click always counts as a successful selection, so no toast can
                    // follow it.
                    viewModel.enterMultiSelect()
                    true
                } else {
                    // Inside multi-select, the result of toggleSelection alone decides whether the
                    // toast appears.
                    viewModel.toggleSelection(id)
                }
                if (!selected) {
                    BaseFragment.showToast(
                        fragment, fragment.getString(R.string.fragment_project_choose_limit)
                    )
                }
            },
        )
    }
}
