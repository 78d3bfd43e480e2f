/*
 * Resume state for CanPopFlowCollector.emit: spilledValue, label and result hold what emit saves
 * across a suspension, and invokeSuspend records the resumed value and calls emit again with this
 * object.
 */
package com.prilaren.camcorder.update.photo_mode;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class PhotoModeEmitContinuation extends ContinuationBase {
    Object spilledValue;
    int label;
    Object result;
    final CanPopFlowCollector collector;

    public PhotoModeEmitContinuation(CanPopFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
