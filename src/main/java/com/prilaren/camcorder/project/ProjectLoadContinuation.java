/*
 * Holds the state of a suspended ProjectRepository.getAllProjects call, which is the resumed
 * result plus a label, and re-enters that method with itself so it can carry on.
 */
package com.prilaren.camcorder.project;

import kotlin.coroutines.Continuation;

public final class ProjectLoadContinuation extends j8.c_2 {
    int label;
    Object result;
    final ProjectRepository repository;

    public ProjectLoadContinuation(ProjectRepository repository, Continuation<? super ProjectLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAllProjects(this);
    }
}
