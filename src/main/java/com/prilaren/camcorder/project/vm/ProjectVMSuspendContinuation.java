/*
 * Keeps the suspended state of ProjectVM.loadItems in savedValue, label and result between
 * suspensions; invokeSuspend stores the resumed result and calls loadItems again with a null first
 * argument and this object.
 */
package com.prilaren.camcorder.project.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectVMSuspendContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ProjectVM outer;

    public ProjectVMSuspendContinuation(ProjectVM vm, Continuation<? super ProjectVMSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering and leaves the lower bits as they were
        // stored.
        label |= 0x80000000;
        return outer.loadItems(null, this);
    }
}
