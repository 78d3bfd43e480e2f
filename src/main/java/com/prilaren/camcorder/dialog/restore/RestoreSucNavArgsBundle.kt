/*
 * Returns the fragment's arguments, or throws IllegalStateException when none were set, so the
 * result is never null.
 */
package com.prilaren.camcorder.dialog.restore

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class RestoreSucNavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
