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

    private var navigationTarget: String? = null

    private val editNavigationVM by activityViewModels<EditNavigationVM>()

    private val editCameraVM by activityViewModels<EditCameraVM>()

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
        lifecycleScope.launch {
            editNavigationVM.navigationTargetFlow.collect {
                navigationTarget = it
            }
        }

        lifecycleScope.launch {
            editNavigationVM.navigationIdleFlow.collect { idle ->
                val target = navigationTarget
                // Navigation waits for an idle signal and then uses the latest target. The target
                // is cleared before navigating so it is used only once.
                if (idle && target != null) {
                    navigationTarget = null
                    // If navigate throws, the error is swallowed and the target is not retried.
                    kotlin.runCatching {
                        findNavController().navigate(target)
                    }
                }
            }
        }

        lifecycleScope.launch {
            editCameraVM.pendingUpdateFlow.collect {
                pendingUpdate = it
            }
        }

        lifecycleScope.launch {
            editNavigationVM.backStackIdleFlow.collect {
                // The flag is cleared first so updatePendingDone runs once per pending update.
                if (it && pendingUpdate) {
                    pendingUpdate = false
                    editCameraVM.updatePendingDone()
                }
            }
        }

        lifecycleScope.launch {
            editCameraVM.nextReadyFlow.collect {
                if (it) {
                    editCameraVM.updateNextReady()
                }
            }
        }

        lifecycleScope.launch {
            editNavigationVM.popOverlayFlow.collect {
                if (it) {
                    findNavController().popBackStack()
                }
            }
        }

        lifecycleScope.launch {
            editNavigationVM.overlayVisibleFlow.collect {
                editCameraVM.updateOverlayVisible(it)
            }
        }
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
