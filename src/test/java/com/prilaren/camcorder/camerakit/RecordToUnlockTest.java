/*
 * Builds a camera list through TrialTest.setUp with a camera "warm" whose config turns on
 * record-to-unlock with a count of 2, then picks it, confirms its page and records with
 * TrialTest's helpers. The unlock is checked in three places: UnlockedCameraRegistry, the
 * record_to_unlock_camera.json file in the app's files directory, and the camera the camera
 * fragment now uses. Each recording looks up the camera fragment again through TrialTest.camera.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry;
import com.prilaren.camcorder.preview.RecordToUnlockFragment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * A camera that unlocks by recording: its page from the camera panel says how many recordings it asks for, its
 * confirm goes back to the camera; after that many recordings the camera is unlocked (and kept), in use, and the
 * unlocked page shows.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordToUnlockTest {
    @Test
    public void recordingTheAskedTimesUnlocksTheCamera() throws Exception {
        // The count of 2 is what the two recordings below test: the camera is still locked after
        // the first and unlocked after the second.
        TrialTest.setUp("warm", "{\"id\":\"warm\",\"name\":{\"en\":\"Warm\"},\"res\":[\"warm\"],\"thumb\":\"w.webp\",\"online\":false,"
                + "\"recordToUnlock\":true,\"recordSuccessCntToUnlock\":2}");
        AppRun run = AppRun.toCameraScreen();
        run.pickCamera("warm");
        RecordToUnlockFragment page = (RecordToUnlockFragment) run.find("com.prilaren.camcorder.preview.RecordToUnlockFragment");
        assertNotNull("the record-to-unlock page", page);
        // The page text is also the failure message, so a mismatch shows what the page actually
        // said.
        assertTrue(page.binding.tvTextLine1.getText().toString(), page.binding.tvTextLine1.getText().toString().contains("Warm"));
        page.binding.clConfirm.performClick();
        run.settle(10);
        // emptyFragment is the camera screen's home destination, the same one TrialTest.home
        // returns to.
        assertEquals(R.id.emptyFragment, ((CameraActivity) run.current).getNavController().getCurrentDestination().getId());

        run.recordVideo(TrialTest.camera(run));
        assertFalse("one recording is not enough", UnlockedCameraRegistry.isUnlocked(CameraManager.instance.findCameraById("warm")));
        run.recordVideo(TrialTest.camera(run));
        assertTrue(UnlockedCameraRegistry.isUnlocked(CameraManager.instance.findCameraById("warm")));
        // Reads the whole file and only checks that the id appears somewhere in it, not the file's
        // structure.
        assertTrue(new String(Files.readAllBytes(new File(run.current.getFilesDir(), "default_setting/record_to_unlock_camera.json").toPath())).contains("warm"));
        assertNotNull("the unlocked page", run.find("com.prilaren.camcorder.preview.CameraUnlockedFragment"));
        // The unlocked camera is the one in use on the camera view right after the second
        // recording.
        assertEquals("warm", TrialTest.camera(run).cameraView.analogCamera.getId());
    }
}
