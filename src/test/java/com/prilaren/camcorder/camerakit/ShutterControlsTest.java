/*
 * One test walks three controls in order on the same camera screen, reading the results from
 * cameraView.camera cast to StandInCamera, through its torch and front flags. The timer part also
 * reads the record state view model, which must stay 0 while the countdown view shows and reach 1
 * once recording starts. The recording is stopped and settled before the facing button is pressed,
 * so the camera switch happens with no recording running.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import androidx.camera.core.StandInCamera;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import standin.RealTimeMicrophone;

/**
 * The shutter's controls: the flash button lights the torch for video, the 3 s timer counts down
 * over the preview before the recording starts, and the facing button turns to the front camera.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShutterControlsTest {
    @Test
    public void flashTimerAndFrontCamera() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ShadowAudioRecord.setSource(new RealTimeMicrophone(44100, 2));
        AppRun run = AppRun.toCameraScreen();
        ImageVideoCameraFragment camera = (ImageVideoCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        run.click(R.id.btn_flash_mode);
        // Read straight after the click with no settle, so the torch flag must be set within the
        // click itself.
        assertTrue("the torch lights", ((StandInCamera) camera.cameraView.camera).torch);

        // Opens the delay options and then picks the 3 s one; the option is only clicked after its
        // menu is opened.
        run.click(R.id.btnDelay);
        run.click(R.id.ivDelay3);
        run.click(R.id.btn_picture);
        // Both of these checks come right after the shutter press, before any settle, so the
        // countdown is still running and the state is still 0.
        assertEquals("the countdown shows", View.VISIBLE, camera.cameraView.cameraOverlay.countDownTimerView.getVisibility());
        assertEquals("no recording yet", 0, (int) camera.getRecordStateVM().getRecordingState().getValue());
        // Waits up to 200 single steps for the countdown to end and the state to reach 1.
        for (int i = 0; i < 200 && camera.getRecordStateVM().getRecordingState().getValue() < 1; i++) {
            run.settle(1);
        }
        assertEquals("the recording starts", 1, (int) camera.getRecordStateVM().getRecordingState().getValue());
        // Once recording starts, the countdown view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, camera.cameraView.cameraOverlay.countDownTimerView.getVisibility());
        // Stops the recording and waits up to 60 steps, plus ten more, before switching cameras.
        run.click(R.id.btn_picture);
        for (int i = 0; i < 60 && camera.isPausedNow(); i++) {
            run.settle(1);
        }
        run.settle(10);

        run.click(R.id.btn_camera_facing);
        // The facing change is read only after ten settle steps.
        run.settle(10);
        assertTrue("the front camera", ((StandInCamera) camera.cameraView.camera).front);
    }
}
