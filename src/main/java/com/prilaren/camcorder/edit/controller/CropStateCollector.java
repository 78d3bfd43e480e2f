/*
 * Pushes crop state into a SurfaceRenderer, and kind decides what each emitted value is. A crop
 * rect (kind 0) replaces clipState.cropRect, with the full unit rect used in SIZE mode, and flags
 * a layout change. An edit mode (kind 1) chooses the full rect or the view model's crop and
 * refreshes layout and viewport at once. It also sets dirty and the clear colour for SIZE, then
 * schedules a render.
 */
package com.prilaren.camcorder.edit.controller;

import android.graphics.RectF;

import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CropStateCollector implements FlowCollector<Object>{

    // 0 collects crop rects, 1 collects edit modes
    public final int kind;

    public final SurfaceRenderer controller;

    public final EditVM vm;

    /**
     * Both constructors take the same two types: (controller, vm) gives kind 1 and (vm,
     * controller) gives kind 0, so swapping the arguments switches the behaviour.
     */
    public CropStateCollector(SurfaceRenderer glRenderController, EditVM editVM) {
        this.kind = 1;
        this.controller = glRenderController;
        this.vm = editVM;
    }

    public CropStateCollector(EditVM editVM, SurfaceRenderer glRenderController) {
        this.kind = 0;
        this.vm = editVM;
        this.controller = glRenderController;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        if (this.kind == 0) {
            RectF cropRect = (RectF) object;
            // The size panel always shows the whole picture
            if (this.vm.getPanelStateFlow().getValue() == EditMode.SIZE) {
                cropRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            }
            this.controller.clipState.cropRect = cropRect;
            this.controller.layoutChanged = true;
            this.controller.scheduleRender();

            return Unit.INSTANCE;
        }

        RectF rectF;

        EditMode editMode = (EditMode) object;
        if (editMode == EditMode.SIZE) {
            rectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        } else {
            rectF = (RectF) this.vm.getCropFlow().getValue();
        }
        this.controller.clipState.cropRect = rectF;

        // Unlike kind 0, this branch updates the layout directly instead of setting layoutChanged.
        this.controller.listener.invoke(new SurfacePreviewLayoutUpdater(this.controller));

        SurfaceRenderer.updateViewport(this.controller);

        this.controller.dirty = editMode == EditMode.SIZE;

        // The size panel uses a lighter background
        float[] fArr = this.controller.clearColor;

        if (EditMode.SIZE == editMode) {
            fArr[0] = 0.1764706f;
            fArr[1] = 0.1764706f;
            fArr[2] = 0.21176472f;
        } else {
            fArr[0] = 0.078431375f;
            fArr[1] = 0.078431375f;
            fArr[2] = 0.09411765f;
        }

        this.controller.scheduleRender();

        return Unit.INSTANCE;
    }
}
