/*
 * Supplies the fragment's arguments bundle on each call, throwing IllegalStateException if the
 * fragment has no arguments set.
 */
package com.prilaren.camcorder.project.frag

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment ${fragment} has null arguments"
        }
    }
}
