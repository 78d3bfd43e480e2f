/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException if the fragment
 * was created without arguments.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val argument = fragment.arguments
        if (argument == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return argument
    }
}
