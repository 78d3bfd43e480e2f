/*
 * Builds the preview adapter for the frame update dialog, whose callback moves the preview pager
 * forward one page.
 */
package com.prilaren.camcorder.update.frame

internal class CreatePreviewAdapter(
    private val dialog: FrameUpdateDialog
) : () -> FrameUpdatePreviewAdapter {
    override fun invoke(): FrameUpdatePreviewAdapter {
        return FrameUpdatePreviewAdapter(dialog.requireContext()) {
            val pager = dialog.binding.previewPager
            val index = pager.currentItem + 1
            // The target index is capped at the adapter's item count, or at 0 when no adapter is
            // set.
            pager.currentItem = index.coerceAtMost(pager.adapter?.itemCount ?: 0)
        }
    }
}
