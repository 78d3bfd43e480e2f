/*
 * Packs a target, an int and two argument objects into one Runnable, and on run casts them by kind
 * to perform one of five actions. Kind 0 makes an attempt on a SnapshotTask through an event
 * store, kind 1 forwards a capture error, and kind 2 requests permissions on a live activity. Kind
 * 3 creates a SurfaceTexture sized to a pixel budget, and any other kind creates and binds an EGL
 * core and surface. The constructors differ only in argument order. The kind must match the types
 * placed in each slot, or the casts in run throw ClassCastException. Kind 3 and the default branch
 * count down a latch so a waiting thread learns that setup ran.
 */
package camera.task;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.EGLSurface;
import android.os.SystemClock;
import android.util.Log;

import com.applovin.exoplayer2.e.b0_2;
import com.prilaren.camcorder.camerakit.videocapture.ExecutorCaptureListener;
import com.prilaren.camcorder.helper.PermissionHelperInit1;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.egl.EglCore;
import egl.EglEnvironment;

import java.util.concurrent.CountDownLatch;

import player.render.GLRenderer;

import snapshot.SnapshotContext;
import snapshot.SnapshotTask;

import store.EventStore;
import store.SqliteEventStore;

import sync.SynchronizationException;
import sync.SynchronizationGuard;

import time.Clock;

// Runs one of several captured tasks, selected by kind.
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run; every constructor stores it unchanged.
     */
    public final int kind;
    public final int requestCode;
    /**
     * Holds the target object that each branch casts to its own type; despite the name it is a
     * Runnable in none of the branches.
     */
    public final Object runnable;
    public final Object argument;
    public final Object extra;

    /**
     * Same fields as the generic constructor, but with requestCode and the SnapshotContext
     * argument in swapped positions.
     */
    public DispatchingRunnable(Object target, SnapshotContext snapshotContext, int requestCode, Object extra, int kind) {
        this.kind = kind;
        this.runnable = target;
        this.argument = snapshotContext;
        this.requestCode = requestCode;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        int requestCode = this.requestCode;
        Object argument = this.argument;
        Object target = this.runnable;
        switch (kind) {
            case 0:
                // Kind 0 needs an EndBoutCallback target, a SnapshotTask argument and a Runnable
                // extra that the finally block always runs.
                EndBoutCallback endBoutCallback = (EndBoutCallback) target;
                SnapshotTask snapshotTask = (SnapshotTask) argument;
                Runnable onDone = (Runnable) extra;
                WorkScheduler workScheduler = endBoutCallback.workScheduler;
                SynchronizationGuard guard = endBoutCallback.guard;
                try {
                    EventStore eventStore = endBoutCallback.eventStore;
                    // This job runs inside the guard's critical section before connectivity is
                    // checked, so it happens whether or not a network is up.
                    androidx.camera.camera2.internal.compat.workaround.a_2 cleanUp = new androidx.camera.camera2.internal.compat.workaround.a_2(eventStore, 23);
                    ((SqliteEventStore) guard).runCriticalSection(cleanUp);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) endBoutCallback.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null active network info counts as disconnected.
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    // Offline, the task is not attempted now; it is rescheduled for the next
                    // attempt inside a database transaction.
                    if (!connected) {
                        SqliteEventStore sqliteStore = (SqliteEventStore) guard;
                        SQLiteDatabase database = sqliteStore.getDatabase();
                        b0_2 onLockTimeout = new b0_2(15);
                        Clock clock = (Clock) sqliteStore.clock;
                        // Start of the lock-timeout window measured with the store's own clock.
                        long start = clock.getTime();
                        // Retry while the database is locked, until the lock timeout passes.
                        while (true) {
                            try {
                                database.beginTransaction();
                            } catch (SQLiteDatabaseLockedException e) {
                                // With lockTimeoutMs of 10000 the loop retries about every 50 ms
                                // for roughly 10 s, about 200 tries, before handing the exception
                                // to onLockTimeout.
                                if (clock.getTime() < sqliteStore.config.lockTimeoutMs + start) {
                                    SystemClock.sleep(50);
                                    continue;
                                }
                                onLockTimeout.apply(e);
                            }
                            // The scheduler gets the next attempt number, so a requestCode of 2 is
                            // scheduled as attempt 3.
                            int nextAttempt = requestCode + 1;
                            try {
                                ((DefaultWorkScheduler) workScheduler).schedule(snapshotTask, nextAttempt, false);
                                // Marked successful only if schedule returns normally;
                                // endTransaction in the finally block then commits, or rolls back
                                // after an exception.
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            // Leaves the offline path without attempting; the outer finally still
                            // runs onDone.
                            return;
                        }
                    }
                    // Online path; a SynchronizationException from the cleanup section or from
                    // this attempt reschedules the task with requestCode + 1 instead.
                    endBoutCallback.attempt(snapshotTask, requestCode);
                } catch (SynchronizationException e) {
                    ((DefaultWorkScheduler) workScheduler).schedule(snapshotTask, requestCode + 1, false);
                } finally {
                    // Runs after every kind 0 outcome, including the offline return and
                    // exceptions, which still propagate after it.
                    onDone.run();
                }
                return;
            case 1:
                ExecutorCaptureListener executorCaptureListener = (ExecutorCaptureListener) target;
                String message = (String) argument;
                Throwable throwable = (Throwable) extra;
                // requestCode is passed as the error code, with the String argument as message and
                // extra as cause.
                executorCaptureListener.delegate.onError(requestCode, message, throwable);
                return;
            case 2:
                Activity activity = (Activity) target;
                PermissionHelperInit1 permissionHelper = (PermissionHelperInit1) argument;
                String[] permissions = (String[]) extra;
                // Skipped for a destroyed or finishing activity, so a runnable that runs late does
                // not request on a dead screen.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    permissionHelper.requestPermissions(activity, permissions, requestCode);
                }
                return;
            case 3:
                GLRenderer gLRenderer = (GLRenderer) target;
                MediaMetadata metadata = (MediaMetadata) argument;
                CountDownLatch countDownLatch = (CountDownLatch) extra;
                try {
                    // The new SurfaceTexture is bound to the first texture id of the renderer's
                    // texture helper.
                    gLRenderer.surfaceTexture = new SurfaceTexture(gLRenderer.textureHelper.texId[0]);
                    // Keep the video's aspect ratio for a buffer of about requestCode pixels.
                    double aspectRatio = (((double) metadata.width) * 1.0d) / ((double) metadata.height);
                    // With requestCode 921600 and 1920×1080 metadata, the ratio is about 1.7778,
                    // the height is sqrt(921600 / 1.7778) = 720, and the width is 720 × 1.7778 =
                    // 1280.
                    int bufferHeight = (int) Math.sqrt(requestCode / aspectRatio);
                    gLRenderer.surfaceTexture.setDefaultBufferSize((int) (((double) bufferHeight) * aspectRatio), bufferHeight);
                } catch (Exception e2) {
                    // Failures are collected on the renderer and logged rather than thrown, and
                    // the finally block still releases the latch so the waiting thread is not
                    // blocked.
                    gLRenderer.errors.add(e2);
                    Log.e(gLRenderer.tag, "doInit: ", e2);
                } finally {
                    countDownLatch.countDown();
                }
                return;
            default:
                // Any kind other than 0 to 3 builds EGL state: an EglEnvironment target, an
                // optional EglCore to share with, and a latch.
                EglEnvironment eglEnvironment = (EglEnvironment) target;
                EglCore sharedCore = (EglCore) argument;
                CountDownLatch countDownLatch2 = (CountDownLatch) extra;
                // A null shared core gives a context with no sharing; requestCode is passed
                // through as EglCore's second constructor argument.
                EglCore eglCore = new EglCore(sharedCore == null ? null : sharedCore.eglContext, requestCode);
                eglEnvironment.eglCore = eglCore;
                EGLSurface surface = eglCore.createSurface();
                eglEnvironment.eglSurface = surface;
                // Binding happens on the thread running this runnable, so later GL calls must run
                // on that same thread.
                eglEnvironment.eglCore.makeCurrent(surface);
                countDownLatch2.countDown();
                return;
        }
    }

    /**
     * Generic constructor in target, requestCode, argument, extra, kind order.
     */
    public DispatchingRunnable(Object target, int requestCode, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.runnable = target;
        this.requestCode = requestCode;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes kind 2, for a deferred permission request on the given activity.
     */
    public DispatchingRunnable(Activity activity, PermissionHelperInit1 permissionHelper, String[] permissions, int requestCode) {
        this.kind = 2;
        this.runnable = activity;
        this.argument = permissionHelper;
        this.extra = permissions;
        this.requestCode = requestCode;
    }
}
