/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.prilaren.camcorder.preview

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(
    private val fragment: Fragment
) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
