/*
 * Checks each child's adapter position against skipPositions when offsets are requested, and
 * otherwise leaves the decoration to the base class. outRect stays as passed in, and onDraw only
 * defers to the base ItemDecoration.
 */
package com.prilaren.camcorder.util.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class SplitLineItemDecoration : RecyclerView.ItemDecoration() {

    private val skipPositions: List<Int> = emptyList()

    private val tempParentRect: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView.NO_POSITION comes back for a view that has no adapter position.
        val position = parent.getChildAdapterPosition(view)
        val skip = position in skipPositions
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
