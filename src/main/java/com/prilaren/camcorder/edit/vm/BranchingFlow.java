/*
 * Adapts a shared flow into a Flow whose collect wraps the downstream collector before collecting
 * the source. Branch 0 wraps it in PathsToMediaMetadata and any other branch wraps it in
 * PathsToMediaMetadataList, and both wrappers receive editVm. The branch is fixed at construction,
 * so one instance always takes the same path.
 */
package com.prilaren.camcorder.edit.vm;

import g8.y_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BranchingFlow implements Flow
{
    public final int branch;

    public final Flow source;
    public final EditVM editVm;

    public BranchingFlow(MutableSharedFlow source, EditVM vm, int branch) {
        this.branch = branch;
        this.source = source;
        this.editVm = vm;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        Object defaultResult = y_2.a;
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; when the source
        // finishes normally, y_2.a is returned in place of the source's own result.
        switch (branch) {
            case 0: {
                Flow src = source;
                Object mapped = src.collect(new PathsToMediaMetadata(collector, editVm), continuation);
                result = (mapped == CoroutineSingletons.COROUTINE_SUSPENDED) ? mapped : defaultResult;
                break;
            }

            default: {
                Flow src = source;
                Object mapped = src.collect(new PathsToMediaMetadataList(collector, editVm), continuation);
                result = (mapped == CoroutineSingletons.COROUTINE_SUSPENDED) ? mapped : defaultResult;
                break;
            }
        }
        return result;
    }

}
