package com.prilaren.camcorder.preview.trialTimesLack

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.album.vm.AlbumNavViewModel
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.fragment.BaseFragment
import kotlinx.coroutines.launch

/**
 * This destination waits until the album has items, then replaces itself with the trial-lack
 * screen.
 */
class EmptyTrialFragment : BaseFragment() {

    private val cameraVM: CameraVM by activityViewModels()
    val albumNavViewModel: AlbumNavViewModel by activityViewModels()

    private val navDestinationListener = DestinationChangeListener(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            albumNavViewModel.albumFlow.collect {
                // Empty album emissions are ignored, so nothing happens until items arrive.
                if (it.isEmpty()) return@collect
                // Popping before navigating means back from the trial screen does not return here.
                findNavController().navigateUp()
                findNavController().navigate(R.id.trialTimeLackFragment)
            }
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
