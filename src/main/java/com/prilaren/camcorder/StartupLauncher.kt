/*
 * Runs StartupTask.execute inside coroutineScope, so launch and run return only once every child
 * coroutine it starts has completed.
 */
package com.prilaren.camcorder

import kotlinx.coroutines.coroutineScope

/**
 * 启动入口：在新的协程作用域中执行 [StartupTask]。
 */
class StartupLauncher(private val app: CamApp) {

    companion object {
        suspend fun launch(app: CamApp) = StartupLauncher(app).run()
    }

    suspend fun run() {
        coroutineScope {
            with(StartupTask(app)) {
                execute()
            }
        }
    }
}
