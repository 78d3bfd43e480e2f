/*
 * Builds the detail fragment's preview adapter from the fragment's required context.
 */
package com.prilaren.camcorder.preview

internal fun BaseCameraDetailFragment.createPreviewAdapter(): CameraDetailPreviewAdapter =
    CameraDetailPreviewAdapter(requireContext())
