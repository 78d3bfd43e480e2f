package com.prilaren.camcorder.project;

import java.util.ArrayList;
import java.util.List;

import app.shared.ProjectEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each list of stored project rows into a list of projects for downstream
 * (FlowCollectorAdapter kind 9), as ProjectRepository.observeProjects does.
 */
public final class ProjectEntityMapper implements FlowCollector<List<ProjectEntity>> {
    public final FlowCollector downstream;

    public ProjectEntityMapper(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(List<ProjectEntity> value, Continuation<? super Unit> continuation) {
        ArrayList projects = new ArrayList();
        for (ProjectEntity entity : value) {
            projects.add(entity.toProject());
        }
        return downstream.emit(projects, continuation);
    }
}
