/*
 * Toggles a project row's selection through the view model and shows a limit toast when the toggle
 * returns false.
 */
package com.prilaren.camcorder.project.frag

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast

class SelectionLimitHandler(private val fragment: ProjectListFragment) : (Long) -> Unit {
    override fun invoke(row: Long) {
        if (!fragment.projectVm.toggleSelection(row)) {
            // 展示限制信息
            fragment.showToast(fragment.getString(R.string.fragment_project_choose_limit))
        }
    }
}
