/*
 * Ends a load started by LoadSoundCoroutine. It clears the resource id from the in-progress set so
 * that later calls can play it, then plays the sample once if it is the one that load returned.
 */
package com.prilaren.camcorder.manager

import android.media.SoundPool
import kotlin.jvm.internal.Ref

/**
 * 加载完成后播放一次
 */
class SoundLoadCompleteListener(
    val soundId: Int,
    val loadedSoundRef: Ref.ObjectRef<Int?>
) : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(
        soundPool: SoundPool,
        sampleIdLoaded: Int,
        status: Int
    ) {
        ShutterSoundManager.loadedSounds.remove(
            soundId
        )

        val loadedSoundId = loadedSoundRef.element

        // 匹配
        if (loadedSoundId != null && sampleIdLoaded == loadedSoundId) {
            soundPool.play(
                loadedSoundId,
                1f, 1f,
                0,
                0,
                1f
            )
        }
    }

}
