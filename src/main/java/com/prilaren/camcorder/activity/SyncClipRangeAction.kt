package com.prilaren.camcorder.activity

/**
 * Writes the combined start/end play times into the currently selected clip.
 */
class SyncClipRangeAction(private val activity: EditActivity) {
    suspend operator fun invoke(start: Long, end: Long) {
        val datas = activity.editVM.emptyFramesState.value
        // An empty clip list is ignored; otherwise currentIndex must be a valid index into clips.
        if (datas.isEmpty()) return
        val clip = datas[activity.editVM.pageIndexFlow.value.toInt()]
        clip.startPlayTime = start
        clip.endPlayTime = end
    }
}
