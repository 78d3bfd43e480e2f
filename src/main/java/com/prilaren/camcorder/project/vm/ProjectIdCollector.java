package com.prilaren.camcorder.project.vm;

import com.prilaren.camcorder.model.Project;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each list of projects into their ids, in list order (FlowCollectorAdapter kind 11), as
 * ProjectPreviewVM.ids does.
 */
public final class ProjectIdCollector implements FlowCollector<List<Project>> {
    public final FlowCollector downstream;

    public ProjectIdCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(List<Project> value, Continuation<? super Unit> continuation) {
        long[] ids = new long[value.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = value.get(i).getId();
        }
        return downstream.emit(ids, continuation);
    }
}
