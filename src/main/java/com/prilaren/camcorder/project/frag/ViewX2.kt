package com.prilaren.camcorder.project.frag

import android.view.View

// Visibility and icon helpers for the project pages' bars.

fun View.showX2() {
    visibility = View.VISIBLE
}

fun View.hideX2() {
    visibility = View.INVISIBLE
}

fun View.goneX2(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.iconSwitchTo(iconRes: Int) {
    setBackgroundResource(iconRes)
}
