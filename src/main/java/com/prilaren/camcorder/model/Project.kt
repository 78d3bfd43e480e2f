/*
 * Builds project records stamped with the current time and maps a project id to its files on disk.
 * Each factory takes one millisecond timestamp as both id and creation time and derives the
 * thumbnail path from it, so the thumbnail and the media file share one number. Each path helper
 * joins a storage root, a fixed subfolder and the id-based name, creating the folder first so the
 * caller can write to the path at once. Temporary captures sit under the cache root, while
 * finished media and thumbnails sit under the files root.
 */
package com.prilaren.camcorder.model

import androidx.annotation.IntDef
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import app.paths.StoragePaths
import java.io.File

/**
 * Records built by the factories start with zero duration, width and height, and the frame falls
 * back to the none frame's id when not given.
 */
data class Project(
        val id: Long,
        val createTime: Long,
        val thumbPath: String,
        @ProjectType val type: Int,
        val camera: String,
        val duration: Long,
        val width: Int,
        val height: Int,
        val frame: String = CameraFrame.noneFrame.id
) {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_VIDEO, TYPE_IMAGE)
    annotation class ProjectType

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_IMAGE = 2

        fun getImageProject(camera: AnalogCamera, frame: CameraFrame): Project {
            return getImageProject(camera.id, frame.id)
        }

        fun getImageProject(camera: String, frame: String): Project {
            // Two calls in the same millisecond give the same id, and so the same thumbnail and
            // media paths.
            val timeId = System.currentTimeMillis()
            return Project(id = timeId,
                    createTime = timeId,
                    thumbPath = getThumbPath(timeId),
                    type = TYPE_IMAGE,
                    camera = camera,
                    duration = 0,
                    width = 0,
                    height = 0,
                    frame = frame)
        }

        fun getVideoProject(camera: AnalogCamera, frame: CameraFrame): Project {
            return getVideoProject(camera.id, frame.id)
        }

        fun getVideoProject(camera: String, frame: String): Project {
            val timeId = System.currentTimeMillis()
            return Project(id = timeId,
                    createTime = timeId,
                    thumbPath = getThumbPath(timeId),
                    type = TYPE_VIDEO,
                    camera = camera,
                    duration = 0,
                    width = 0,
                    height = 0,
                    frame = frame)
        }

        @JvmStatic
        fun getProjectPath(project: Project): String {
            // Any type other than TYPE_VIDEO takes the image branch, so id 1700 with TYPE_IMAGE
            // gives filesDir/project/image/1700.jpg.
            return if (project.type == TYPE_VIDEO) {
                getVideoPath(project.id)
            } else {
                getImagePath(project.id)
            }
        }

        private fun getVideoName(id: Long): String {
            return "${id}.mp4"
        }

        private fun getImageName(id: Long): String {
            return "${id}.jpg"
        }

        /**
         * Thumbnail and image names are both "<id>.jpg" and differ only by the folder they are
         * joined to.
         */
        private fun getThumbName(id: Long): String {
            return "${id}.jpg"
        }

        fun getTempVideoPath(id: Long): String {
            val fileResult = "${StoragePaths.cacheDir}$CACHE_DIR"
            checkMkdirs(fileResult)
            return "$fileResult${getVideoName(id)}"
        }
        
        fun getCapturePath(time: Long): String {
            val fileResult = "${StoragePaths.cacheDir}$CACHE_DIR"
            checkMkdirs(fileResult)
            return "$fileResult${getImageName(time)}"
        }

        private const val CACHE_DIR = "\u002FcameraTmpVideo\u002F"

        /**
         * Acts on the same temporary folder that getTempVideoPath and getCapturePath write into.
         */
        fun clearTempVideo(){
            t0_2.p("${StoragePaths.cacheDir}$CACHE_DIR")
        }

        fun getVideoPath(id: Long): String {
            val fileResult = "${StoragePaths.filesDir}/project/video/"
            checkMkdirs(fileResult)
            return "$fileResult${getVideoName(id)}"
        }

        fun getImagePath(id: Long): String {
            val fileResult = "${StoragePaths.filesDir}/project/image/"
            checkMkdirs(fileResult)
            return "$fileResult${getImageName(id)}"
        }

        fun getThumbPath(id: Long): String {
            val fileResult = "${StoragePaths.filesDir}/project/thumb/"
            checkMkdirs(fileResult)
            return "$fileResult${getThumbName(id)}"
        }

        /**
         * mkdirs also creates missing parent folders, and a folder that already exists is left
         * untouched, so repeated calls are cheap.
         */
        private fun checkMkdirs(dirPath: String) {
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }
}
