/*
 * Resumes a suspended emit call on ShouldPopFlowMapper: invokeSuspend stores the resumed result,
 * sets the sign bit of label while leaving its lower bits as they were, then re-enters owner.emit
 * with a null value and this same continuation.
 */
package com.prilaren.camcorder.manager;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends j8.c_2 {
    Object spilledValue;
    int label;
    Object result;
    final ShouldPopFlowMapper owner;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }

    public EmitContinuation(final ShouldPopFlowMapper owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }
}
