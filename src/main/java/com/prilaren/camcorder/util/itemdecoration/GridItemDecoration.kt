/*
 * Offsets grid items in a RecyclerView. The column comes from the adapter position modulo the
 * GridLayoutManager span count, and the spacing fields set the side and top gaps.
 */
package com.prilaren.camcorder.util.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class GridItemDecoration : RecyclerView.ItemDecoration() {

    private val horizontalSpace: Int = 0
    private val verticalSpace: Int = 0
    private val spanCount: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // This local spanCount shadows the field. Any other layout manager counts as one column,
        // so every item is column 0.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount

        if (column > 0) {
            // Example with spanCount 3 and position 5: the column is 2, so left is horizontalSpace
            // minus 2*horizontalSpace/3, and as the last column its right is 2*horizontalSpace/3.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
        } else {
            outRect.left = 0
        }

        if (column == spanCount - 1) {
            outRect.right = column * horizontalSpace / spanCount
        } else {
            outRect.right = 0
        }

        // Only the first row, positions below spanCount, gets no top gap.
        if (position < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = verticalSpace
        }
        outRect.bottom = 0
    }
}
