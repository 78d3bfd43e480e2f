/*
 * Frame counterpart of the preview camera collector. The CameraFrame, or the none frame in SIZE
 * mode, has its id stored in preview.timeRange. runOnRenderThread then applies it inline on the
 * engine's thread or posts it there, and does nothing once the controller is released.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.model.frame.CameraFrame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.edit.ProjectRenderData;

public final class FramePreviewCollector implements FlowCollector<Object> {

    public final EditVM vm;
    public final CameraPreviewController preview;


    @Override
    public final Object emit(Object object, Continuation continuation) {
        CameraFrame cameraFrame = (CameraFrame) object;
        boolean isSizeMode = vm.getPanelStateFlow().getValue() == EditMode.SIZE;
        ProjectRenderData timeRange = preview.timeRange;
        // The size panel renders without a frame
        if (isSizeMode) cameraFrame = CameraFrame.Companion.getNoneFrame();
        String j = cameraFrame.getId();
        timeRange.setFrameId(j);
        CameraPreviewController.runOnRenderThread(preview);

        return Unit.INSTANCE;
    }

    public FramePreviewCollector(EditVM vm, CameraPreviewController preview) {
        this.vm = vm;
        this.preview = preview;
    }
}
