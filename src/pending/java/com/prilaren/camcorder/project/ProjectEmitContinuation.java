/*
 * Keeps the suspended state of a call to the mapper's emit. invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls emit again, passing this object as its
 * continuation.
 */
package com.prilaren.camcorder.project;

import kotlin.coroutines.Continuation;

public final class ProjectEmitContinuation extends j8.c_2 {
    Object L$0;
    int label;
    Object result;
    final ProjectEntityMapper mapper;

    public ProjectEmitContinuation(ProjectEntityMapper projectEntityMapper, Continuation continuation) {
        super(continuation);
        this.mapper = projectEntityMapper;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit((Object) null, this);
    }
}
