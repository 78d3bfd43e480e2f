/*
 * Settles its o01 from a finished Task: cancellation cancels it without interrupting, success sets
 * the result, and failure sets the task's exception.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Passes a finished Task's result, failure or cancellation to its future. */
public final class n01 implements OnCompleteListener {
    public final o01 a;

    public n01(o01 future) {
        this.a = future;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            a.cancel(false);
        } else if (task.isSuccessful()) {
            a.b(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                // A failed task with no exception leaves nothing to report, so it throws instead.
                throw new IllegalStateException();
            }
            a.c(exception);
        }
    }
}
