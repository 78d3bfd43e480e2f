/*
 * Supplies a fragment's arguments Bundle for navigation arguments, failing fast when none are set.
 */
package com.prilaren.camcorder.purchase

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Arguments producer for navArgs.
 */
class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Null arguments raise IllegalStateException naming the fragment.
        return arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
