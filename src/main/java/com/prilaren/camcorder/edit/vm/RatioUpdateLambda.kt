/*
 * Builds one ProjectRenderData for each item in editVm.currentFrame, picking a 5:4 or 4:5 ratio
 * and a centered crop window for it, then replaces emptyFramesState with the list.
 */
package com.prilaren.camcorder.edit.vm

import android.graphics.RectF
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import app.edit.ProjectRenderData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RatioUpdateLambda(
  private val editVm: EditVM
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val buf = mutableListOf<ProjectRenderData>()

    editVm.currentFrame.value?.forEach {
      // Only exactly 90 or 270 degrees swap width and height; any other angle keeps the stored
      // aspect.
      val r = if (it.rotDegree == 90f || it.rotDegree == 270f) 1 / it.aspect else it.aspect // 视频宽高比
      val targetRatio = if (r > 1) AspectRatio.RATIO_5_4 else AspectRatio.RATIO_4_5
      val targetRatioValue = targetRatio.ratioValue
      val renderWindow: RectF?
      if (r > targetRatioValue) {
        val side = (1 - targetRatioValue / r) * 0.5f
        renderWindow = RectF(side, 0f, 1 - side, 1f)
      } else {
        val side = (1 - r / targetRatioValue) * 0.5f
        renderWindow = RectF(0f, side, 1f, 1 - side)
      }

      // 填充比例数据
      buf += ProjectRenderData(
        AnalogCamera.defaultCamera.id,
        CameraFrame.noneFrame.id,
        targetRatio,
        renderWindow,
        0,
        if (editVm.fitEnabled) it.durationUs else 0
      )
    }

    // A null currentFrame leaves buf empty, so the state is cleared rather than kept.
    editVm.emptyFramesState.update { buf }

    // The preview follows videoMetadata itself (EditPreviewFragment's controller), and each page's
    // render data reach the view model through EditActivity's EditFlowCollector.

  }


}
