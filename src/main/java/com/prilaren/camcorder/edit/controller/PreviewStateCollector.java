/*
 * Forwards one kind of state into a SurfaceRenderer, chosen by kind. Kind 1 sets dirty from a
 * Boolean, kind 0 ignores the value and refreshes layout and viewport, and kind 2 stores non-null
 * metadata and flags metadata and layout changes. Any other kind sets released. Every path except
 * null metadata schedules a render.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreviewStateCollector implements FlowCollector<Object> {

    public final int kind;

    public final SurfaceRenderer controller;


    public PreviewStateCollector(SurfaceRenderer controller, int kind)
    {
        this.kind = kind;

        this.controller = controller;
    }


    @Override
    public final Object emit(Object object, Continuation continuation)
    {
        switch(kind)
        {
            case 1:
                // Kind 1 and the default case unbox the value, so a null emission throws.
                controller.dirty = (boolean) object;
                controller.scheduleRender();

                return Unit.INSTANCE;
            case 0: {
                controller.listener.invoke(new SurfacePreviewLayoutUpdater(controller));

                SurfaceRenderer.updateViewport(controller);

                controller.scheduleRender();

                return Unit.INSTANCE;
            }
            case 2: {
                MediaMetadata metadata = (MediaMetadata) object;
                // Null metadata is skipped without a render, and the previous metadata is kept.
                if (metadata != null) {
                    controller.metadata = metadata;
                    controller.metadataChanged = true;
                    controller.layoutChanged = true;
                    controller.scheduleRender();
                }

                return Unit.INSTANCE;
            }
            default:
                controller.released = (boolean) object;
                controller.scheduleRender();

                return Unit.INSTANCE;
        }
    }
}
