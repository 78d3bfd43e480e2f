/*
 * Runs all EGL work for a shared EglCore on one dedicated thread. A single-thread executor is
 * wrapped as a coroutine dispatcher, and setup, caller actions and release are each launched as
 * jobs on the resulting scope. The glCore field is not set by the constructor, and getGlCore fails
 * until it is. Surfaces are switched with setSurface. detachSurface moves to the fallback surface
 * before it releases a surface that is current.
 */
package com.prilaren.camcorder.gl;

import android.opengl.EGLSurface;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.CamApp;
import app.egl.EglCore;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.i0_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlRenderer {

    public final ExecutorService executor;
    public EGLSurface fallbackSurface;
    public EGLSurface currentSurface;
    public final EglCore core;
    public EglCore glCore;
    public final ExecutorCoroutineDispatcher dispatcher;
    public final CoroutineScope scope;

    public GlRenderer(EglCore eglCore) {
        this.core = eglCore;
        // All GL work is dispatched onto one dedicated thread.
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = executorServiceNewSingleThreadExecutor;
        h_2.d(executorServiceNewSingleThreadExecutor);
        ExecutorCoroutineDispatcher executorDispatcher = ExecutorsKt.from(executorServiceNewSingleThreadExecutor);
        this.dispatcher = executorDispatcher;
        this.scope = i0_2.a(executorDispatcher.plus(i0_2.c()));
        // Setup is the first job launched, so jobs queued later by runOnThread or releaseResources
        // start after it on the same thread.
        i0_2.u(this.scope, null, null, new GlSetupTask(this), 3);
    }

    public final EglCore getGlCore() {
        EglCore eglCore = this.glCore;
        // An unset glCore fails here rather than returning null.
        if (eglCore == null) {
            h_2.F("glCore");
            throw null;
        }
        return eglCore;
    }

    /**
     * The action runs on the same single executor thread as setup and release. It is a suspend
     * (GlRenderer, CoroutineScope) block, called with this renderer and the launched scope.
     */
    public final Job runOnThread(Function3 action) {
        GlRunTask task = new GlRunTask(action, this);
        return i0_2.u(this.scope, null, null, task, 3);
    }

    public final void setSurface(EGLSurface surface) {
        // The surface is recorded even when it is null, and only a non-null one is made current. A
        // failure is printed rather than thrown, so the caller continues.
        this.currentSurface = surface;
        if (surface != null) {
            try {
                getGlCore().makeCurrent(surface);
            } catch (Exception e) {
                if (CamApp.isDebugBuild) {
                    f0_2.p("Whyyyyyyyyyyy?");
                }
                e.printStackTrace();
            }
        }
    }

    public final void releaseResources() {
        GlReleaseTask task = new GlReleaseTask(this);
        i0_2.u(this.scope, null, null, task, 3);
    }

    public final void detachSurface(EGLSurface surface) {
        if (h_2.a(surface, this.currentSurface)) {
            setSurface(this.fallbackSurface);
        }
        if (surface == null) {
            return;
        }
        getGlCore().releaseSurface(surface);
    }
}
