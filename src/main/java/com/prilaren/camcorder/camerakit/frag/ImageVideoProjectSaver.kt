/*
 * Saves a captured bitmap as a new project. The bitmap is written twice as JPEG, at quality 30 to
 * the thumb path and at 100 to the image path. A Project describing it is then stored through
 * ProjectRepository, and finally the bitmap is recycled.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.project.ProjectRepository

class ImageVideoProjectSaver(
    private val fragment: ImageVideoCameraFragment,
    private val result: Bitmap,
) {

    suspend fun save(): Project {
        // One timestamp serves as the project id, the creation time and the key for both paths,
        // which keeps the files and the record linked; two saves in the same millisecond would
        // share it.
        val time = System.currentTimeMillis()
        com.google.android.gms.internal.play_billing.t0_2.F(
            result, Project.getThumbPath(time), Bitmap.CompressFormat.JPEG, 30
        )
        com.google.android.gms.internal.play_billing.t0_2.F(
            result, Project.getImagePath(time), Bitmap.CompressFormat.JPEG, 100
        )

        // Duration is 0 here. The camera and frame ids come from the view model's current values,
        // and the casts throw if those values are null or of another type.
        val project = Project(
            id = time,
            createTime = time,
            thumbPath = Project.getThumbPath(time),
            type = 2,
            camera = (fragment.cameraVM.analogCameraFlow.value as AnalogCamera).id,
            duration = 0L,
            width = result.width,
            height = result.height,
            frame = (fragment.cameraVM.availableCameras.value as CameraFrame).id
        )
        ProjectRepository.saveProject(project)

        // Callers must not draw the bitmap after save returns, and the isRecycled check avoids
        // recycling it twice.
        if (!result.isRecycled) {
            result.recycle()
        }
        return project
    }
}
