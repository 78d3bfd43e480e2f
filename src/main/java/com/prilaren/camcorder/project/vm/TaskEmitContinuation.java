/*
 * Keeps the suspended state of ProjectByIdFlow.emit in savedValue, label and result between
 * suspensions; invokeSuspend stores the resumed result and re-enters emit with 0L and this object.
 */
package com.prilaren.camcorder.project.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskEmitContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ProjectByIdFlow outer;

    public TaskEmitContinuation(ProjectByIdFlow flow, Continuation continuation) {
        super(continuation);
        this.outer = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.emit(0L, this);
    }
}
