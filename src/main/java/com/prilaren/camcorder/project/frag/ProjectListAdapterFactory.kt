/*
 * Builds the project list adapter for a ProjectListFragment and ties its callbacks to the
 * fragment's projectVm. Import clicks and the selection limit go to handler objects.
 * postponedEnter starts the grandparent fragment's postponed enter transition once the reported
 * size equals pendingCount. itemSelect either marks the tapped item and enters multi-select mode,
 * or toggles that item's selection, and shows a limit toast when selection fails.
 */
package com.prilaren.camcorder.project.frag

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.project.view.ProjectListAdapter
import com.prilaren.camcorder.project.view.ProjectListMenuItem

internal class ProjectListAdapterFactory(
    private val fragment: ProjectListFragment,
) : () -> ProjectListAdapter {
    override fun invoke(): ProjectListAdapter {
        val context = fragment.requireContext()
        return ProjectListAdapter(
            context = context,
            importClick = ImportClickHandler(fragment),
            selectionLimit = SelectionLimitHandler(fragment),
            postponedEnter = { size: Int ->
                if (size == fragment.projectVm.pendingCount) {
                    // The transition belongs two fragment levels up, so if either parent is null
                    // nothing starts.
                    val postponed = fragment.parentFragment?.parentFragment
                    postponed?.startPostponedEnterTransition()
                }
            },
            itemSelect = { id: Long ->
                val viewModel = fragment.projectVm
                val selected = if (!viewModel.multiSelectMode.value) {
                    // mark the clicked item as selected before entering multi-select mode
                    val items = viewModel.itemList.value
                    val index = items.indexOfFirst { v -> v.id == id }
                    if (index in items.indices) {
                        (items as MutableList)[index] = ProjectListMenuItem.copy(
                            items[index], false, true, 0x3B
                        )
                    }
                    viewModel.enterMultiSelect()
                    true
                } else {
                    // In multi-select mode, a false result here leads to the choose-limit toast;
                    // entering multi-select mode always counts as success.
                    viewModel.toggleSelection(id)
                }
                if (!selected) {
                    fragment.showToast(
                        fragment.getString(R.string.fragment_project_choose_limit)
                    )
                }
            },
        )
    }
}
