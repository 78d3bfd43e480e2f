/*
 * Application lifecycle callback whose behaviour depends on mode. With mode 0 it maintains
 * ActivityStack.activities, a static list shared by every instance. It adds a soft reference when
 * an activity is created and removes it when that activity is destroyed, both under a lock on
 * ActivityStack.class. With any other mode it only writes the resumed activity's canonical class
 * name into f0_2.h. The paused, started, stopped and save-state callbacks do nothing in either
 * mode.
 */
package com.prilaren.camcorder.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.f0_2;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once in the constructor; 0 selects activity-list tracking, and every other value selects
     * resume recording.
     */
    public final int mode;

    public ActivityTracker(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                synchronized (ActivityStack.class) {
                    // The shared list is created on first use inside the lock, so two concurrent
                    // creates cannot each replace it.
                    if (ActivityStack.activities == null) {
                        ActivityStack.activities = new LinkedList<>();
                    }
                    // Entries are soft references, so the list does not by itself keep a destroyed
                    // activity reachable.
                    ActivityStack.activities.add(new SoftReference(activity));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                synchronized (ActivityStack.class) {
                    List<SoftReference<Activity>> list = ActivityStack.activities;
                    if (!(list == null || activity == null)) {
                        Iterator<SoftReference<Activity>> it = list.iterator();
                        while (it.hasNext()) {
                            SoftReference next = it.next();
                            // Matches by identity. Entries whose referent has been cleared return
                            // null here and stay in the list.
                            if (next != null && ((Activity) next.get()) == activity) {
                                it.remove();
                            }
                        }
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // getCanonicalName returns null for local and anonymous classes, so f0_2.h can be
                // set to null.
                f0_2.h = activity.getClass().getCanonicalName();
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
