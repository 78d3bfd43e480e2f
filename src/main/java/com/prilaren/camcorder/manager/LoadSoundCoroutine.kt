/*
 * Lazily creates the shared SoundPool, then loads the given resource once and plays it. A sound
 * that is already loaded plays right away; a newly loaded one plays through
 * SoundLoadCompleteListener when loading ends. ShutterSoundManager.loadedSounds holds ids that are
 * still loading or whose load threw, and an id in that set is neither loaded again nor played.
 * soundIdMap maps each resource id to its SoundPool sample id.
 */
package com.prilaren.camcorder.manager

import android.app.Application
import android.media.SoundPool
import com.prilaren.camcorder.CamApp
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadSoundCoroutine(private val resId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 懒加载 1次
        if (ShutterSoundManager.soundPool == null) {
            // If the native library is missing, the pool stays null and the call returns, so
            // creation is tried again on the next call.
            ShutterSoundManager.soundPool = try {
                SoundPool.Builder()
                    .setMaxStreams(
                        5
                    )
                    .build()
            } catch (e: UnsatisfiedLinkError) {
                null
            }
        }

        // 不为空
        val soundPool = ShutterSoundManager.soundPool
            ?: return

        // 声音id
        val soundId = resId // 资源id
        val loadedSoundRef = Ref.ObjectRef<Int?>()

        val soundIdMap = ShutterSoundManager.soundIdMap
        val loadedSounds = ShutterSoundManager.loadedSounds

        loadedSoundRef.element = soundIdMap[soundId]

        // 播放
        if (loadedSoundRef.element == null) {

            // 加载 1次
            if (loadedSounds.contains(soundId)) {
                // The sound is still loading, or an earlier load threw, so it is not loaded a
                // second time.
                return
            }

            try {
                loadedSoundRef.element = soundPool.load(
                    // app-Context
                    CamApp.getAppContext() as Application,
                    soundId,
                    1
                )

                // map
                soundIdMap[soundId] = loadedSoundRef.element!!

            } catch (ex: Exception) {
                // A failed id stays in the set, so later calls return early and never retry the
                // load.
                loadedSounds += soundId

                return
            }

            loadedSounds += soundId

            // 加载完后再播放
            // 监听加载完成
            soundPool.setOnLoadCompleteListener(
                SoundLoadCompleteListener(
                    soundId,
                    loadedSoundRef
                )
            )
        } else if (!loadedSounds.contains(soundId)) {
            // 播放此声音
            soundPool.play(
                loadedSoundRef.element!!,
                // leftVolume & rightVolume
                1f, 1f,

                // priority
                0,

                // 不重复播放
                0,

                // 原本速度
                1f
            )
        }
    }

}

/** Loads the sound resource on first use and plays it once loaded, as LoadSoundCoroutine does. */
suspend fun CoroutineScope.loadSoundCoroutine(resId: Int) = LoadSoundCoroutine(resId).invoke(this)
