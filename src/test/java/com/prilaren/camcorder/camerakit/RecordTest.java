/*
 * Starts one recording with the shutter, waits in single settle steps until the record state view
 * model reports a state of at least 1, then presses the shutter again and waits until isPausedNow
 * turns false. Both waits are bounded, at 200 and 60 steps, so a stalled recorder fails the
 * assertions instead of hanging the test. Afterwards the project folders under the app's files
 * directory are read for exactly one video and a thumbnail named after it.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import standin.RealTimeMicrophone;

/**
 * Recording a video: on the camera screen (video mode) the shutter starts a recording through the
 * camera's effect chain with the microphone's sound, the timer counts, and the shutter again stops
 * it; the video is saved as a new project.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {
    @Test
    public void theShutterRecordsAVideoProject() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ShadowAudioRecord.setSource(new RealTimeMicrophone(44100, 2));
        AppRun run = AppRun.toCameraScreen();
        ImageVideoCameraFragment camera = (ImageVideoCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        run.click(R.id.btn_picture);
        // Stops early once the state reaches 1; after 200 steps it gives up and the assertions
        // below report the failure.
        for (int i = 0; i < 200 && camera.getRecordStateVM().getRecordingState().getValue() < 1; i++) {
            run.settle(1);
        }
        // The test takes isPausedNow being true as the sign that the recording is running.
        assertTrue("the recording runs", camera.isPausedNow());
        assertEquals("the timer counts", 1, (int) camera.getRecordStateVM().getRecordingState().getValue());
        run.click(R.id.btn_picture);
        // Waits up to 60 steps for isPausedNow to turn false after the second shutter press.
        for (int i = 0; i < 60 && camera.isPausedNow(); i++) {
            run.settle(1);
        }
        // Ten more steps after the state change, before the files are read.
        run.settle(10);
        assertTrue("the recording stops", !camera.isPausedNow());

        File[] videos = new File(run.current.getFilesDir(), "project/video").listFiles();
        assertEquals("one video project", 1, videos == null ? 0 : videos.length);
        assertTrue(videos[0].length() > 0);
        // The thumbnail name comes from replacing .mp4 with .jpg, so a video named x.mp4 expects
        // project/thumb/x.jpg.
        assertTrue("its thumbnail", new File(run.current.getFilesDir(), "project/thumb/" + videos[0].getName().replace(".mp4", ".jpg")).length() > 0);
    }
}
