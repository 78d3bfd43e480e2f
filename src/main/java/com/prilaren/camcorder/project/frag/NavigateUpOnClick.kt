/*
 * Click handler typed as (View) -> Unit that navigates the preview fragment up, whichever view was
 * clicked.
 */
package com.prilaren.camcorder.project.frag

import android.view.View
import androidx.navigation.fragment.findNavController

class NavigateUpOnClick(
    private val fragment: ProjectPreviewFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }

}
