/*
 * Pops the export fragment's navigation back stack by one level and returns the result of
 * navigateUp.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.navigation.fragment.findNavController

class NavigateUpAction(
    private val fragment: EditExportFragment
) {

    suspend operator fun invoke() = fragment.findNavController()
        .navigateUp()

}
