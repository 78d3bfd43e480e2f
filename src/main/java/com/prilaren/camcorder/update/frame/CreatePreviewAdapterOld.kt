/*
 * Builds the preview adapter for the older dialog. Its callback advances the preview pager one
 * page, capped at the adapter's item count, or at 0 without an adapter.
 */
package com.prilaren.camcorder.update.frame

internal class CreatePreviewAdapterOld(
    private val dialog: FrameUpdateDialogOld
) : () -> FrameUpdatePreviewAdapter {
    override fun invoke(): FrameUpdatePreviewAdapter {
        return FrameUpdatePreviewAdapter(dialog.requireContext()) {
            val binding = dialog.binding
            val pager = binding.previewPager
            val index = pager.currentItem + 1
            pager.currentItem = index.coerceAtMost(pager.adapter?.itemCount ?: 0)
        }
    }
}
