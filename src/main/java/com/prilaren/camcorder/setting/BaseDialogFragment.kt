/*
 * Base for dialog fragments. It gives each subclass a frameless BaseDialog, a launcher for
 * multi-permission requests whose result goes to a replaceable callback, a fragment-scoped ToastVM
 * with a static helper that queues toast items, and a method that sets full-screen flags on the
 * dialog window. onCreate registers the launcher, sets the style and starts the toast coroutine,
 * so it must run before any of these are used.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.dialog.BaseDialog
import com.prilaren.camcorder.view.toast.ToastItem
import com.prilaren.camcorder.view.toast.ToastVM
import kotlinx.coroutines.launch

abstract class BaseDialogFragment : DialogFragment() {

    val toastViewModel by viewModels<ToastVM>()
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment starts. A result that arrives while callback is null is
        // dropped.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                callback?.invoke(result)
            }
        setStyle(STYLE_NO_FRAME, R.style.TransparentStateBarDialog)
        // lifecycleScope ties the ToastQueueCollector coroutine to this fragment and cancels it
        // when the fragment is destroyed.
        lifecycleScope.launch(block = ToastQueueCollector(this@BaseDialogFragment))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BaseDialog {
        return BaseDialog(requireContext(), R.style.TransparentStateBarDialog)
    }

    /**
     * Receives each requested permission name mapped to whether it was granted.
     */
    var callback: ((Map<String, Boolean>) -> Unit)? = null

    fun applyImmersiveMode() {
        // Does nothing when there is no dialog or window yet, or when q4_2.r(activity) is false.
        // The flags are rewritten only when they differ from the current ones.
        dialog?.window?.let { window ->
            if (!q4_2.r(activity)) {
                return
            }
            // 5890: immersive sticky, stable fullscreen layout, navigation bar hidden
            if (5890 != window.decorView.windowSystemUiVisibility) {
                window.decorView.systemUiVisibility = 5890
            }
        }
    }

    companion object {
        @JvmStatic
        fun showToast(baseDialogFragment: BaseDialogFragment, content: String) {
            // trySend does not suspend, so a toast the channel cannot accept at once is not waited
            // for.
            baseDialogFragment.toastViewModel.toastEvents.trySend(
                ToastItem(content, -1, -1, 1500)
            )
        }
    }
}
