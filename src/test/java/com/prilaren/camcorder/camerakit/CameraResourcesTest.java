/*
 * Fills a local server's CDN folder with a zipped 90s camera and a version config that gives
 * camera_info version 2. It then starts the app at the camera screen and checks the unpacked file,
 * the removed zip and the camera list the manager publishes. The server is stopped in finally, so
 * a failed assertion still shuts it down.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.paths.StoragePaths;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start fetches what the CDN holds: the selected camera's resources, not on the device, come
 * as a zip unpacked into the camera folder; a newer camera list (version config) replaces the
 * cameras the manager publishes.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraResourcesTest {
    @Test
    public void theStartDownloadsTheCameraAndTheNewerCameraList() throws Exception {
        LocalServer server = AppRun.server();
        try {
            File cdn = new File(server.cdn, "a_493elkppkxdzet1");
            File zip = new File(cdn, "camera/camera_data/90s.zip");
            zip.getParentFile().mkdirs();
            // Try-with-resources closes the zip before the app runs, so the archive is complete
            // when it is fetched.
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("lut.txt"));
                out.write("grain 0.4".getBytes());
            }
            new File(cdn, "gp/config").mkdirs();
            // The version config sets camera_info to 2. The file written next to it holds a
            // one-camera list containing film.
            Files.writeString(new File(cdn, "gp/config/version_config.json").toPath(), "{\"versions\": {\"camera_info\": 2}, \"configVersion\": 2}");
            Files.writeString(new File(cdn, "gp/config/camera_info_1_5_0.json").toPath(),
                    "[{\"id\": \"film\", \"name\": {\"en\": \"Film\"}, \"res\": [\"film\"], \"thumb\": \"film.webp\"}]");
            AppRun run = AppRun.toCameraScreen();
            run.settle(20);
            File unpacked = new File(StoragePaths.cameraDir, "90s/lut.txt");
            assertEquals("grain 0.4", Files.readString(unpacked.toPath()));
            // Once unpacked, the zip must not remain in the camera folder.
            assertFalse(new File(StoragePaths.cameraDir, "90s.zip").exists());
            boolean listed = false;
            // Scans the published list for film; the |= keeps the flag true once any camera
            // matches.
            for (AnalogCamera camera : CameraManager.instance.getCameraFlow().getValue()) {
                listed |= camera.getId().equals("film");
            }
            assertTrue("the newer camera list is published", listed);
        } finally {
            server.stop();
        }
    }
}
