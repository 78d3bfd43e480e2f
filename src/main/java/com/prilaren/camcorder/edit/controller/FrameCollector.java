/*
 * Applies each emitted frame to the shared render state. The value is cast to CameraFrame and
 * swapped for the none frame while the panel is in SIZE mode. Its id is then written into
 * controller.clipState and a render is scheduled. The panel mode is read only when a frame
 * arrives.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.model.frame.CameraFrame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.edit.ProjectRenderData;

public final class FrameCollector implements FlowCollector<Object>{

    public final EditVM vm;
    public final SurfaceRenderer controller;

    @Override
    public final Object emit(Object object, Continuation continuation) {
        CameraFrame cameraFrame = (CameraFrame) object;

        boolean isSizeMode = vm.getPanelStateFlow().getValue() == EditMode.SIZE;
        ProjectRenderData clipState = controller.clipState;
        // The size panel renders without a frame
        if (isSizeMode) cameraFrame = CameraFrame.Companion.getNoneFrame();
        String j = cameraFrame.getId();
        clipState.setFrameId(j);
        controller.scheduleRender();

        return Unit.INSTANCE;
    }

    public FrameCollector(EditVM vm, SurfaceRenderer controller) {
        this.vm = vm;
        this.controller = controller;
    }
}
