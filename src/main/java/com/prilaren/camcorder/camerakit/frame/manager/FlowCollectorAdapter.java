/*
 * Turns an upstream Flow, or a single value, into a Flow whose collect picks a wrapping collector
 * by kind. For kinds 0 to 16, collecting the adapter collects source through a new wrapper built
 * around the downstream collector. Any other kind emits source itself once. Each branch hands a
 * suspension marker straight back to its caller and otherwise returns y_2.a, so the adapter
 * finishes exactly when the upstream collect or the single emit finishes.
 */
package com.prilaren.camcorder.camerakit.frame.manager;

import com.prilaren.camcorder.camerakit.manager.MapForwardingCollector;
import com.prilaren.camcorder.camerakit.manager.AvailableCameraFilter;
import com.prilaren.camcorder.camerakit.vm.CameraProFilter;
import com.prilaren.camcorder.project.vm.ProjectCameraNameFlow;
import com.prilaren.camcorder.project.vm.ProjectFrameIdFlow;
import com.prilaren.camcorder.project.vm.SelectedCountFlow;
import com.prilaren.camcorder.edit.vm.ProCameraFilter;
import com.prilaren.camcorder.edit.vm.NonEmptyListMapper;
import com.prilaren.camcorder.edit.vm.IsNotEmptyCollector;
import com.prilaren.camcorder.halloween.HalloweenConfigLoggingCollector;
import com.prilaren.camcorder.manager.ShouldPopFlowMapper;
import com.prilaren.camcorder.project.ProjectEntityMapper;
import com.prilaren.camcorder.project.vm.PreviewItemCollector;
import com.prilaren.camcorder.project.vm.ProjectIdCollector;
import com.prilaren.camcorder.project.vm.ProjectByIdFlow;
import com.prilaren.camcorder.update.photo_mode.CanPopFlowCollector;

import g8.y_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements Flow<T> {
    /**
     * Chooses the branch in collect: 0 to 16 select a wrapper collector, and every other value,
     * negative ones included, selects the single-value emit.
     */
    public final int kind;
    /**
     * For kinds 0 to 16 this is the upstream Flow, cast on each collect, so a non-Flow throws
     * ClassCastException. For other kinds it is the value handed to the collector as is.
     */
    public final Object source;

    /**
     * Arguments are stored without checks, so a mismatch between kind and source only shows when
     * collect runs. Example: new FlowCollectorAdapter(flow, 2) collects flow through
     * AvailableCameraFilter, while new FlowCollectorAdapter(item, 17) emits item once.
     */
    public FlowCollectorAdapter(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        Object unit = y_2.a;
        // Every numbered case has the same shape: wrap flowcollector, collect source into the
        // wrapper, then report suspension or completion.
        switch (this.kind) {
            case 0:
                // Upstream values go to the new wrapper, and whatever reaches flowcollector passes
                // through it, not through this method.
                Object collect = ((Flow) this.source).collect(new VersionFilteringCollector(flowcollector), continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends too. Replacing
                // it with y_2.a would report completion before the upstream flow has ended.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                // Any non-suspended result of the upstream collect is dropped and replaced by
                // y_2.a.
                return unit;
            case 1:
                Object collect2 = ((Flow) this.source).collect(new MapForwardingCollector(flowcollector), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return unit;
            case 2:
                Object collect3 = ((Flow) this.source).collect(new AvailableCameraFilter(flowcollector), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return unit;
            case 3:
                Object collect4 = ((Flow) this.source).collect(new CameraProFilter(flowcollector), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return unit;
            case 4:
                Object collect5 = ((Flow) this.source).collect(new ProCameraFilter(flowcollector), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return unit;
            case 5:
                Object collect6 = ((Flow) this.source).collect(new NonEmptyListMapper(flowcollector), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return unit;
            case 6:
                Object collect7 = ((Flow) this.source).collect(new IsNotEmptyCollector(flowcollector), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return unit;
            case 7:
                Object collect8 = ((Flow) this.source).collect(new HalloweenConfigLoggingCollector(flowcollector), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return unit;
            case 8:
                Object collect9 = ((Flow) this.source).collect(new ShouldPopFlowMapper(flowcollector), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return unit;
            case 9:
                Object collect10 = ((Flow) this.source).collect(new ProjectEntityMapper(flowcollector), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return unit;
            case 10:
                Object collect11 = ((Flow) this.source).collect(new PreviewItemCollector(flowcollector), continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return unit;
            case 11:
                Object collect12 = ((Flow) this.source).collect(new ProjectIdCollector(flowcollector), continuation);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return unit;
            case 12:
                Object collect13 = ((Flow) this.source).collect(new ProjectByIdFlow(flowcollector), continuation);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return unit;
            case 13:
                Object collect14 = ((Flow) this.source).collect(new ProjectCameraNameFlow(flowcollector), continuation);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return unit;
            case 14:
                Object collect15 = ((Flow) this.source).collect(new ProjectFrameIdFlow(flowcollector), continuation);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return unit;
            case 15:
                Object collect16 = ((Flow) this.source).collect(new SelectedCountFlow(flowcollector), continuation);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return unit;
            case 16:
                Object collect17 = ((Flow) this.source).collect(new CanPopFlowCollector(flowcollector), continuation);
                if (collect17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect17;
                }
                return unit;
            default:
                // Kinds outside 0 to 16 make this Flow emit source once, like a one-element flow.
                // Here source may be any object and is not cast.
                Object emit = flowcollector.emit(this.source, continuation);
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
                return unit;
        }
    }
}
