/*
 * Forwards activity pause and resume events from the application to the static u0_2 held in e,
 * passing 2 for a pause and 1 for a resume. All state is static and shared through the single
 * instance c, and e must be set elsewhere before events reach it. A resume seen while e is null
 * sets d instead, and nothing here clears d. The other lifecycle callbacks only pass their
 * arguments to h_2.g.
 */
package com.google.firebase.sessions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.common.primitives.h_2;

import kotlin.Unit;

public final class y0_2 implements Application.ActivityLifecycleCallbacks {
    public static boolean d;
    /**
     * While e is null, pauses are dropped and resumes only set d.
     */
    public static u0_2 e;
    public static final y0_2 c = new y0_2();

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        h_2.g(activity, "activity");
        // Reading e once into a local means the null check and the call use the same reference.
        u0_2 callback = e;
        if (callback != null) {
            callback.c(2);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        h_2.g(activity, "activity");
        u0_2 callback = e;
        Unit result;
        if (callback != null) {
            callback.c(1);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Remember a resume that happened while no callback was registered.
        if (result == null) {
            d = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        h_2.g(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        h_2.g(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        h_2.g(activity, "activity");
        h_2.g(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        h_2.g(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        h_2.g(activity, "activity");
    }
}
