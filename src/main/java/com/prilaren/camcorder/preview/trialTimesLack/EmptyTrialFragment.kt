package com.prilaren.camcorder.preview.trialTimesLack

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.album.vm.AlbumNavViewModel
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

/**
 * This destination waits for the album to send a trial count, then opens the import trial-lack
 * screen.
 */
class EmptyTrialFragment : BaseFragment() {

    private val cameraVM: CameraVM by activityViewModels()
    val albumNavViewModel: AlbumNavViewModel by activityViewModels()

    private val navDestinationListener = DestinationChangeListener(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Each trial count the album sends opens the import trial-lack screen.
            EmptyTrialAlbumFlowCollector(this@EmptyTrialFragment)
        }

        // Added in onCreate and removed in onDestroy, so the listener lives as long as the
        // fragment.
        findNavController().addOnDestinationChangedListener(navDestinationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(navDestinationListener)
    }
}
