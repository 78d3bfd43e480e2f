/*
 * Replaces the view model's config state with the loaded frame config, then moves the selection to
 * the first frame.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig
import kotlinx.coroutines.flow.update

/** 加载边框上新配置（没有时用空配置），并按是否有边框重置选中位置 */
internal fun syncFrameConfig(viewModel: FrameUpdateViewModel) {
    val loadedConfig = FrameUpdateConfigLoader.INSTANCE.loadFrameUpdateConfig()
    // A missing config becomes an empty one, so later code never sees null.
    val effectiveConfig = loadedConfig ?: FrameUpdateConfig(0, emptyList())
    viewModel.configState.update { effectiveConfig }
    // Example: zero frames gives -1 (no selection), three frames gives 0.
    viewModel.selectedIndex.update { if (effectiveConfig.frames.isEmpty()) -1 else 0 }
}
