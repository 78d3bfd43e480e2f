/*
 * A click on a preview item calls onItemClick only when the adapter's pendingCount equals the
 * holder's bound position.
 */
package com.prilaren.camcorder.update

import android.view.View

class PreviewClickListener(
    private val adapter: CameraUpdatePreviewAdapter,
    private val vh: CameraUpdatePreviewAdapter.VH
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (adapter.pendingCount != vh.boundPosition) return
        adapter.onItemClick(vh.cameraInfo)
    }
}
