/*
 * Gives every page equal left and right insets from the dialog's shared itemMargin, read on each
 * layout pass, so values set in onCreateView apply here.
 */
package com.prilaren.camcorder.halloween

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PageSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val dp56 = HalloweenDialog.itemMargin
        outRect.left = dp56
        outRect.right = dp56
    }
}
