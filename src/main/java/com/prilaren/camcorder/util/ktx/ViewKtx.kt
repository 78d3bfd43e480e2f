package com.prilaren.camcorder.util.ktx

import android.view.View
import android.view.ViewGroup

/**
 * Changes the view's layout params as type [T] and sets them back, so the view lays out again.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.changeLP(block: T.() -> Unit) {
    val params = layoutParams as T
    params.block()
    layoutParams = params
}
