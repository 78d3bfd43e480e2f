/*
 * Puts the dialog's itemSpacing on the left and right of every indicator dot, so adjacent dots sit
 * twice that distance apart.
 */
package com.prilaren.camcorder.update.frame

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FrameUpdateDialogOldItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = FrameUpdateDialogOld.itemSpacing
        outRect.right = FrameUpdateDialogOld.itemSpacing
    }
}
