package com.prilaren.camcorder.halloween

/**
 * Advances preview carousel to next page.
 */
class PreviewPageNextAction(private val dialog: HalloweenDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.binding.vpPreview.let { vp ->
            vp.setCurrentItem(vp.currentItem + 1)
        }
    }
}
