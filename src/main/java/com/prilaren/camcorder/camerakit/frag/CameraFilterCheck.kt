/*
 * Suspend predicate over a Boolean and a P whose result depends on the Boolean alone.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.model.p.P

// 只取第一个参数的值
class CameraFilterCheck : suspend (Boolean, P) -> Boolean {
    override suspend fun invoke(
        isInSlidePreview: Boolean,
        userUnlockState: P,
    ): Boolean = isInSlidePreview
}
