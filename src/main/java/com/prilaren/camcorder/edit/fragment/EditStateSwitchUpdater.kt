/*
 * Renders the project switcher from a zero-based index and list, hidden unless it has over one
 * item; for example, index 1 of 3 shows "2/3" with both arrows selected.
 */
package com.prilaren.camcorder.edit.fragment

import android.view.View

class EditStateSwitchUpdater(private val fragment: EditStateFragment) :
    suspend (Int, ArrayList<String>) -> Unit {
    override suspend fun invoke(index: Int, list: ArrayList<String>) {
        fragment.binding.clSwitchProject.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        fragment.binding.tvIndex.text = "${index + 1}/${list.size}"
        fragment.binding.ivPrev.isSelected = index > 0
        fragment.binding.ivNext.isSelected = index < list.size - 1
    }
}
