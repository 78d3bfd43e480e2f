/*
 * Launches a coroutine in the given scope that shows each showHint value as the view's hint text.
 * Cancelling the scope stops the collection.
 */
package com.prilaren.camcorder.exoplayer.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelCollectLauncher(private val view: PreviewPlayerView) {

    // 收集 ViewModel 的 showHint 流
    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            view.viewModel.showHint.collect { view.setHintText(it) }
        }
    }
}
