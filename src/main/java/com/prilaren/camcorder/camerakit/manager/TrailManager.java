/*
 * Tracks per-camera trial counts in trailData, a time plus a map from camera id to TrialTime,
 * using the local clock plus ServerTimeManager.getTime() as "now". consumeTrial lowers one
 * camera's remaining count and passes a new TrailData to updateTrailData. updateTrailData replaces
 * trailData, stamps trailUpdateTimeState with the local clock and launches a background export.
 * getRemainingTrials reads the count back.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.manager.ServerTimeManager;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.trail.TrailData;
import com.prilaren.camcorder.model.trail.TrialTime;
import com.prilaren.camcorder.purchase.VipStatusProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.q0_2;

public abstract class TrailManager {

    /**
     * Starts at time 0 with an empty map, so getRemainingTrials gives 0 for every camera until
     * updateTrailData installs data.
     */
    public static TrailData trailData = new TrailData(0L, kotlin.collections.n0.D());
    public static final z1_2 currentTimeState;
    public static final z1_2 trailUpdateTimeState;
    public static final kotlinx.coroutines.flow.StateFlow<Long> trailUpdateTimeFlow;
    public static List<AnalogCamera> pendingCameraIds = EmptyList.INSTANCE;
    public static boolean initialized;

    public static int getRemainingTrials(String cameraId) {
        h_2.g(cameraId, "cameraId");
        long unlockedTime = ServerTimeManager.getTime() + System.currentTimeMillis();
        int remainingTimes = 0;
        // A count is returned only when the camera has an entry and the stored time is not after
        // the adjusted now; a stored time of 5000 with an adjusted now of 4000 gives 0.
        if (TrailManager.trailData.getTrailTimeMap().containsKey(cameraId)
                && TrailManager.trailData.getTime() <= unlockedTime) {
            Object orDefault = TrailManager.trailData.getTrailTimeMap().get(cameraId);
            h_2.d(orDefault);
            TrialTime data = (TrialTime) orDefault;
            remainingTimes = data.getRemainderTimes();
        }
        return remainingTimes;
    }

    static {
        currentTimeState = kotlinx.coroutines.flow.n_2.c(System.currentTimeMillis());
        trailUpdateTimeState = kotlinx.coroutines.flow.n_2.c(System.currentTimeMillis());
        trailUpdateTimeFlow = TrailManager.trailUpdateTimeState;
    }

    /**
     * True only when the two times fall on different dates in the default time zone and timestamp
     * is not earlier than unlockedTime; 00:01 versus 23:59 of the day before gives true, and two
     * times on the same date give false.
     */
    public static boolean isDifferentDay(long timestamp, long unlockedTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        boolean differentDay = !h_2.a(formatter.format(new Date(timestamp)), formatter.format(new Date(unlockedTime)));
        boolean after = timestamp >= unlockedTime;
        return differentDay && after;
    }

    // Records the local time and returns it shifted by the server time offset.
    public static long getAdjustedTime() {
        long currentTime = System.currentTimeMillis();
        while (true) {
            Object current = TrailManager.currentTimeState.getValue();
            // The returned value uses the local time read once before the loop, not a fresh
            // reading per retry.
            if (TrailManager.currentTimeState.i(current, currentTime)) {
                return ServerTimeManager.getTime() + currentTime;
            }
        }
    }

    /**
     * 执行 trail ，可以使用一次trail
     */
    public static void consumeTrial(String cameraId) {
        h_2.g(cameraId, "cameraId");
        long currentTime = ServerTimeManager.getTime() + System.currentTimeMillis();
        Map trailMap = TrailManager.trailData.getTrailTimeMap();
        Map updatedTrailMap = new HashMap(trailMap);
        // Nothing is written when the adjusted now is before the stored time, the camera has no
        // entry, or the user is VIP.
        if (currentTime >= TrailManager.trailData.getTime()
                && updatedTrailMap.containsKey(cameraId)
                && !VipStatusProvider.instance.isVip()) {
            Object orDefault = trailMap.get(cameraId);
            h_2.d(orDefault);
            TrialTime timeData = (TrialTime) orDefault;

            HashMap newTrailMap = (HashMap) updatedTrailMap;
            int totalTime = timeData.getTrialTimes();
            Object value = newTrailMap.get(cameraId);
            h_2.d(value);
            // The remaining count drops by one but not below zero: 3 gives 2, 1 gives 0, and 0
            // stays 0; the total count is copied unchanged.
            int remainingTime = ((TrialTime) value).getRemainderTimes() <= 1 ? 0 : ((TrialTime) updatedTrailMap.get(cameraId)).getRemainderTimes() - 1;
            newTrailMap.put(cameraId, new TrialTime(totalTime, remainingTime));

            // The stored time becomes this adjusted now, so a later call whose adjusted now is
            // earlier fails the check above and changes nothing.
            TrailManager.updateTrailData(new TrailData(currentTime, updatedTrailMap));
        }

    }

    public static void updateTrailData(TrailData data) {
        // trailData is replaced before the state changes; the state receives the plain local
        // clock, not the server-adjusted time.
        trailData = data;
        Object current;
        do {
            current = TrailManager.trailUpdateTimeState.getValue();
        } while (!TrailManager.trailUpdateTimeState.i(current, System.currentTimeMillis()));
        kotlinx.coroutines.i0_2.u(kotlinx.coroutines.i0_2.a(q0_2.b), null, null, (scope, continuation) -> {
            CameraTrailTimesExporterKt.exportCameraTrailTimes();
            return g8.y_2.a;
        }, 3);
    }
}
