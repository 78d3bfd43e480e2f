@file:JvmName("NavControllerKt")

package com.prilaren.camcorder.util.ktx

import androidx.navigation.NavController
import androidx.navigation.NavDirections

// A navigation that does not fit the current destination (e.g. a double tap that already left
// it) is ignored instead of crashing.

fun NavController.navigateById(resId: Int) {
    try {
        navigate(resId)
    } catch (ignored: Exception) {
    }
}

fun NavController.navigateByDirections(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (ignored: Exception) {
    }
}
