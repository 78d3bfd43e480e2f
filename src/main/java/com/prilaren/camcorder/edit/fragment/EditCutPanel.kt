/*
 * Drives the trim panel. The progress view reports range changes to EditCutRangeHolder, and six
 * collectors, all on the view lifecycle scope, feed it metadata, play time, cut bounds, thumbnails
 * and page. Its scale is also set from the view model's width-per-second ratio. Because these
 * coroutines stop in onDestroyView and start again with each new view, a recreated view gets the
 * current state again.
 */
package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentEditCutBinding
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM
import com.prilaren.camcorder.edit.vm.EditVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

class EditCutPanel : BaseFragment() {

    lateinit var binding: FragmentEditCutBinding

    val editVM by activityViewModels<EditVM>()
    val editUndoRedoVM by activityViewModels<EditUndoRedoVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_cut, container, false).also {
            binding = FragmentEditCutBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is attached before any collector runs, so a value they deliver can already
        // reach the holder.
        binding.progressView.callback = EditCutRangeHolder(this)
        // Each collector hands its flow's values to EditCutCollector under its own kind: metadata
        // (0), play time (1), cut start (2), cut end (3), thumbnails (4), page (5).
        viewLifecycleOwner.lifecycleScope.launch { EditCutPanelMetadataCollector(this@EditCutPanel)(this) }
        viewLifecycleOwner.lifecycleScope.launch { EditCutPanelPlayTimeCollector(this@EditCutPanel)(this) }
        viewLifecycleOwner.lifecycleScope.launch { EditCutPanelCutStartCollector(this@EditCutPanel).collect() }
        viewLifecycleOwner.lifecycleScope.launch { EditCutPanelCutEndCollector(this@EditCutPanel).collect() }
        viewLifecycleOwner.lifecycleScope.launch { EditCutPanelCutSelectionCollector(this@EditCutPanel).collect() }
        // This last collector is passed as the launch block itself instead of being called inside
        // a lambda.
        viewLifecycleOwner.lifecycleScope.launch(block = EditCutCollectCoroutine(this))

        // Read once here, so the progress view keeps this scale until the view is created again.
        val ratio = editVM.thumbMarginRatio
        binding.progressView.viewWidthPercentagePerSecond = ratio
    }
}
