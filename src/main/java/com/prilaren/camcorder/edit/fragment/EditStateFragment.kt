/*
 * Drives the edit screen's status bar: play time, page index, previous/next, undo/redo, save and
 * back, all bound through view binding to view models shared with the host activity. onViewCreated
 * sets the first visibility from fitEnabled, wires the click and touch listeners, then launches
 * several view-lifecycle coroutines. Each coroutine re-reads the current .value of its flows
 * rather than using the emitted values. Navigation state default.value gates most controls:
 * several collectors act only in state 0, and one collector switches the layout for states 0 to 3.
 * applyHistoryAction replays an undo or redo entry, writing the recorded attributes back into the
 * view models between setEnabled(true) and setEnabled(false).
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.view.ViewTouchListener
import com.prilaren.camcorder.databinding.FragmentEditStateBinding
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditNavigationVM
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import app.edit.CameraAttributes
import app.edit.CurrentProjectIndexAttributes
import app.edit.CutAttributes
import app.edit.EditChange
import app.edit.SizeAttributes
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditStateFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, and every collector below relies on it
     * being set before onViewCreated launches them.
     */
    lateinit var binding: FragmentEditStateBinding

    /**
     * Activity-scoped, so this instance is shared with any fragment of the same activity that asks
     * for EditVM; the three view models below work the same way.
     */
    val editVM by activityViewModels<EditVM>()

    val cameraViewModel: EditCameraVM by activityViewModels()
    val undoRedoVM: EditUndoRedoVM by activityViewModels()
    val navigationViewModel: EditNavigationVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_edit_state, container, false)
        binding = FragmentEditStateBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The play button and both time labels start hidden but keep their layout space unless
        // fitEnabled is set; navigation state 1 can show them again.
        binding.ivPlayState.isInvisible = !editVM.fitEnabled
        binding.tvPlayTime.isInvisible = !editVM.fitEnabled
        binding.tvTotalTime.isInvisible = !editVM.fitEnabled

        // Each control gets its own EditStateClickListener, told apart only by the integer passed
        // with the fragment.
        binding.ivPlayState.setOnClickListener(EditStateClickListener(this, 0))
        binding.ivUndo.setOnClickListener(EditStateClickListener(this, 1))
        binding.ivRedo.setOnClickListener(EditStateClickListener(this, 2))
        binding.llSave.setOnClickListener(EditStateClickListener(this, 3))
        binding.ivBack.setOnClickListener(EditStateClickListener(this, 4))
        binding.ivPrev.setOnClickListener(EditStateClickListener(this, 5))
        binding.ivNext.setOnClickListener(EditStateClickListener(this, 6))
        // The original-view button reacts to touch rather than click, through ViewTouchListener.
        binding.ivOriginal.setOnTouchListener(ViewTouchListener(this, 3))

        viewLifecycleOwner.lifecycleScope.launch { // 监听状态栏 开始，结束时间
            // The lambda discards all four values, so combine serves only as a trigger, and it
            // emits only after every source has produced a value; any change to page, start time,
            // play range or frame list reruns the block.
            combine(
                editVM.pageIndexFlow,
                editVM.startTimeFlow,
                editVM.playTimeRangeFlow,
                editVM.currentFrame
            ) { _, _, _, _ -> }.collect {
                binding.ivPrev.isVisible =
                    editVM.pageIndexFlow.value > 0 && navigationViewModel.default.value == 0
                // Next shows only below the last page: with 3 frames, index 1 shows it and index 2
                // hides it. A null frame list counts as size 0, which makes the limit -1, so Next
                // stays hidden.
                binding.ivNext.isVisible =
                    editVM.pageIndexFlow.value < (editVM.currentFrame.value?.size
                        ?: 0) - 1 && navigationViewModel.default.value == 0
                binding.tvIndex.isInvisible = !editVM.fitEnabled
                // In state 3 without fitEnabled, the index label is removed from the layout
                // instead of only being hidden.
                if (!editVM.fitEnabled && navigationViewModel.default.value == 3) {
                    binding.tvIndex.isGone = true
                }
                binding.tvIndex.apply {
                    // One-based position over the frame count, e.g. page index 0 of 3 frames reads
                    // "1/3".
                    text = "${(editVM.pageIndexFlow.value + 1)}/${editVM.currentFrame.value?.size ?: 0}"
                }
                // playingFlow is read here but not combined, so this enabled state refreshes only
                // when one of the four combined flows emits.
                binding.ivPlayState.isEnabled = !editVM.playingFlow.value
                val playPosition = editVM.startTimeFlow.value
                // Shows seconds within the minute and hundredths of a second, e.g. 65_430_000 us
                // gives "05:43".
                binding.tvPlayTime.text = String.format(
                    "%02d:%02d", (playPosition / 1_000_000) % 60, (playPosition % 1_000_000) / 10_000
                )
            }
        }
        // The start and the cut range (microseconds) as "00:00" and "/00:04".
        viewLifecycleOwner.lifecycleScope.launch { EditStateCombinedCollector(this@EditStateFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only values 0 to 3 change anything; any other value leaves the views as they are.
            // States 0 and 2 only re-show save and back, and do not restore what states 1 or 3
            // hid.
            navigationViewModel.default.collect {
                when (it) {
                    0 -> {
                        binding.llSave.isVisible = true
                        binding.ivBack.isVisible = true
                    }

                    1 -> {
                        binding.llSave.isGone = true
                        binding.ivPrev.isVisible = false
                        binding.ivNext.isVisible = false
                        binding.ivBack.isGone = true
                        // Undo and redo are made invisible, not gone, so the bar keeps their
                        // space.
                        binding.ivUndo.isInvisible = true
                        binding.ivRedo.isInvisible = true
                        if (editVM.fitEnabled) {
                            binding.ivPlayState.isVisible = true
                            binding.tvPlayTime.isVisible = true
                            binding.tvTotalTime.isVisible = true
                        }
                    }

                    2 -> {
                        binding.llSave.isVisible = true
                        binding.ivBack.isVisible = true
                    }

                    3 -> {
                        // Here prev and next follow fitEnabled alone, ignoring page bounds, until
                        // the combined collector above runs again and hides them, since default is
                        // no longer 0.
                        binding.ivPrev.isVisible = editVM.fitEnabled
                        binding.ivNext.isVisible = editVM.fitEnabled
                        binding.ivUndo.isInvisible = true
                        binding.ivRedo.isInvisible = true
                        binding.ivPlayState.isGone = true
                        binding.tvIndex.isVisible = editVM.fitEnabled
                        binding.tvPlayTime.isGone = true
                        binding.tvTotalTime.isGone = true
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The redo stack is only read, not collected, so redo's enabled state updates when the
            // undo stack emits; outside state 0, undo and redo are left untouched.
            undoRedoVM.undoStack.collect {
                if (navigationViewModel.default.value == 0) {
                    binding.ivUndo.isEnabled =
                        undoRedoVM.undoStack.value.isNotEmpty()
                    binding.ivRedo.isEnabled =
                        undoRedoVM.redoStack.value.isNotEmpty()
                    binding.ivUndo.isVisible = editVM.fitEnabled
                    binding.ivRedo.isVisible = editVM.fitEnabled
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats the undo/redo update above, but also reruns on page and navigation changes,
            // so returning to state 0 restores undo and redo after state 1 or 3 hid them.
            combine(
                editVM.pageIndexFlow, navigationViewModel.default, undoRedoVM.undoStack
            ) { _, _, _ -> }.collect {
                if (navigationViewModel.default.value == 0) {
                    binding.ivUndo.isEnabled =
                        undoRedoVM.undoStack.value.isNotEmpty()
                    binding.ivRedo.isEnabled =
                        undoRedoVM.redoStack.value.isNotEmpty()
                    binding.ivUndo.isVisible = editVM.fitEnabled
                    binding.ivRedo.isVisible = editVM.fitEnabled
                }
            }
        }
        // The play button's selected state mirrors playingFlow.
        viewLifecycleOwner.lifecycleScope.launch {
            editVM.playingFlow.collect {
                binding.ivPlayState.isSelected = it
            }
        }
    }

    /**
     * Undo applies change.oldAttributes and redo applies change.newAttributes. The toast joins the
     * localized action word with the change's message, and is skipped when either is blank or the
     * fragment has no context.
     */
    fun applyHistoryAction(change: EditChange, undo: Boolean) {
        val attrs = if (undo) change.oldAttributes else change.newAttributes
        val actionText = context?.getString(if (undo) R.string.edit_undo else R.string.edit_redo)
        val changeText = context?.getString(change.messageResId)
        if (!actionText.isNullOrBlank() && !changeText.isNullOrBlank()) {
            showToast(actionText + changeText)
        }

        // 开始设置
        editVM.setEnabled(true)

        when (attrs) {
            is CameraAttributes -> {
                // cameraIds and frameIds are indexed by page, so both need an entry for the
                // current page, and for every emptyFramesState entry when applyToAll is set.
                val pageIndex = editVM.pageIndexFlow.value
                cameraViewModel.run {
                    // 设置Camera,Frame
                    setEnabledFlag(attrs.applyToAll)
                    setCameraFrame(attrs.cameraIds[pageIndex], null)

                    updateSelectedFrame(attrs.frameIds[pageIndex])
                }

                // With applyToAll, every page's frame state is rewritten from the arrays by
                // position; otherwise only the current page is rewritten.
                if (attrs.applyToAll) {
                    editVM.emptyFramesState.value.forEachIndexed { index, i ->
                        i.setCameraId(attrs.cameraIds[index])
                        i.setFrameId(attrs.frameIds[index])
                    }
                } else {
                    (editVM.emptyFramesState.value)[pageIndex].let {
                        it.setCameraId(attrs.cameraIds[pageIndex])
                        it.setFrameId(attrs.frameIds[pageIndex])
                    }
                }

                // Refresh is requested here only while not playing.
                if (!editVM.playingFlow.value) editVM.requestRefresh()
            }

            is CutAttributes -> {
                // While playing, a refresh is requested both before and after the range is
                // applied.
                val updateRequired = editVM.playingFlow.value
                // playingFlow is sampled once into updateRequired, so both refresh checks agree
                // even if playing changes in between.
                if (updateRequired) {
                    editVM.requestRefresh()
                }

                // The position is clamped into the restored range: with start 2_000_000 and end
                // 6_000_000, a position of 1_000_000 seeks to start, 7_000_000 seeks to end, and
                // 4_000_000 emits nothing. tryEmit does not suspend; if the seek cannot be taken
                // it returns false and that seek is lost.
                val oldPos = editVM.startTimeFlow.value
                val start = attrs.startTime
                val end = attrs.endTime
                if (oldPos < start) {
                    editVM.seekEvents.tryEmit(start)
                } else if (editVM.startTimeFlow.value > end) {
                    editVM.seekEvents.tryEmit(end)
                }
                // The cut bounds are set after the seek is emitted, start before end.
                editVM.setCutStart(start)
                editVM.setCutEnd(end)

                if (updateRequired) {
                    editVM.requestRefresh()
                }
            }

            is SizeAttributes -> {
                // The ratio is applied before the crop rect, and only the crop-rect call passes
                // true.
                editVM.setRatio(attrs.ratio,false)
                editVM.setCropRect(attrs.cropRect, true)
            }

            is CurrentProjectIndexAttributes -> {
                // E.g. with 3 frames, indexes 0 to 2 switch the page, while -1 or 3 leave it
                // unchanged.
                val index = attrs.index
                // only switch to an index that exists in the project list
                if (index >= 0 && index < (editVM.currentFrame.value?.size ?: 0)) {
                    editVM.pageIndexState.update { index }
                }
            }
        }
        editVM.setEnabled(false)
    }

    @JvmField
    val backStackListener = EditStateTouchListener(this)
}
