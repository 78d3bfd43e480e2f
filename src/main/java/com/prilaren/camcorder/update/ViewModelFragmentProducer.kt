package com.prilaren.camcorder.update

import androidx.fragment.app.Fragment

/**
 * Supplies [fragment] itself as the owner for its view models.
 */
public class ViewModelFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same instance each call without any attachment check.
     */
    override operator fun invoke(): Fragment = fragment
}
