/*
 * Returns the given fragment itself as the owner, scoping view models to that fragment.
 */
package com.prilaren.camcorder.purchase

import androidx.fragment.app.Fragment

/**
 * Owner producer for viewModels.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
