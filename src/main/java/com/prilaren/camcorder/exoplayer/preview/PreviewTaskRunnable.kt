/*
 * Runs one of many unrelated small jobs, picked by taskType, on whatever thread executes it. Each
 * branch casts target to the type it needs, so a taskType paired with the wrong target throws
 * ClassCastException. Most branches are one-shot UI or setup steps. Branches 14 and 17 are
 * long-lived consumers that drain a blocking queue into a cache under a shared lock until they are
 * interrupted. Any unmatched taskType, including negatives and values above 17, runs the video
 * decode loop, which serves seek requests from a VideoDecodeRunnable's queue and reports each
 * decoded time through onDecoded.
 */
package com.prilaren.camcorder.exoplayer.preview

import analytics.EventLogger
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.opengl.EGL14
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.source.l_2
import app.billing.BillingHolder
import com.changpeng.oldreel.dv.R
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.helper.PermissionExplainManager
import com.prilaren.camcorder.model.ver.VersionConfig
import com.prilaren.camcorder.preview.BaseCameraDetailFragment
import com.prilaren.camcorder.preview.CameraDetailPreviewAdapter
import com.prilaren.camcorder.project.frag.ProjectFragment
import com.prilaren.camcorder.purchase.CameraUnlockedView
import com.prilaren.camcorder.purchase.PurchaseManager
import com.prilaren.camcorder.setting.BaseDialogFragment
import com.prilaren.camcorder.setting.RevertDialog
import com.prilaren.camcorder.setting.ShareDialog
import com.prilaren.camcorder.update.CameraUpdatePreviewAdapter
import com.prilaren.camcorder.view.textview.SafeAutoSizeTextView
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import com.prilaren.utils.ThreadUtil
import decode.DecodeRequest
import decode.VideoDecodeRunnable
import app.feedback.FeedbackHolder
import host.FolderHost
import functions.Action
import egl.RenderThread
import app.thumbnail.KeyTimeCache
import pag.PagContainerView
import app.render.VideoSyncCache
import app.album.TaskRunnable
import app.config.remote.VersionConfigUpdater
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import java.util.concurrent.CountDownLatch

/**
 * target carries the object a branch works on; only branch 6 ignores it.
 */
class PreviewTaskRunnable(private val target: Any, private val taskType: Int) : Runnable {

    override fun run() {
        when(taskType) {
            0 -> {
                val photoView = target as PreviewPhotoView
                photoView.fixedWidth = photoView.r.root.width
                // The height left for the photo is the root height minus the top margin and the
                // preview bar, with the gap subtracted twice.
                photoView.fixedHeight = photoView.r.root.height - PreviewPhotoView.TOP_MARGIN_BASE - PreviewPhotoView.PREVIEW_BAR_INNER - PreviewPhotoView.TOP_MARGIN_GAP * 2
                // Multiplying by 1f forces float division: width 1080 and fixedHeight 1440 give
                // 0.75, while a fixedHeight of 0 gives Infinity or NaN rather than an exception.
                photoView.aspectRatio = photoView.fixedWidth * 1f / photoView.fixedHeight
            }
            1 -> {
                val activity = target as Activity
                // Skips the dismissal once the activity is destroyed or finishing, so nothing
                // touches an activity that is being torn down.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    PermissionExplainManager.dismissExplain(activity)
                }
            }
            2 -> {
                val fragment = target as BaseCameraDetailFragment
                val stateViewWidth = fragment.binding.useText.width
                // The background's minimum width follows the measured text width plus the
                // a_2.r(30) amount, so this must run after layout; before layout the width reads
                // 0.
                fragment.binding.useBg.minimumWidth = stateViewWidth + a_2.r(30)
            }
            3 -> {
                val holder = target as CameraDetailPreviewAdapter.VideoHolder
                if (holder.autoPlay && holder.autoPlay) {
                    holder.adapter.player.play()
                }
            }
            4 -> {
                val fragment = target as ProjectFragment
                // Alpha is raised to 1 only on the first run, and only if it is still 0.
                // contentShown is set afterwards regardless, so later runs leave the alpha alone.
                if (!fragment.contentShown) {
                    if (fragment.binding.root.alpha == 0f) {
                        fragment.binding.root.alpha = 1.0f
                    }
                }
                fragment.contentShown = true
            }
            5 -> {
                val vh = target as CameraUnlockedView
                val textLayoutParams = vh.binding.hint.layoutParams
                (textLayoutParams as ViewGroup.MarginLayoutParams).topMargin = a_2.q(a_2.r(40 + 569))
                // Assigning the params back is what makes the view apply the new top margin;
                // changing the object alone does not request a new layout.
                vh.binding.hint.layoutParams = textLayoutParams
            }
            6 -> {
                val client = BillingHolder.sharedClient
                // Two l_2 objects are handed to client.d, one built for "inapp" with lifetimeSkus
                // and one for "subs" with yearlySkus, both using the same billingCallbackHelper.
                client.d(l_2(client, "inapp", PurchaseManager.lifetimeSkus, PurchaseManager.billingCallbackHelper, 2))
                client.d(l_2(client, "subs", PurchaseManager.yearlySkus, PurchaseManager.billingCallbackHelper, 2))
            }
            7 -> {
                // clearApplicationUserData wipes this app's data and ends its process; the safe
                // cast turns this into a no-op when the service is not an ActivityManager.
                val revertDialog = target as RevertDialog
                (revertDialog.requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.clearApplicationUserData()
            }
            8 -> {
                val shareDialog = target as ShareDialog
                // A dialog with no context is no longer attached, so the branch ends before
                // logging the event or showing the toast.
                val ctx = shareDialog.context ?: return
                EventLogger.sat("设置页_分享应用_下载")
                BaseDialogFragment.showToast(shareDialog, ctx.getString(R.string.save_success))
            }
            9 -> {
                val holder = target as CameraUpdatePreviewAdapter.VH
                holder.startPlayback()
            }
            10 -> {
                val callback = target as Action
                // The config is read from an asset through EncryptShaderUtil and parsed by
                // Jackson. Any failure in reading or parsing falls back to DEFAULT_CONFIG, so a
                // config is always handed on.
                val config = try {
                    JsonWriter.mapper.readValue(EncryptShaderUtil.instance.getShaderStringFromAsset(VersionConfigUpdater.INSTANCE.configPath), object : TypeReference<VersionConfig>() {})
                } catch (e: Exception) {
                    VersionConfigUpdater.DEFAULT_CONFIG
                }
                // The result is marked fromAssets and posted, together with the callback, to the
                // main thread inside a TaskRunnable.
                ThreadUtil.runOnMainThread(TaskRunnable(19, config.copy(fromAssets = true), callback))
            }
            11 -> {
                val container = target as FolderHost
                val controller = container.owner as PagContainerView
                // The placeholder is hidden and onStart is called only while the PagContainerView
                // is still attached; INVISIBLE keeps the placeholder's space in the layout.
                if (!controller.detached) {
                    controller.placeholder?.visibility = View.INVISIBLE
                    (container.owner as PagContainerView).callback?.onStart()
                }
            }
            12 -> {
                val textView = target as SafeAutoSizeTextView
                t0_2.c(textView, textView.maxTextSize)
            }
            13 -> {
                val emailAddress = target as String
                FeedbackHolder.instance.initialize(emailAddress)
            }
            14 -> {
                val task = target as VideoSyncCache
                // ready stays true only while this consumer loop runs, and it is reset when the
                // loop ends through interruption.
                task.ready = true
                while (true) {
                    // Thread.interrupted clears the flag as it reads it. An interrupt that arrives
                    // between takes ends the loop here, while one that arrives during take
                    // surfaces as InterruptedException.
                    if (Thread.interrupted()) {
                        break
                    }
                    try {
                        // take blocks until an item arrives. The item sits in pending while its
                        // sync times are computed outside the lock, so other threads can see that
                        // it is in progress.
                        val metadata = task.queue.take() as MediaMetadata
                        task.pending.add(metadata)
                        val times = task.getSyncTimes(metadata)
                        // Under the lock, a non-null result goes into cache and a null one into
                        // completed. The item then leaves pending, and notifyAll wakes every
                        // thread waiting on the lock so it can recheck.
                        synchronized(task.lock) {
                            if (times != null) {
                                task.cache[metadata] = times
                            } else {
                                task.completed.add(metadata)
                            }
                            task.pending.remove(metadata)
                            (task.lock as java.lang.Object).notifyAll()
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        break
                    }
                }
                task.ready = false
            }
            15 -> {
                val _runnable = target as RenderThread
                EGL14.eglMakeCurrent(_runnable.glRenderer.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                _runnable.glRenderer.releaseSurface(_runnable.eglSurface)
                _runnable.glRenderer.release()
            }
            16 -> {
                val latch = target as CountDownLatch
                latch.countDown()
            }
            17 -> {
                val task = target as KeyTimeCache
                // Same consumer pattern as branch 14, using KeyTimeCache fields: started marks the
                // loop as running, loaded holds items in progress, and a null result goes into
                // ready instead of cache.
                task.started = true
                while (true) {
                    if (Thread.interrupted()) {
                        break
                    }
                    try {
                        val metadata = task.pending.take()
                        task.loaded.add(metadata)
                        val times = task.loadKeyTimes(metadata)
                        synchronized(task.lock) {
                            if (times != null) {
                                task.cache[metadata] = times
                            } else {
                                task.ready.add(metadata)
                            }
                            task.loaded.remove(metadata)
                            (task.lock as java.lang.Object).notifyAll()
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        break
                    }
                }
                task.started = false
            }
            else -> {
                // Decode loop that runs until stopped is set, taking one DecodeRequest at a time.
                val _runnable = target as VideoDecodeRunnable

                var targetTime = 0L

                outer@ while (!_runnable.stopped) {

                    var frame: DecodeRequest? = null
                    try {
                        // An interrupted take leaves frame null; the interrupt is only printed,
                        // and the loop goes on unless stopped.
                        frame = _runnable.requestQueue.take()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    // stopped is checked again after the blocking take, so a request that arrives
                    // after stopping is not decoded.
                    if (_runnable.stopped) {
                        break
                    }

                    if (null == frame) {
                        _runnable.onDecoded(_runnable.decoder.currentTime)
                        continue
                    }

                    // Accurate requests are made relative to startOffset and clamped at 0; for
                    // example, time 2_000_000 with offset 500_000 gives 1_500_000, which also
                    // becomes lastTargetTime.
                    if (frame.accurate) {
                        targetTime = frame.time - _runnable.decoder.startOffset
                        if (targetTime < 0) {
                            targetTime = 0L
                        }
                        _runnable.reachedEnd = false
                        _runnable.lastTargetTime = targetTime

                        // 同步到对应时间
                        _runnable.decoder.seekTo(targetTime)
                        var decodeResult: Int
                        // This loop exits only on result 3 or 2, and both go straight to the next
                        // request without calling onDecoded. Result 1 seeks again and retries; any
                        // other result, including 4 from an exception, decodes again.
                        while (true) {
                            decodeResult = try {
                                _runnable.decoder.decode(targetTime, true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                4
                            }
                            if (decodeResult == 1) {
                                _runnable.decoder.seekTo(targetTime)
                            } else if (decodeResult == 3) {
                                continue@outer
                            } else if (decodeResult == 2) {
                                _runnable.reachedEnd = true
                                continue@outer
                            }
                        }
                    }

                    // Only non-accurate requests reach this point. Their time is used without
                    // subtracting startOffset, and requestTime keeps the value from before
                    // clamping, so it can be negative.
                    targetTime = frame.time
                    System.currentTimeMillis()
                    _runnable.requestTime = targetTime
                    if (targetTime < 0) {
                        targetTime = 0
                    }

                    // 请求时间一样，刷一下上一次的解码结果
                    if (targetTime == _runnable.lastTargetTime) {
                        _runnable.onDecoded(_runnable.decoder.currentTime)
                        continue
                    }

                    // A backward request clears reachedEnd, because the decoder will be placed
                    // before the end again.
                    val isForward = targetTime > _runnable.lastTargetTime
                    if (!isForward) {
                        _runnable.reachedEnd = false
                    }

                    // A forward request needs no decoding when the end was reached or the decoder
                    // already sits at or past it. For example, with lastTargetTime 1_000_000 and
                    // currentTime 1_200_000, a request for 1_100_000 just reports 1_200_000 again.
                    if ((_runnable.reachedEnd && isForward) || (targetTime <= _runnable.decoder.currentTime && isForward)) {
                        _runnable.onDecoded(_runnable.decoder.currentTime)
                        continue
                    }

                    // lastTargetTime is updated only once a decode is actually attempted.
                    _runnable.lastTargetTime = targetTime
                    // 相差5秒以上，往前找关键帧
                    if (0L == targetTime || !isForward || targetTime > _runnable.decoder.currentTime + 5_000_000) {
                        _runnable.decoder.seekTo(targetTime)
                    }

                    var decodeResult: Int
                    // Result 1 seeks again, clears reachedEnd and retries; result 4, which also
                    // stands in for exceptions, retries as is; any other result ends the loop.
                    while (true) {
                        decodeResult = try {
                            _runnable.decoder.decode(targetTime, false)
                        } catch (e: Exception) {
                            Log.e("videoDecoder.decode", "videoDecoder.decode exception:", e)
                            4
                        }

                        if (decodeResult == 1) {
                            _runnable.decoder.seekTo(targetTime)
                            _runnable.reachedEnd = false
                        } else if (decodeResult != 4) {
                            break
                        }
                    }
                    // Result 3 skips the report; result 2 marks the end and reports; any other
                    // result reports the decoder's current time.
                    if (decodeResult == 3) {
                        continue
                    }
                    if (decodeResult == 2) {
                        _runnable.reachedEnd = true
                        _runnable.onDecoded(_runnable.decoder.currentTime)
                        continue
                    }
                    _runnable.onDecoded(_runnable.decoder.currentTime)
                }
            }
        }
    }
}
