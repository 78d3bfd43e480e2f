/*
 * Base fragment that gives subclasses a permission request helper and a toast channel shared
 * through the host activity's view model. onCreate registers the multiple-permission launcher and
 * starts a coroutine that shows each toast event with RepeatToastView. requestPermission uses that
 * launcher, so it must run after onCreate. The companion extension lets subclasses post toast text
 * through the same view model.
 */
package com.prilaren.camcorder.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.e_2
import com.prilaren.camcorder.view.toast.RepeatToastView
import com.prilaren.camcorder.view.toast.ToastVM
import com.prilaren.utils.AppMathUtils
import kotlinx.coroutines.launch
import permission.PermissionTypeCompanion
import permission.PermissionType

@StabilityInferred(parameters = 0)
abstract class BaseFragment : Fragment() {

    companion object {
        /**
         * Declared inside the class, so it can read the private toastViewModel, but it still needs
         * a BaseFragment receiver.
         */
        fun BaseFragment.showToast(text: String) {
            ToastVM.showToast(toastViewModel, text)
        }
    }


    // 统一的权限请求回调
    private var permissionCallback: ((isGranted: Boolean) -> Unit)? = null

    // 权限请求启动器
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Scoped to the host activity, so all fragments of that activity share one ToastVM.
     */
    private val toastViewModel: ToastVM by activityViewModels()


    // 请求权限
    fun requestPermission(
        permissionType: PermissionType,
        callback: (isGranted: Boolean) -> Unit
    ) {
        val permissions = PermissionTypeCompanion.getPermissions(permissionType)
        // When this check passes, the callback runs at once and no request is launched.
        if (e_2.t(permissionType)) {
            // 已经有权限，直接执行回调
            callback(true)
        } else {
            // 没有权限，设置回调并发起权限请求
            permissionCallback = callback
            // Only one callback is stored, so a second request made before the result arrives
            // replaces the first callback.
            permissionLauncher.launch(permissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires registerForActivityResult before the fragment is started, and onCreate
        // meets that rule.
        super.onCreate(savedInstanceState)
        // 注册权限请求回调
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val allGranted = result.all { it.value }
                // An empty result map counts as all granted, because all() is true when there are
                // no entries.
                permissionCallback?.invoke(allGranted)
            }
        // The loop runs in lifecycleScope, so it stops when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            for (item in toastViewModel.toastEvents) {
                RepeatToastView.show(
                    requireContext(), item.content, item.drawableStartId, item.drawableEndId, item.duration
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppMathUtils.log("dev 2024/4/8", "onDestroy: ${javaClass.simpleName}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume clicks on the root view
        view.setOnClickListener { }
    }
}
