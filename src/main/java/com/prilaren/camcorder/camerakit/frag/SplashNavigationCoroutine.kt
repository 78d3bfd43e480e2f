/*
 * Once the splash screen is resumed, picks the next destination. It goes to the intro page only
 * for the default camera when hasGotoDemo is false for it, and never on Android 8.1 devices whose
 * hardware name contains a listed chip. Every other case goes to the empty fragment.
 */
package com.prilaren.camcorder.camerakit.frag

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.util.ktx.navigateById
import com.prilaren.camcorder.util.ktx.navigateByDirections
import com.prilaren.camcorder.util.ktx.repeatOnLifecycle
import app.cpu.CpuInfo

class SplashNavigationCoroutine(private val fragment: SplashFragment) {

    suspend fun run() {
        // 等待页面进入 RESUMED 状态
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED)

        val camera = fragment.cameraViewModel.analogCameraFlow.value as AnalogCamera
        // 仅默认相机且尚未看过教程时进入 intro 页，并记录已看过
        val camId = camera.id
        // gotoDemo is read before the flag is written, so it reflects the earlier state; the flag
        // is then set on every path, including those that skip intro.
        val gotoDemo =
            camId == AnalogCamera.defaultCamera.id &&
                    !PopDataStore.instance.hasGotoDemo(camId)
        PopDataStore.instance.putBoolean("has_goto_demo" + camId, true)

        // 列表中的芯片在 Android 8.1 上不进入 intro 页
        val hardware = CpuInfo.getHardware().lowercase()
        val list = listOf(
            "mt6765", "mt6762", "mt6761", "msm8917", "apq8017",
        )
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && list.any {
                hardware.contains(
                    it
                )
            }
        ) {
            fragment.findNavController()
                .navigateById(R.id.action_global_emptyFragment)
        } else {
            if (gotoDemo) {
                fragment.findNavController()
                    .navigateByDirections(
                        ActionOnlyNavDirections(R.id.action_splashFragment_to_introFragment)
                    )
            } else {
                fragment.findNavController()
                    .navigateById(R.id.action_global_emptyFragment)
            }
        }
    }
}
