/*
 * Compares two project menu lists for DiffUtil: rows match by id, and a matched row counts as
 * unchanged only when the items compare equal.
 */
package com.prilaren.camcorder.project.view

import androidx.recyclerview.widget.DiffUtil

class ProjectListSubmitListCallback(
    private val oldList: ArrayList<ProjectListMenuItem>,
    private val newList: ArrayList<ProjectListMenuItem>
): DiffUtil.Callback()  {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Because rows match by id, an edited item with an unchanged id is reported as changed,
        // not as removed and inserted.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
