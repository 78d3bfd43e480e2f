/*
 * Holds the state of a paused emit on MapForwardingCollector. When it is resumed, invokeSuspend
 * stores the result and sets the top bit of label. It then calls emit again with a null value and
 * itself as the continuation.
 */
package com.prilaren.camcorder.camerakit.manager;

import kotlin.coroutines.Continuation;

public final class ManagerFlowContinuation extends j8.c_2 {

    Object savedValue;
    int label;
    Object result;

    final MapForwardingCollector collector;

    public ManagerFlowContinuation(MapForwardingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.collector.emit((Object) null, this);
    }
}
