package app.shared

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prilaren.camcorder.model.Project

/**
 * One row of the ProjectEntity table; the columns are Project's fields.
 */
@Entity
class ProjectEntity {
    @PrimaryKey
    var id: Long = 0L
    var createTime: Long = 0L
    var thumbPath: String = ""
    var type: Int = 0
    var camera: String = ""
    var duration: Long = 0L
    var width: Int = 0
    var height: Int = 0
    var frame: String = ""

    fun toProject() = Project(id, createTime, thumbPath, type, camera, duration, width, height, frame)
}
