/*
 * Keeps the suspended state of ProjectCameraNameFlow.emit in savedValue, label and result;
 * invokeSuspend stores the resumed result and re-enters emit with a null value and this object.
 */
package com.prilaren.camcorder.project.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncEmitContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ProjectCameraNameFlow outer;

    public SyncEmitContinuation(ProjectCameraNameFlow flow, Continuation continuation) {
        super(continuation);
        this.outer = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the same top-bit mask as 0x80000000.
        label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
