/*
 * Handles an album pick by storing the chosen key as the view model's filter, then navigating back
 * up.
 */
package com.prilaren.camcorder.project.frag

import androidx.navigation.fragment.findNavController

class AlbumSelectListener(
    private val fragment: ProjectAlbumFragment,
) : (String) -> Unit {
    override fun invoke(selectedKey: String) {
        fragment.viewModel.filterKeyState.value = selectedKey
        fragment.findNavController().navigateUp()
    }
}
