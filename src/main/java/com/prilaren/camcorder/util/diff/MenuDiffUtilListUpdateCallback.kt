/*
 * ListUpdateCallback that throws NullPointerException for every insert, remove and move it is told
 * about.
 */
package com.prilaren.camcorder.util.diff

import androidx.recyclerview.widget.ListUpdateCallback

class MenuDiffUtilListUpdateCallback : ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The condition holds only for a positive count that does not overflow. A change of zero
        // items therefore returns quietly, while a real range throws.
        if (position < count + position) {
            throw NullPointerException()
        }
    }

    override fun onInserted(position: Int, count: Int) {
        throw NullPointerException()
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        throw NullPointerException()
    }

    override fun onRemoved(position: Int, count: Int) {
        throw NullPointerException()
    }
}
