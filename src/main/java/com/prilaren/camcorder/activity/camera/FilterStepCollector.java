/*
 * A single FlowCollector class whose int mode picks one of twelve behaviours for each emitted
 * value, and the shared constants below cover modes 0 to 11. The camera-unlock modes send the
 * emitted list through applyFilter before it reaches UnlockedCameraRegistry. The other modes save
 * trail data, persist preferences, log a frame event, check or download camera resources, run a
 * defaults update on the main dispatcher, or query billing products. Suspending branches return
 * CoroutineSingletons.COROUTINE_SUSPENDED unchanged so the caller's coroutine resumes later, every
 * other path returns y_2.a, and modes 1, 7 and 10 ignore their values.
 */
package com.prilaren.camcorder.activity.camera;

import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.NonVipDefaultFrameUpdater;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry;
import com.prilaren.camcorder.data.PopDataStore;
import com.prilaren.camcorder.data.PreferenceStore;
import com.prilaren.camcorder.data.ProDataStore;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.trail.TrailData;
import com.prilaren.camcorder.purchase.PurchaseManager;
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider;
import com.prilaren.utils.JsonWriter;
import com.android.billingclient.api.g_2;
import androidx.media3.exoplayer.source.l_2;
import androidx.media3.extractor.mp4.a_2;
import analytics.EventLogger;
import app.billing.BillingHolder;
import event.NetworkStateUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import g8.y_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FilterStepCollector implements FlowCollector {
    public static final FilterStepCollector REFRESH_ALL = new FilterStepCollector(0);
    public static final FilterStepCollector CONSUME_STATE = new FilterStepCollector(1);
    public static final FilterStepCollector SYNC_MAP = new FilterStepCollector(2);
    public static final FilterStepCollector SAVE_TRAIL = new FilterStepCollector(3);
    public static final FilterStepCollector FILTER_RECORD_UNLOCK = new FilterStepCollector(4);
    public static final FilterStepCollector FILTER_SUCCESS_UNLOCK = new FilterStepCollector(5);
    public static final FilterStepCollector CHECK_CAMERA_RES = new FilterStepCollector(6);
    public static final FilterStepCollector NOOP_PROJECT = new FilterStepCollector(7);
    public static final FilterStepCollector LOG_PROJECT_FRAME = new FilterStepCollector(8);
    public static final FilterStepCollector PERSIST_PARAMS = new FilterStepCollector(9);
    public static final FilterStepCollector NOOP_PAYLOAD = new FilterStepCollector(10);
    public static final FilterStepCollector QUERY_BILLING = new FilterStepCollector(11);

    /**
     * Selects the branch taken in both emit and applyFilter; any value outside 0..11 falls to
     * emit's default branch, which casts the value to NetworkStateUpdateEvent.
     */
    public final int mode;

    public FilterStepCollector(int mode) {
        this.mode = mode;
    }

    /**
     * Chooses which cameras from the list to unlock and passes them to
     * UnlockedCameraRegistry.unlockCameras; emit calls it only in modes 0, 4 and 5, so mode 5 is
     * served by the default branch. In modes 4 and 5 every element must be an AnalogCamera or the
     * cast fails.
     */
    public final Object applyFilter(List cameras) {
        y_2 unit = y_2.a;
        switch (mode) {
            // Mode 0 unlocks the whole list with no filtering.
            case 0:
                UnlockedCameraRegistry.unlockCameras(cameras);
                break;
            case 4: {
                ArrayList unlockable = new ArrayList<>();
                for (Object item : (Iterable) cameras) {
                    AnalogCamera camera = (AnalogCamera) item;
                    // Both conditions must hold: with a stored record-success count of 3, a camera
                    // needing 5 stays locked here, while the default branch would unlock it
                    // because it checks getRecordToUnlock alone.
                    if (camera.getRecordToUnlock()
                            && PopDataStore.INSTANCE.getRecordSuccess() >= camera.getRecordSuccessCntToUnlock()) {
                        unlockable.add(item);
                    }
                }
                UnlockedCameraRegistry.unlockCameras(unlockable);
                break;
            }
            default: {
                ArrayList unlockable = new ArrayList<>();
                for (Object item : (Iterable) cameras) {
                    if (((AnalogCamera) item).getRecordToUnlock()) {
                        unlockable.add(item);
                    }
                }
                // An empty result list is still passed on to unlockCameras.
                UnlockedCameraRegistry.unlockCameras(unlockable);
            }
        }
        return unit;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        y_2 unit = y_2.a;
        switch (mode) {
            case 0:
                return applyFilter((List) value);

            case 1:
            case 7:
            case 10:
                return unit;
            case 2:
                // The map update runs on the main dispatcher; if withContext suspends, the
                // suspension marker must be returned as is so this collector resumes through the
                // continuation instead of finishing early.
                Object result = BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                        new NonVipDefaultFrameUpdater((HashMap) value, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;

            case 3:
                TrailManager.updateTrailData((TrailData) value);
                return unit;
            case 4:
                return applyFilter((List) value);
            case 5:
                return applyFilter((List) value);
            case 6:
                CameraManager cameraManager = CameraManager.INSTANCE;
                // Only the first entry of getRes() decides whether the camera is already
                // downloaded, so that list needs at least one element; a download starts only when
                // the check fails.
                if (!cameraManager.isResDownloaded((String) ((AnalogCamera) value).getRes().get(0))) {
                    Object downloadResult = cameraManager.downloadCamera((AnalogCamera) value, continuation);
                    // Suspension is propagated while the download is in progress; any other
                    // download result is dropped and y_2.a returned.
                    if (downloadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return downloadResult;
                    }
                }
                return unit;
            case 8:
                // A null project is skipped; otherwise the logged event name is the fixed prefix
                // followed by the project's frame value.
                if ((Project) value != null) {
                    EventLogger.log("预览页_边框" + ((Project) value).getFrame());
                }
                return unit;
            case 9:
                PreferenceStore store = ProDataStore.preferences;
                // Serializes the value with JsonWriter's shared mapper and overwrites the "key_p"
                // string in ProDataStore's preferences, so each emission replaces the previous
                // one.
                store.putString("key_p", JsonWriter.writeJson(JsonWriter.mapper, (P) value));
                return unit;
            default: // 11
                // Only a network state of 0 triggers the billing work; every other state returns
                // at once.
                if (((NetworkStateUpdateEvent) value).state != 0) {
                    return unit;
                }
                final PurchaseManager pm = PurchaseRepositoryProvider.instance.store.purchaseRepository;
                g_2 cl = BillingHolder.sharedClient;
                // When cl.e() returns false, a PreviewTaskRunnable built with pm and code 6 is
                // handed to cl.h and no product queries are issued for this emission.
                if (!cl.e()) {
                    cl.h(new PreviewTaskRunnable(pm, 6), null);
                    return unit;
                }
                a_2 callbackHelper = PurchaseManager.billingCallbackHelper;

                // Two requests follow on the same client and callback helper: the lifetime SKUs
                // under the "inapp" type, then the yearly SKUs under "subs", with liftLine reused
                // for the second list.
                List liftLine = PurchaseManager.lifetimeSkus;
                cl.d(new l_2(cl, "inapp", liftLine, callbackHelper, 2));

                liftLine = PurchaseManager.yearlySkus;
                cl.d(new l_2(cl, "subs", liftLine, callbackHelper, 2));
                return unit;
        }
    }
}
