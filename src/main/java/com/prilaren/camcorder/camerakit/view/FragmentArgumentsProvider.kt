/*
 * Returns the fragment's arguments bundle and throws IllegalStateException when none were set, so
 * callers never receive null.
 */
package com.prilaren.camcorder.camerakit.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
