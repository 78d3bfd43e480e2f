/*
 * Returns the fragment's arguments bundle, failing with IllegalStateException naming the fragment
 * when none were set.
 */
package com.prilaren.camcorder.preview

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleLambda(
    private val fragment: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
