/*
 * Handles the import tap on the project list. When the host is the camera activity, it logs the
 * event and either switches mode directly or first requests storage read and write permission,
 * with delayed camera launches as the two outcome callbacks.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.activity.camera.DelayedCameraLaunch
import permission.PermissionType
import app.permission.PermissionRequest

class ImportClickHandler(private val fragment: ProjectListFragment) : () -> Unit {
    override fun invoke() {
        // Returns without doing anything while p0_2.h.z(500L) is true.
        if (p0_2.h.z(500L)) return
        // Any host other than the camera activity ignores the tap.
        when (val activity = fragment.requireActivity()) {
            is CameraActivity -> {
                EventLogger.logEvent("工程页_导入")
                with(activity) {
                    if (e_2.w()) {
                        this.switchMode(5,1)
                    } else {
                        this.requestPermission(
                            PermissionRequest(
                                0,
                                PermissionType.READ_AND_WRITE_STORAGE,
                                DelayedCameraLaunch(this, 0),
                                DelayedCameraLaunch(this, 1),
                                5,
                            )
                        )
                    }
                }
            }
        }
    }
}
