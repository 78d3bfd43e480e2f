/*
 * Seeds downloaded data through AppRun.download for frames, the camera-to-frame mapping and the
 * frame update config, creates the 90s camera's resource directory, and marks the app as started
 * before with the camera update already shown. The dialog must be absent on the first
 * camera-screen run and present after run.start. Tapping try now must close it and, after repeated
 * settling, leave the camera view's frame with the id film.
 */
package com.prilaren.camcorder.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.update.frame.FrameUpdateConfigLoader;
import com.prilaren.camcorder.update.frame.FrameUpdateDialog;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The new-frames pop-up: on a later start, after the camera update was shown on an earlier one,
 * with a frame update downloaded, the home page shows the frame update dialog; "try now" puts the
 * new frame on the camera and closes it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePopupTest {
    @Test
    public void tryNowPutsTheNewFrameOnTheCamera() throws Exception {
        AppRun.download(FrameManager.instance, "[{\"id\":\"film\",\"name\":{\"en\":\"Film\"},\"res\":[],\"thumb\":\"film.webp\",\"online\":false}]");
        // Maps frame film to camera 90s, the same camera the update config's frame entry names.
        AppRun.download(FrameMappingStorage.instance, "{\"90s\":[\"film\"]}");
        AppRun.download(FrameUpdateConfigLoader.INSTANCE, "{\"version\":1,\"frames\":[{\"id\":\"film\",\"pro\":false,\"thumb\":\"f.webp\",\"cameraThumb\":\"c.webp\","
                + "\"effectThumb\":\"e.webp\",\"effectVideo\":{\"en\":\"film.mp4\"},\"camera\":\"90s\"}]}");
        // mkdirs creates the folder at the 90s camera's resource path, with any missing parents,
        // so that camera has a resource folder on disk.
        new File(CameraManager.instance.getResFilePath("90s")).mkdirs();
        // started before, and the camera update was shown then
        AppDataStore.instance.putInt("launch_time", 2);
        AppDataStore.instance.putBoolean("has_show_update_dialog", true);
        AppRun run = AppRun.toCameraScreen();
        // Absent after first reaching the camera screen; the test expects it to appear only once
        // run.start starts the app again.
        assertNull(run.find("com.prilaren.camcorder.update.frame.FrameUpdateDialog"));

        run.start();
        FrameUpdateDialog dialog = (FrameUpdateDialog) run.find("com.prilaren.camcorder.update.frame.FrameUpdateDialog");
        assertNotNull("the frame update dialog shows", dialog);
        run.settle(5);
        dialog.binding.ivTryNowBg.performClick();
        run.settle(20);
        assertNull("it closes", run.find("com.prilaren.camcorder.update.frame.FrameUpdateDialog"));
        CommonCameraFragment camera = (CommonCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");
        // The frame is applied some time after the dialog closes, so this settles one step at a
        // time, up to 200 steps, until the camera view's frame id is film. If the id never
        // changes, the assertion below reports the id the frame actually has.
        for (int i = 0; i < 200 && !"film".equals(camera.cameraView.frame.getId()); i++) {
            run.settle(1);
        }
        assertEquals("film", camera.cameraView.frame.getId());
    }
}
