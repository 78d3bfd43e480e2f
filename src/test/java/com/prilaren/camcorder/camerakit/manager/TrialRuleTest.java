/*
 * Sets TrailManager's data directly with updateTrailData, calls consumeTrial and reads the
 * remainder back from trailData. The current trusted time is taken as the device clock plus
 * ServerTimeManager.getTime(), and each TrailData's first argument is a time set relative to it.
 * The same entry "pro" is reused across both cases.
 */
package com.prilaren.camcorder.camerakit.manager;

import static org.junit.Assert.assertEquals;

import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.manager.ServerTimeManager;
import com.prilaren.camcorder.model.trail.TrailData;
import com.prilaren.camcorder.model.trail.TrialTime;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A trial is used up only while the trusted time has not gone back before the last use, and never below zero. */
@RunWith(AppTestRunner.class)
public class TrialRuleTest {
    @Test
    public void aTrialIsConsumedOnlyWhenTheTrustedTimeHasNotGoneBack() {
        long now = System.currentTimeMillis() + ServerTimeManager.getTime();
        // Last use is one day (86 400 000 ms) after now, so from the manager's side the trusted
        // time has gone back, and the remainder must stay 3.
        TrailManager.updateTrailData(new TrailData(now + 86_400_000L, Map.of("pro", new TrialTime(3, 3))));
        TrailManager.consumeTrial("pro");
        assertEquals("the clock went back: nothing used", 3, remaining());

        // Last use is one second before now, with 1 left, so one consume takes it from 1 to 0.
        TrailManager.updateTrailData(new TrailData(now - 1000L, Map.of("pro", new TrialTime(3, 1))));
        TrailManager.consumeTrial("pro");
        assertEquals(0, remaining());
        // A second consume at 0 leaves it at 0.
        TrailManager.consumeTrial("pro");
        assertEquals(0, remaining());
    }

    private static int remaining() {
        // Reads the map entry directly, so it relies on "pro" being present.
        return TrailManager.trailData.getTrailTimeMap().get("pro").getRemainderTimes();
    }
}
