/*
 * Builds the preview adapter for a CameraUpdateDialog: one callback opens the clicked camera
 * through onCameraClick with false, the other moves the dialog's preview pager forward one page.
 */
package com.prilaren.camcorder.update

class PreviewAdapterFactory(
    private val dialog: CameraUpdateDialog
) : Function0<CameraUpdatePreviewAdapter> {
    override fun invoke(): CameraUpdatePreviewAdapter {
        return CameraUpdatePreviewAdapter(dialog.requireContext(), {
            dialog.onCameraClick(it, false)
        }, {
            val pager = dialog.binding.previewPager
            val next = pager.currentItem + 1
            pager.setCurrentItem(
                if (next > pager.adapter?.itemCount ?: 0) {
                    pager.adapter?.itemCount ?: 0
                } else next
            )
        })
    }
}
