package com.prilaren.camcorder.halloween

/**
 * Creates a preview adapter with a 'next' action that snaps carousel to the next page.
 */
class PreviewAdapterFactory(private val dialog: HalloweenDialog) : Function0<HalloweenPreviewAdapter> {
    override fun invoke(): HalloweenPreviewAdapter {
        // The dialog must be attached: requireContext() throws IllegalStateException otherwise.
        return HalloweenPreviewAdapter(
            dialog.requireContext(),        // fragment context
            PreviewPageNextAction(dialog)   // advance to next pager page
        )
    }
}
