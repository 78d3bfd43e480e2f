/*
 * Flow collector that pushes edit-state changes into a CameraPreviewController, in one of two
 * modes picked by which constructor built it. Mode 0 receives crop rectangles and mode 1 receives
 * EditMode values. Both write the controller's crop rect and then queue a render on the render
 * thread. Mode 1 also recomputes layout, vertices, pause state and clear color.
 */
package com.prilaren.camcorder.edit.controller;

import android.graphics.RectF;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;

public final class EditModeCollector implements FlowCollector {

    public final int mode;
    public final CameraPreviewController controller;
    public final EditVM vm;

    /**
     * Passing the view model first selects mode 0, the crop-rectangle collector.
     */
    public EditModeCollector(EditVM vm, CameraPreviewController controller) {
        this.mode = 0;
        this.vm = vm;
        this.controller = controller;
    }

    /**
     * Passing the controller first selects mode 1, the EditMode collector.
     */
    public EditModeCollector(CameraPreviewController controller, EditVM vm) {
        this.mode = 1;
        this.controller = controller;
        this.vm = vm;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                RectF it = (RectF) value;
                // While the SIZE panel is open, the incoming crop is ignored and the rect spanning
                // 0 to 1 on both axes is used instead.
                controller.timeRange.cropRect = vm.getPanelStateFlow().getValue() == EditMode.SIZE ? new RectF(0f, 0f, 1f, 1f) : it;
                controller.dirty = true;
                CameraPreviewController.runOnRenderThread(controller);
                break;
            }
            case 1: {
                EditMode it = (EditMode) value;
                // The reverse of mode 0: the current crop flow value is used unless the new mode
                // is SIZE, so leaving SIZE restores the saved crop.
                controller.timeRange.cropRect = it != EditMode.SIZE ? (RectF) vm.getCropFlow().getValue() : new RectF(0f, 0f, 1f, 1f);
                EditPreviewLayoutUpdater cb = new EditPreviewLayoutUpdater(controller);
                controller.onSurfaceCreated.invoke(cb);
                CameraPreviewController.updateVertices(controller);
                // paused is true exactly while the mode is SIZE.
                controller.paused = it == EditMode.SIZE;

                // 根据编辑模式设置切换
                if (it == EditMode.SIZE) {
                    controller.clearColor[0] = 0.1764706f;
                    controller.clearColor[1] = 0.1764706f;
                    controller.clearColor[2] = 0.21176472f;
                } else {
                    controller.clearColor[0] = 0.078431375f;
                    controller.clearColor[1] = 0.078431375f;
                    controller.clearColor[2] = 0.09411765f;
                }
                // The render is queued only after crop, layout, vertices, pause flag and clear
                // color are all updated, so the frame sees one consistent state.
                CameraPreviewController.runOnRenderThread(controller);
                break;
            }
        }

        return result;
    }
}
