/*
 * Shows a fixed explanation layout by inflating view_permission_explain and adding it as this
 * frame's only child.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.ViewPermissionExplainBinding

class PermissionExplainView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0) {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes a single child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_permission_explain, this, false)
        this.addView(view)
        ViewPermissionExplainBinding.bind(view)
    }
}
