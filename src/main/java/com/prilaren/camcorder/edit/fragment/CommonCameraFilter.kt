/*
 * Keeps only the common cameras from the full list and sorts them by the given id list;
 * CameraPanelStateCollector uses it as its combine transform.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.camerakit.view.CameraIdComparator
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.CommonCamera

class CommonCameraFilter : suspend (List<AnalogCamera>, List<String>) -> List<CommonCamera> {
    override suspend operator fun invoke(
        allCameras: List<AnalogCamera>,
        sortIdList: List<String>,
    ): List<CommonCamera> = allCameras.filterIsInstance<CommonCamera>()
        .sortedWith(CameraIdComparator(sortIdList, 1))
}
