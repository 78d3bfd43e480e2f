/*
 * Places every adapter item of a horizontal list on a circular arc, so items near the screen's
 * horizontal center sit higher than those at the edges. A single scrollOffset drives placement:
 * drag scrolling and scrollToPosition change it, and layoutArcItems turns it into each item's x
 * position and arc height. Every layout pass detaches all views and lays out every item again, not
 * only the visible ones. Smooth scrolling goes to a separate scroller.
 */
package com.prilaren.camcorder.camerakit.helper.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.utils.ScreenUtils
import kotlin.math.acos
import kotlin.math.sin
import ui.scroll.CenterSmoothScroller

class ArcLayoutManager(context: Context?) :
    LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Pixels the whole row is shifted left; item i's left edge is i * itemSpacing - scrollOffset,
     * so 0 puts item 0 at x = 0.
     */
    private var scrollOffset = 0
    @JvmField
    var itemSpacing = a_2.r(75) // 横向滑动时每个item之间的间距

    // item 的高度，其四分之一作为弧形的拱高
    private val arcRadius =  ScreenUtils.getScreenWidth() / 3.1603053f

    override fun canScrollHorizontally(): Boolean {
        return true // 启用横向滑动
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The superclass layout is scrapped right away by layoutArcItems, which then places every
        // view itself.
        super.onLayoutChildren(recycler, state)
        layoutArcItems(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val leftBound = findFirstCompletelyVisibleItemPosition()
        val rightBound = findLastCompletelyVisibleItemPosition()
        val canScroll =
            !((leftBound == 0 && dx <= 0) || (rightBound == childCount - 1 && dx >= 0))
        if (!canScroll) {
            return 0
        }
        scrollOffset += dx
        layoutArcItems(recycler) // 滚动后重新布局
        // Reports the whole dx as consumed; no clamping keeps the offset inside the content.
        return dx
    }



    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)

        // An out-of-range position leaves scrollOffset unchanged.
        if (position in 0 until itemCount) {
            val screenWidth = ScreenUtils.getScreenWidth()
            // 默认在中间的基准点
            val offsetToCenter = (screenWidth / 2).toFloat()

            // 计算理论上的起始位置（居中）
            val leftOffset = offsetToCenter - itemSpacing / 2f - itemSpacing * position
            // Example with screenWidth 1080, itemSpacing 200, itemCount 10, position 4: leftOffset
            // is -360 and rightOffset is 1640, so the centered branch gives an offset of 360.
            val rightOffset = itemSpacing / 2f + offsetToCenter + itemSpacing * (itemCount - 1 - position)

            // 判断左边和右边是否有足够的 item 支持居中
            val newScrollOffset = when {
                // 左边 item 不足，无法居中
                leftOffset > 0 -> 0
                // 右边 item 不足，无法居中
                rightOffset < screenWidth -> f0_2.m(((itemCount * itemSpacing) - screenWidth).toFloat())
                // 正常居中
                else -> f0_2.m(-screenWidth / 2f + (itemSpacing / 2f + position * itemSpacing))
            }

            // 更新滚动偏移量并触发重新布局
            scrollOffset = newScrollOffset
            // Triggers onLayoutChildren, which lays items out again at the new offset.
            requestLayout()
        }
    }


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // 使用自定义 SmoothScroller
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * layoutArcItems 会根据 scrollOffset 的值动态计算每个 item 在弧形上的位置
     */
    private fun layoutArcItems(recycler: RecyclerView.Recycler?) {
        if (recycler == null) return

        // Each pass starts with no attached views, so positions never build on the previous pass.
        detachAndScrapAttachedViews(recycler)

        val screenWidth = ScreenUtils.getScreenWidth()
        val itemCount: Int = itemCount

        for (i in 0 until itemCount) {
            // 获取当前位置的视图
            val view: View = recycler.getViewForPosition(i)
            addView(view)

            // 计算每个 item 的水平位置
            var xPos: Float = i * itemSpacing.toFloat() - scrollOffset

            // 计算 item 的右边位置（xEnd），它是 xPos 加上 itemSpacing
            val xEnd = xPos + itemSpacing
            // 弧形的拱高 h
            val radius = arcRadius / 4f

            // 圆的半径 R = ((D / 2)^2 + h^2) / (2 * h)
            val halfWidth = screenWidth.toDouble() / 2
            val circleRadius = (halfWidth * halfWidth + radius * radius) / (radius * 2f)
            // θ = arccos((D / 2) / R)，即弧形两端对应的角度
            val radians: Double = acos(halfWidth / circleRadius)

            // 按 item 中心在屏幕中的比例，在 [θ, π - θ] 范围内取角度
            val angle = (Math.PI - 2 * radians) * ((xPos + xEnd) / 2f / screenWidth.toDouble()) + radians

            // top 是 item 在弧形中的纵向位置
            val top = circleRadius - sin(angle) * circleRadius

            // 这里使用一个组合，将 top 和 angle 封装到一个 Pair 中
            val (responseXStart, radians1) = Pair(top.toInt(), angle)

            // 测量 item 宽高，高度按 arcRadius 设置
            val itemHeight = arcRadius.toInt()
            view.measure(
                View.MeasureSpec.makeMeasureSpec(itemSpacing.toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
            )

            // 布局每个 item 的位置，放置到计算好的 xPos, top 上
            layoutDecoratedWithMargins(view, xPos.toInt(),  responseXStart, xEnd.toInt(),  (responseXStart + arcRadius).toInt())
        }

        // 回收剩余的 scrap
        val attachedScraps: List<RecyclerView.ViewHolder> = recycler.scrapList
        // Iterates over a copy, since recycling a view removes it from the scrap list being looped
        // over.
        for (scrap in attachedScraps.toList()) {
            recycler.recycleView(scrap.itemView)
        }
    }
}
