/*
 * Handles a storage button click as a function object. It either saves the selected projects at
 * once or first requests read and write storage permission.
 */
package com.prilaren.camcorder.project.frag

import android.view.View
import permission.PermissionType

class StorageClickHandler(
    private val fragment: ProjectListFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // When w() returns false, nothing is saved here, and the permission request is given a
        // ProjectListRefreshCallback for the fragment.
        if (com.bumptech.glide.e_2.w()) {
            fragment.projectVm.saveSelectedProjects()
        } else {
            fragment.requestPermission(
                PermissionType.READ_AND_WRITE_STORAGE,
                ProjectListRefreshCallback(fragment)
            )
        }
    }
}
