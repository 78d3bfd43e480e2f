/*
 * Looks up the config at a page index and its camera, and reports locked only when that camera is
 * pro and the given P is not pro.
 */
package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro

/**
 * 判断是否为“Pro 包”且用户未解锁。
 */
suspend fun HalloweenDialog.isProPackLocked(currentIndex: Int, isPro: P): Boolean {
    val config = viewModel.getConfigAt(currentIndex)
    val camera = CameraManager.instance.findCameraById(config?.id)
    return camera.pro && !isPro.isPro()
}
