package com.prilaren.camcorder.halloween

import com.google.common.primitives.a_2

/**
 * Spacing of a dialog's preview pages: the left and right inset of each page is marginDp in
 * pixels plus offsetPx.
 */
class DialogConfig(private val marginDp: Int, private val offsetPx: Int) {

    fun itemOffset(): Int = a_2.r(marginDp) + offsetPx
}
