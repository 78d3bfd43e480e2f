/*
 * Applies each emitted camera to the shared render state. The value is cast to AnalogCamera and
 * swapped for the default camera while the panel is in SIZE mode. Its id is then written into
 * controller.clipState and a render is scheduled. The panel mode is read only when a camera
 * arrives, so switching panels alone does not re-run this.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.model.camera.AnalogCamera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.edit.ProjectRenderData;

public final class CameraCollector implements FlowCollector<Object> {

    public final EditVM vm;
    public final SurfaceRenderer controller;


    @Override
    public final Object emit(Object object, Continuation continuation) {
        AnalogCamera analogCamera = (AnalogCamera) object;
        boolean isSizeMode = vm.getPanelStateFlow().getValue() == EditMode.SIZE;
        ProjectRenderData clipState = controller.clipState;
        // The size panel renders with the default camera
        if (isSizeMode) analogCamera = AnalogCamera.Companion.getDefaultCamera();
        String j = analogCamera.getId();
        clipState.setCameraId(j);
        controller.scheduleRender();

        return Unit.INSTANCE;
    }

    public CameraCollector(EditVM vm, SurfaceRenderer controller) {
        this.vm = vm;
        this.controller = controller;
    }
}
