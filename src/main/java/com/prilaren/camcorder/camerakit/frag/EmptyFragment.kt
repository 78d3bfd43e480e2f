/*
 * A fragment with no view that runs start-up decisions for the activity. In onCreate it makes back
 * press finish the activity, then evaluates EmptyFragmentCheck instances in order and stops at the
 * first one that accepts. getUpdateBgFile hands out a cached background file and schedules it to
 * be created when it is missing. Each onStop starts a fresh download of the version config.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import app.config.remote.LocalConfigLoadCallback
import app.config.remote.VersionConfigUpdater
import download.DownloadManagerHolder
import app.effects.ResourceUrls
import app.album.TaskRunnable
import java.io.File

class EmptyFragment: Fragment() {
    val cameraVM by activityViewModels<CameraVM>()
    val discountVM by activityViewModels<DiscountCountdownVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, and back press finishes the whole
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
        val context = requireContext()
        // Checks run in order until the first one accepts: camera gate, Halloween dialog, update
        // dialog, frame-update dialog.
        buildList {
            add(EmptyFragmentCheck(this@EmptyFragment, 0))
            add(EmptyFragmentCheck(this@EmptyFragment, 1))
            add(EmptyFragmentCheck(this@EmptyFragment, 2))
            add(EmptyFragmentCheck(this@EmptyFragment, 3))
        }.find {
            it.accept(context)
        }
    }

    fun getUpdateBgFile(): File {
        val updateBg = File(requireContext().cacheDir, "tmp/update_bg.jpg")
        // The same File is returned even when it doesn't exist yet; the posted task runs later on
        // the UI thread, so a first caller may find no file.
        if (updateBg.exists()) return updateBg
        val decorView = requireActivity().window.decorView
        decorView.post(TaskRunnable(4, decorView, updateBg))
        return updateBg
    }

    override fun onStop() {
        super.onStop()
        val file = VersionConfigUpdater.INSTANCE.localFile
        val url = ResourceUrls.getResourceUrl("config/version_config.json")
        // This repeats on every onStop, writing into the updater's local file; the file and url
        // also go to LocalConfigLoadCallback.
        DownloadManagerHolder
            .manager
            .download("", url, file, LocalConfigLoadCallback(file, url))
    }
}
