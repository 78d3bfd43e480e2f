/*
 * Holds the state kept across a suspension of ProjectIdCollector.handleSelectedId: an id, a
 * pending value, a label and the resumed result.
 */
package com.prilaren.camcorder.project.frag;

import kotlin.coroutines.Continuation;

public final class ProjectSuspendContinuation extends j8.c_2 {

    long id;
    Object pending;
    int label;
    Object result;

    final ProjectIdCollector collector;

    public ProjectSuspendContinuation(ProjectIdCollector collector, Continuation<? super ProjectSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.collector = collector;

    }

    /**
     * Resuming stores the result, sets the sign bit of label with Integer.MIN_VALUE, and then
     * re-enters handleSelectedId with 0L and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.handleSelectedId(0L, this);
    }

}
