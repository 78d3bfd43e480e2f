/*
 * Flow collector that feeds either crop rects or edit modes into the GL render controller. A crop
 * rect goes straight into the clip state, replaced by the full 0..1 rect while the SIZE panel is
 * open. An edit-mode change does several things: it picks the rect for that mode, runs a snapshot
 * task, recomputes the viewport, sets the dirty flag and clear colour, then schedules a render.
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

    public final GlRenderController controller;

    public final EditVM vm;

    /**
     * Argument order alone picks the kind: controller first gives 1, view model first gives 0.
     */
    public CropStateCollector(GlRenderController glRenderController, EditVM editVM) {
        this.kind = 1;
        this.controller = glRenderController;
        this.vm = editVM;
    }

    public CropStateCollector(EditVM editVM, GlRenderController glRenderController) {
        this.kind = 0;
        this.vm = editVM;
        this.controller = glRenderController;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        if (this.kind == 0) {
            // The value must be a RectF here and an EditMode in the other path; otherwise the cast
            // throws.
            RectF cropRect = (RectF) object;
            // The size panel always shows the whole picture
            if (this.vm.getPanelStateFlow().getValue() == EditMode.SIZE) {
                cropRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            }
            this.controller.getClipState().setCropRect(cropRect);
            this.controller.setLayoutChanged(true);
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
        // Stored before the snapshot task and viewport update, so anything they read from the clip
        // state already matches the new mode.
        this.controller.getClipState().setCropRect(rectF);

        this.controller.getListener().invoke(new SnapshotTask(this.controller));

        GlRenderController.updateViewport(this.controller);

        this.controller.setDirty(editMode == EditMode.SIZE);

        // The size panel uses a lighter background
        float[] fArr = this.controller.getClearColor();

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
