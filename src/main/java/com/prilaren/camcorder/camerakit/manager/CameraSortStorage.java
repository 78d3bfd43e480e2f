/*
 * Names a remotely updated camera sort config by id "camera_sort" and file "camera_sort.json". The
 * single instance is created first in the static block, because InvalidateFlowBuilder takes it
 * together with an empty list. The resulting flow is turned into the shared sortFlow within a
 * scope from i0_2.b.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.android.gms.internal.measurement.p0_2;

import app.config.remote.RemoteConfigUpdater;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public final class CameraSortStorage extends RemoteConfigUpdater {

    public static final java.lang.String storeName = "camera_sort";

    public static final CameraSortStorage instance;
    public static final SharedFlow<List<String>> sortFlow;
    public static final java.lang.String fileName = "camera_sort.json";

    static {
        instance = new CameraSortStorage();
        Flow flowBuilder = InvalidateFlowBuilderKt.InvalidateFlowBuilder(CameraSortStorage.instance, EmptyList.INSTANCE);
        CoroutineScope scope = kotlinx.coroutines.i0_2.b();
        sortFlow = kotlinx.coroutines.flow.n_2.q(flowBuilder, scope, p0_2.p(), 1);
    }

    @Override
    public java.lang.String getConfigId() {
        return storeName;
    }

    @Override
    public java.lang.String getFileName() {
        return fileName;
    }
}
