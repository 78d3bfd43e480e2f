/*
 * Continuation for ProjectIdCollector.emit: it holds the saved value, label and result, and on
 * resume calls emit again with itself.
 */
package com.prilaren.camcorder.project.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ProjectIdCollector outer;

    public StateEmitContinuation(ProjectIdCollector collector, Continuation continuation) {
        super(continuation);
        this.outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so the OR changes no other bit of label.
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
