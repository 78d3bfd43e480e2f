/*
 * Back-button click on the member service screen that pops one destination off the fragment's
 * navigation back stack.
 */
package com.prilaren.camcorder.setting

import android.view.View
import androidx.navigation.fragment.findNavController

class MemberServiceBackClick(
    private val fragment: MemberServiceFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val controller = fragment.findNavController()
        controller.navigateUp()
    }
}
