/*
 * Receives the storage permission result for a preview save. Only on success does it navigate to
 * the saving dialog, passing the ids of the fragment's preview projects as a long array.
 */
package com.prilaren.camcorder.project.frag

import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.measurement.ProjectIdMapper
import com.prilaren.camcorder.util.ktx.navigateByDirections

class StorageGrantSaveCallback(
    private val fragment: ProjectPreviewFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A denied request does nothing, so the user stays on the preview.
        if (success) {
            fragment.findNavController().navigateByDirections(
                ProjectPreviewFragmentDirections.actionProjectPreviewFragmentToPreviewSavingDialog(
                    ProjectIdMapper.toIds(fragment.previewProjects).toLongArray()
                )
            )
        }
    }
}
