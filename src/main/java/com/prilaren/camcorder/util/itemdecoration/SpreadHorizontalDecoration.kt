/*
 * Spreads the items of a horizontal list evenly across the parent's inner width. It measures each
 * item and divides the leftover width among the gaps between items.
 */
package com.prilaren.camcorder.util.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平滚动下均匀分散排布的item的间距
 */
@StabilityInferred(parameters = 1)
class SpreadHorizontalDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // An empty adapter leaves the offsets as they are.
        val itemCount = adapter.itemCount.takeIf { it > 0 } ?: return
        val parentWidth = parent.measuredWidth - parent.paddingLeft - parent.paddingRight
        // Measures the item without constraints to get its natural width. The spacing assumes
        // every item is as wide as this one.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // If the items are wider than the space, the spacing is negative and is clamped to 0. A
        // single item gets no spacing.
        val itemWidth = view.measuredWidth
        // 开始计算：只有一个item时没有间距
        val spacing = if (itemCount > 1) {
            ((parentWidth - itemWidth * itemCount) / (itemCount - 1))
                .takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        // Each side that faces a neighbour gets half a gap, so two neighbours add up to one gap.
        // Example: width 300 with three items of 80 gives (300-240)/2 = 30, so the first item has
        // right 15, the middle one has 15 on each side, and the last has left 15.
        when (position) {
            // 计算第一个
            0 -> {
                outRect.left = 0
                outRect.right = (spacing / 2)
            }
            // 计算最后一个
            adapter.itemCount - 1 -> {
                outRect.right = 0
                outRect.left = (spacing / 2)
            }
            // 计算中间的项
            else -> {
                outRect.left = (spacing / 2)
                outRect.right = (spacing / 2)
            }
        }
    }
}
