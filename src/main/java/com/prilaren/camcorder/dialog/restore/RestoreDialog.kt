/*
 * Shows a spinning progress dialog while a purchase restore runs. onViewCreated starts a looping
 * rotation and launches two coroutines in the fragment's lifecycle scope. If the purchase
 * collector fails, the dialog moves to one of two failure dialogs, chosen by the isAuto argument.
 * Back presses are swallowed until the posted updateCancelVisibility call turns that off, and the
 * dialog closes itself when the activity stops.
 */
package com.prilaren.camcorder.dialog.restore

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.databinding.DialogRestoreBinding
import com.prilaren.camcorder.setting.BaseDialogFragment
import com.prilaren.camcorder.util.ktx.navigateByDirections
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RestoreDialog : BaseDialogFragment() {

    /**
     * Read lazily from the fragment arguments; only isAuto is read here, to pick which failure
     * dialog follows.
     */
    private val navArgs by navArgs<RestoreDialogArgs>()

    lateinit var binding: DialogRestoreBinding

    @JvmField
    var spinAnimator: ValueAnimator? = null

    override fun dismiss() {
        spinAnimator?.cancel()
        super.dismiss()
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing
        }
    }

    @JvmField
    var cancelVisible = true

    fun updateCancelVisibility() {
        // Turning the callback off lets later back presses reach the dispatcher's other handlers,
        // so after this runs the dialog can be left with back.
        backPressedCallback.isEnabled = false
        val visibility = if (cancelVisible) View.VISIBLE else View.GONE
        binding.iconCancel.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallow back presses while the dialog is enabled
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Close the dialog once the activity is stopped
        requireActivity().lifecycle.addObserver(stopObserver)
    }

    /**
     * Property initializers run at construction, so this exists before onCreate registers it;
     * onDestroy removes it again.
     */
    private val stopObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        spinAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        requireActivity().lifecycle.removeObserver(stopObserver)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRestoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the call until the view is attached, so back presses stay swallowed until
        // then.
        binding.root.post {
            updateCancelVisibility()
        }

        // The view can be created again for the same fragment, so any previous spinner is stopped
        // before a new one replaces it.
        spinAnimator?.cancel()
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            // A null interpolator gives linear timing, so the icon turns at a steady 360 degrees
            // per 1200 ms; at 300 ms it is at 90 degrees.
            interpolator = null
            addUpdateListener {
                binding.iconLoading.rotation = animatedValue as Float
            }
            start()
        }.let { spinAnimator = it }

        ya.d(binding.ok) { dismiss() }

        ya.d(binding.iconCancel) { dismiss() }

        // Launched without the handler below, so a failure here does not lead to the failure
        // dialogs.
        lifecycleScope.launch {
            refreshDelay()
        }

        // Catches failures of the purchase collector: an auto restore opens the no-login failure dialog,
        // any other type the general one.
        val handler = CoroutineExceptionHandler { _, _ ->
            if (navArgs.isAuto) {
                NavHostFragment.findNavController(this)
                    .navigateByDirections(
                        RestoreDialogDirections.actionRestoreDialogToRestoreFailedNoLoginDialog()
                    )
            } else {
                NavHostFragment.findNavController(this)
                    .navigateByDirections(
                        RestoreDialogDirections.actionRestoreDialogToRestoreFailedDialog()
                    )
            }
        }
        // Only this coroutine uses the handler; both coroutines end when the fragment's lifecycle
        // scope is cancelled.
        lifecycleScope.launch(handler) {
            collectPurchaseState()
        }
    }
}
