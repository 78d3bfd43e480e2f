/*
 * Back-press action for the empty edit overlay: it passes the edit-videos directory to t0_2.p,
 * then finishes the host activity.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.activity.OnBackPressedCallback
import app.paths.StoragePaths
import com.google.android.gms.internal.play_billing.t0_2

class BackPressFinishCallback(private val fragment: EditEmptyOverlayFragment) : (OnBackPressedCallback) -> Unit
{
    override fun invoke(callback: OnBackPressedCallback) {
        t0_2.p(StoragePaths.editVideosDir)
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}
