package com.prilaren.camcorder

import com.changpeng.oldreel.dv.BuildConfig

/** Build type names that [CamApp.isDebugBuild] compares. */
object BuildFlags {
    const val debugType = "debug"
    const val buildType = BuildConfig.BUILD_TYPE
}
