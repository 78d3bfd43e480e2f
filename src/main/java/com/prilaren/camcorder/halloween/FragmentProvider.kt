package com.prilaren.camcorder.halloween

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment itself, used as the owner for its view models.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // Returns the same instance on every call; no fragment is created.
        return fragment
    }
}
