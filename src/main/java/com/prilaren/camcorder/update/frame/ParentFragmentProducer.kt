/*
 * Every call returns the fragment it was built with, unchanged.
 */
package com.prilaren.camcorder.update.frame

import androidx.fragment.app.Fragment

internal class ParentFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
