/*
 * Makes a ConstraintLayout Group copy its own alpha and enabled state onto every view it
 * references, after the base Group's own layout-feature pass. Changing either property through the
 * setters re-runs that pass, which looks up each member by id and assigns the current values.
 */
package com.prilaren.camcorder.util.cslhelper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

@Keep
@StabilityInferred(parameters = 1)
class AlphaGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Group(context, attrs, defStyleAttr) {

    /**
     * Reads alpha and isEnabled once, then applies both to the views for the first mCount ids in
     * mIds. A null layout means the group has no parent ConstraintLayout, so nothing is copied.
     */
    override fun applyLayoutFeatures(layout: ConstraintLayout?) {
        super.applyLayoutFeatures(layout)
        if (layout == null) return
        val newAlpha = alpha
        val newEnabled = isEnabled
        repeat(mCount) { index ->
            layout.getViewById(mIds[index]).apply {
                alpha = newAlpha
                isEnabled = newEnabled
            }
        }
    }

    override fun setAlpha(value: Float) {
        super.setAlpha(value)
        // Calls the no-argument overload from ConstraintHelper, which finds the parent
        // ConstraintLayout and comes back into the override above.
        applyLayoutFeatures()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyLayoutFeatures()
    }
}
