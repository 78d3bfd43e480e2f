/*
 * Holds the state of a suspended ProjectRepository.getProjectsByCamera call, which is the resumed
 * result plus a label, and re-enters that method with a null first argument and itself.
 */
package com.prilaren.camcorder.project;

import kotlin.coroutines.Continuation;

public final class ProjectQueryContinuation extends j8.c_2 {
    int label;
    Object result;
    final ProjectRepository repository;

    public ProjectQueryContinuation(ProjectRepository repository, Continuation<? super ProjectQueryContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getProjectsByCamera(null, this);
    }
}
