/*
 * Keeps the suspended state of VersionFilteringCollector.emit: the fields hold a saved object, a
 * step counter and the resumed result, and each resume flags label's sign bit and calls emit again
 * with this object.
 */
package com.prilaren.camcorder.camerakit.frame.manager;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase {
    Object L$0;
    int label;
    Object result;
    final VersionFilteringCollector this$0;

    public EmitContinuation(VersionFilteringCollector this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
