package com.prilaren.camcorder.activity.camera

import com.prilaren.camcorder.activity.ActivityFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class UserVmFlowCollector(private val activity: CameraActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The collector keeps its previous value in the shared reference
        activity.userVm.value.userEventFlow.collect(ActivityFlowCollector(3, Ref.ObjectRef<Any?>(), activity))
    }
}
