package com.prilaren.camcorder.edit.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.edit.vm.EditCameraVM
import com.prilaren.camcorder.edit.vm.EditNavigationVM
import kotlinx.coroutines.launch

/**
 * Fragment that relays flags between EditNavigationVM and EditCameraVM and performs navigation and
 * pops for the edit screen.
 */
class EditEmptyOverlayFragment : Fragment() {

    var pendingUpdate = false

    var navigationTarget: String? = null

    val editNavigationVM by activityViewModels<EditNavigationVM>()

    val editCameraVM by activityViewModels<EditCameraVM>()

    private val destinationListener = DestinationChangeListener(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback is tied to this fragment's lifecycle, so it is only active while the
        // fragment is started and is removed on destroy.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, onBackPressed = BackPressFinishCallback(this))

        // These collectors start in onCreate and run until the fragment is destroyed, whether or
        // not a view exists.
        // Each collector hands its events to EditEmptyFragmentNavigator, whose kind fixes the
        // destination: camera detail (0), camera preview (1), record to unlock (2), camera
        // switching (3), export (4), frame purchase (5), trial time lack (6).
        lifecycleScope.launch { EmptyOverlayNavigationCollector(this@EditEmptyOverlayFragment)() }
        lifecycleScope.launch { EmptyOverlayEventCollector(this@EditEmptyOverlayFragment)() }
        lifecycleScope.launch { EmptyOverlayStateCollector(this@EditEmptyOverlayFragment).run() }
        lifecycleScope.launch { EditCameraStateCollector(this@EditEmptyOverlayFragment).run() }
        lifecycleScope.launch(block = EmptyOverlayFlowCollector(this))
        lifecycleScope.launch(block = EmptyOverlayBackFlowCollector(this))
        lifecycleScope.launch(block = EmptyOverlayCloseFlowCollector(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added per view and removed in onDestroyView, so a recreated view never registers the
        // listener twice.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        findNavController().removeOnDestinationChangedListener(destinationListener)
    }
}
