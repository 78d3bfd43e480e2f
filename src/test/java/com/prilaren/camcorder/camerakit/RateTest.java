/*
 * Records five videos on the camera screen through the AppRun helper and checks, before each one,
 * that no rating dialog exists yet, so the dialog is shown to appear only after the fifth. Then it
 * clicks the fifth star and the rate button, scans the event log held in RecorderHolder for the
 * five-star event, and checks the started store intent and that the dialog is gone after settling.
 * Storage stats, media permissions and a microphone source are all set before the app starts.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import com.prilaren.camcorder.dialog.RateStarDialog;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.bean.EventRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import standin.RealTimeMicrophone;

/**
 * The rating prompt: after the fifth saved recording the rating dialog shows; five stars and the
 * rate button open the app's store page and close the dialog.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateTest {
    @Test
    public void theFifthRecordingBringsTheRatingToTheStorePage() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ShadowAudioRecord.setSource(new RealTimeMicrophone(44100, 2));
        AppRun run = AppRun.toCameraScreen();
        // The fragment found under the CommonCameraFragment name is cast to
        // ImageVideoCameraFragment, so the test fails here if another type is found.
        ImageVideoCameraFragment camera = (ImageVideoCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        // n runs from 1 to 5 and the check comes before each recording, so it covers the states
        // after zero to four recordings, never after the fifth.
        for (int n = 1; n <= 5; n++) {
            assertNull("no prompt before the fifth", run.find("com.prilaren.camcorder.dialog.RateStarDialog"));
            run.recordVideo(camera);
        }
        RateStarDialog rate = (RateStarDialog) run.find("com.prilaren.camcorder.dialog.RateStarDialog");
        assertNotNull("the rating dialog shows", rate);
        rate.binding.ivStar5.performClick();
        rate.binding.tvRate.performClick();
        boolean logged = false;
        // ORs over every logged event, so a match anywhere in the list counts, in any order.
        for (EventRecord e : RecorderHolder.recorder.eventRecords) {
            // The literal must equal the logged event name exactly.
            logged |= "打分_5星".equals(e.event);
        }
        assertTrue("five stars are logged as five", logged);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected data is built from the runtime's package name, so it holds for whatever
        // application id the build has.
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        // Settles ten steps before checking that the dialog is gone.
        run.settle(10);
        assertNull("the dialog closes", run.find("com.prilaren.camcorder.dialog.RateStarDialog"));
    }
}
