/*
 * Makes back close the whole activity and, on creation, runs a chain of type checks against the
 * camera view model's selected filter. On each stop it starts a download of the remote version
 * config into a local file.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import app.config.remote.LocalConfigLoadCallback
import app.config.remote.RemoteConfigUpdater
import download.DownloadManagerHolder
import filter.TypeFilter
import app.effects.ResourceUrls
import runner.ConfirmBgRunner
import java.io.File

class EmptyFragment: Fragment() {
    val cameraVM by activityViewModels<CameraVM>()
    val discountVM by activityViewModels<DiscountCountdownVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
        val context = requireContext()
        // Checks run in order until the first one accepts
        buildList {
            // Each check ignores its context argument and reads cameraVM. The last one accepts
            // anything, so find always returns a filter.
            add(TypeFilter { _ ->
                cameraVM.selectedFilter.value == CameraFragment.VIDEO_VIEW_TYPE
            })
            add(TypeFilter { _ ->
                cameraVM.selectedFilter.value == CameraFragment2.VIDEO_VIEW_TYPE
            })
            add(TypeFilter { _ ->
                cameraVM.selectedFilter.value == CameraFragment.PHOTO_VIEW_TYPE
            })
            add(TypeFilter { _ -> true })
        }.find {
            it.accept(context)
        }
    }

    fun getUpdateBgFile(): File {
        // The returned File may not exist yet. When it is missing, ConfirmBgRunner is posted to
        // the decor view and runs later on the main thread, after this method has already
        // returned.
        val updateBg = File(requireContext().cacheDir, "tmp/update_bg.jpg")
        if (updateBg.exists()) return updateBg
        val decorView = requireActivity().window.decorView
        decorView.post(ConfirmBgRunner(decorView, updateBg))
        return updateBg
    }

    override fun onStop() {
        super.onStop()
        val file = RemoteConfigUpdater.getLocalFile()
        val url = ResourceUrls.getResourceUrl("config/version_config.json")
        // Runs on every stop and fetches the config into RemoteConfigUpdater's local file; the
        // callback gets the same file and url.
        DownloadManagerHolder
            .manager
            .download("", url, file, LocalConfigLoadCallback(file, url))
    }
}
