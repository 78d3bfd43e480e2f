/*
 * Returns the package-level context's AssetManager as a no-argument function, read again on each
 * invoke.
 */
package com.prilaren.utils

import android.content.res.AssetManager

// 用来访问Assets资源文件
object AssetsProvider : Function0<AssetManager> {
    override fun invoke(): AssetManager = context.assets
}
