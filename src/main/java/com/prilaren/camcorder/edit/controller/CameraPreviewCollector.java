/*
 * Same camera handling as the renderer's camera collector, but for the preview controller. The
 * AnalogCamera, or the default camera in SIZE mode, has its id stored in preview.timeRange.
 * runOnRenderThread then applies it, running it inline on the engine's thread or posting it there,
 * and does nothing once the controller is released.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.model.camera.AnalogCamera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.edit.ProjectRenderData;

public final class CameraPreviewCollector implements FlowCollector<Object> {

    public final EditVM vm;
    public final CameraPreviewController preview;


    @Override
    public final Object emit(Object object, Continuation continuation) {
        AnalogCamera analogCamera = (AnalogCamera) object;
        boolean isSizeMode = vm.getPanelStateFlow().getValue() == EditMode.SIZE;
        ProjectRenderData timeRange = preview.timeRange;
        // The size panel renders with the default camera
        if (isSizeMode) analogCamera = AnalogCamera.Companion.getDefaultCamera();
        String j = analogCamera.getId();
        timeRange.setCameraId(j);
        CameraPreviewController.runOnRenderThread(preview);

        return Unit.INSTANCE;
    }

    public CameraPreviewCollector(EditVM vm, CameraPreviewController preview) {
        this.vm = vm;
        this.preview = preview;
    }
}
