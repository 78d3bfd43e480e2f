/*
 * Keeps the suspended state of the collector's selectProjectById call. It has a long slot, J$0,
 * and an object slot for saved locals. On resume it stores the result, sets label's sign bit and
 * calls that method again with itself.
 */
package com.prilaren.camcorder.project.frag;

import kotlin.coroutines.Continuation;

public final class FrameExportContinuation extends j8.c_2 {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final SelectedProjectCollector collector;

    public FrameExportContinuation(SelectedProjectCollector selectedProjectCollector, Continuation<? super FrameExportContinuation> continuation) {
        super((Continuation) continuation);
        this.collector = selectedProjectCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.selectProjectById(0L, this);
    }
}
