package com.prilaren.camcorder.project.vm;

import com.prilaren.camcorder.exoplayer.PreviewItem;
import com.prilaren.camcorder.model.Project;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each list of projects into the preview pager's items (FlowCollectorAdapter kind 10), as
 * ProjectPreviewVM.items does: a video project shows its video file, any other its image.
 */
public final class PreviewItemCollector implements FlowCollector<List<Project>> {
    public final FlowCollector downstream;

    public PreviewItemCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(List<Project> value, Continuation<? super Unit> continuation) {
        ArrayList items = new ArrayList();
        for (int index = 0; index < value.size(); index++) {
            Project project = value.get(index);
            boolean isVideo = project.getType() == 1;
            String path = isVideo ? Project.Companion.getVideoPath(project.getId()) : Project.Companion.getImagePath(project.getId());
            items.add(new PreviewItem(index, path, project.getDuration(), project.getWidth(), project.getHeight(), isVideo, 0));
        }
        return downstream.emit(items, continuation);
    }
}
