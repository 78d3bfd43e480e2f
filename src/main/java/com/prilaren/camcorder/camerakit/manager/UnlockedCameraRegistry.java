/*
 * unlockedIdsState starts as an empty set. unlockCameras adds the ids of the given cameras to a
 * copy of the current set, installs the copy, and then launches a background export of the unlock
 * record. isUnlocked treats every camera as unlocked while the user is VIP and otherwise looks up
 * the camera's id in the set.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.purchase.VipStatusProvider;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.q0_2;

// Purpose: Manages the unlock state of Trial cameras.
// Logic Summary:
//    Stores a set of unlocked camera IDs.
//    Integrates with VipStatusProvider to check VIP status for permanent access.
//    Provides methods to unlock cameras and check unlock status.
public abstract class UnlockedCameraRegistry {

    public static final z1_2 unlockedIdsState = kotlinx.coroutines.flow.n_2.c(EmptySet.INSTANCE);

    public final static StateFlow<Set<String>> unlockedIdsFlow = new g1_2(UnlockedCameraRegistry.unlockedIdsState);

    public static void unlockCameras(List cameras) {
        h_2.g(cameras, "cameras");
        Object current;
        AbstractCollection updated;
        do {
            current = unlockedIdsState.getValue();
            // The copy and the id list are rebuilt on each pass, so a retry after i returns false
            // starts from the latest set; ids already present stay single because the copy is a
            // set.
            updated = new HashSet((Set) current);
            List list = cameras;
            Collection collection = new ArrayList(kotlin.collections.z_2.b0(list));
            for (Object item : list) {
                AnalogCamera camera = (AnalogCamera) item;
                collection.add(camera.getId());
            }
            updated.addAll(collection);
        } while (!unlockedIdsState.i(current, updated));
        kotlinx.coroutines.i0_2.u(kotlinx.coroutines.i0_2.a(q0_2.b), null, null, (scope, continuation) -> {
            RecordUnlockExporterKt.exportRecordUnlock();
            return g8.y_2.a;
        }, 3);
    }

    public static boolean isUnlocked(AnalogCamera camera) {
        // For a non-VIP user, a camera counts as unlocked only if its id is in the set.
        if (VipStatusProvider.instance.isVip()) {
            return true;
        } else {
            return ((Set) UnlockedCameraRegistry.unlockedIdsState.getValue()).contains(camera.getId());
        }
    }
}
