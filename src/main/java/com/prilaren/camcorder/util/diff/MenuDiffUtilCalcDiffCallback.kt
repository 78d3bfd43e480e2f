/*
 * DiffUtil.Callback whose four hooks each throw NullPointerException. Any DiffUtil.calculateDiff
 * run with it ends in that exception as soon as a list size is requested.
 */
package com.prilaren.camcorder.util.diff

import androidx.recyclerview.widget.DiffUtil

class MenuDiffUtilCalcDiffCallback : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }

    override fun getOldListSize(): Int {
        throw NullPointerException()
    }

    override fun getNewListSize(): Int {
        throw NullPointerException()
    }
}
