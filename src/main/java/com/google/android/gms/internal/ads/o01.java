package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.AbstractFuture;

/** A future that completes with the outcome of a Task. */
public final class o01 extends AbstractFuture<Object> {
    public final Task a;

    public o01(Task task) {
        this.a = task;
    }

    public final boolean b(Object value) {
        return set(value);
    }

    public final boolean c(Throwable throwable) {
        return setException(throwable);
    }
}
