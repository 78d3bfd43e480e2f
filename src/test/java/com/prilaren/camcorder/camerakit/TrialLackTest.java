/*
 * Uses TrialTest.pickGold with one trial, records once so TrailManager reports none left, then
 * presses the shutter again. That press must show the trial-lack fragment while the record state
 * stays 0; the click in that page, after settling, must bring up the purchase dialog while
 * VipStatusProvider still reports no VIP.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** A user without VIP uses the last trial of a pro camera; the shutter then shows the trial-lack page, which leads to purchase. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialLackTest {
    @Test
    public void withNoTrialLeftTheShutterShowsTheTrialLackPageWhichLeadsToPurchase() throws Exception {
        AppRun run = TrialTest.pickGold(1);
        run.recordVideo(TrialTest.camera(run));
        // One recording takes the single trial down to 0.
        assertEquals(0, TrailManager.getRemainingTrials("gold"));

        run.click(R.id.btn_picture);
        Fragment lack = run.find("com.prilaren.camcorder.preview.trialTimesLack.TrialTimeLackFragment");
        assertNotNull("the trial-lack page", lack);
        // The value is unboxed with intValue, so a null state throws rather than failing the
        // assertion.
        assertEquals("no recording", 0, TrialTest.camera(run).getRecordStateVM().getRecordingState().getValue().intValue());
        lack.requireView().findViewById(R.id.f).performClick();
        run.settle(10);
        assertNotNull("the purchase page", run.find("com.prilaren.camcorder.purchase.PurchaseDialog"));
        // Reaching the purchase page does not by itself grant VIP.
        assertFalse(VipStatusProvider.isVip());
    }
}
