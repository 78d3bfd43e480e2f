package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditCutBinding
import com.prilaren.camcorder.edit.vm.EditMode
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Cut panel that hosts the cut progress view and keeps it in step with panel mode, project data
 * and audio state.
 */
class EditCutPanel : BaseFragment() {

    private lateinit var binding: FragmentEditCutBinding

    val editVM by activityViewModels<EditVM>()
    private val editUndoRedoVM by activityViewModels<EditUndoRedoVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_cut, container, false).also {
            binding = FragmentEditCutBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressView.setCallback(EditCutRangeHolder(this))
        lifecycleScope.launch {
            // This resets the cut view when the panel enters CUT and again whenever the selected
            // object changes while in CUT. combine only starts emitting after both flows have
            // produced a value.
            combine(
                editVM.panelStateFlow,
                editVM.selectedObjectFlow
            ) { s, _ ->
                if (s != EditMode.CUT) return@combine
                binding.progressView.reset()
            }.collect()
        }
        // 撤销重做：退出编辑面板时，清空
        lifecycleScope.launch {
            // Entering CUT, or new project data arriving while in CUT, reloads the cut view,
            // clears the saved cut params and marks undo/redo as before a panel change. Any other
            // mode destroys the cut view state.
            combine(editVM.panelStateFlow, editVM.emptyFramesState) { s, data ->
                if (s == EditMode.CUT) {
                    // 不同项目加载时，清空这里数据
                    binding.progressView.setProjectData(
                        editVM, data.duration, true, 0
                    )
                    editVM.updateCutParamBeforeChangeMap(0)
                    editUndoRedoVM.updateCutActivityState(
                        EditUndoRedoVM.CutActivityState.BEFORE_PANEL_CHANGE
                    )
                } else {
                    // 还原之前状态，清空撤销记录
                    binding.progressView.destroy()
                }
            }.collect()
        }

        lifecycleScope.launch {
            editVM.playTimeIndicatorClickFlow.collect {
                // The default value means no indicator click has happened yet.
                if (it == EditVM.PLAY_TIME_INDICATOR_CLICK_DEFAULT) return@collect
                // The saved audio waveform is replayed only when it holds entries.
                if (editVM.audioVisualizationClickProgressMap.isNotEmpty()) {
                    binding.progressView.setAudioVisualizationProgressMap(
                        editVM.audioVisualizationClickProgressMap,
                        lifecycleScope,
                        editVM.audioVisualizationOverDrawCount
                    )
                }
            }
        }

        lifecycleScope.launch {
            combine(
                editVM.emptyFramesState,
                editVM.projectRenderReadyFlow
            ) { m, _ ->
                binding.progressView.videoSampleInfoList = m.renderThumbs
            }.collect()
        }

        lifecycleScope.launch {
            // Audio values compare by their string form, so a new instance with the same text does
            // not redraw the waveform.
            combine(
                editVM.emptyFramesState,
                editVM.audioVisualizationProgressMap,
                editVM.audioVisualizationFlow.distinctUntilChanged { old, new ->
                    old.toString() == new.toString()
                }
            ) { _, wave, audioPath ->
                if (audioPath == EditVM.AUDIO_DEFAULT) {
                    // With no audio selected nothing is drawn, and any waveform already shown is
                    // left as it is.
                    null
                } else {
                    binding.progressView.setAudioVisualizationProgressMap(wave, lifecycleScope)
                }
            }.collect()
        }

        lifecycleScope.launch {
            editVM.audioCutTime.collect {
                // The default value marks no audio cut, so the current range is kept.
                if (it != EditVM.AUDIO_CUT_TIME_DEFAULT) {
                    binding.progressView.setCutRangeByAudioCutRange(it.toFloat())
                }
            }
        }

        // Width per second is read once when the view is created. Later changes to
        // thumbMarginRatio are not picked up.
        val ratio = editVM.thumbMarginRatio
        binding.progressView.setViewWidthPercentagePerSecond(ratio)
    }
}
