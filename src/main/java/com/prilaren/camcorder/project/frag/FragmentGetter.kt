/*
 * Returns the same fragment it was built with on every call.
 */
package com.prilaren.camcorder.project.frag

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
