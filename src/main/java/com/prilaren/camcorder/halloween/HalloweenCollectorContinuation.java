/*
 * Records the resumable state of HalloweenConfigLoggingCollector.emit, which is a saved local, the
 * resumed result and a label. On resumption it marks the label and re-enters emit with itself.
 */
package com.prilaren.camcorder.halloween;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class HalloweenCollectorContinuation extends ContinuationBase {
    Object L$0;
    Object result;
    int label;
    final HalloweenConfigLoggingCollector this$0;

    public HalloweenCollectorContinuation(HalloweenConfigLoggingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so emit can read the resumed value from this object.
        this.result = result;
        // the sign bit tells emit that it is resuming this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
