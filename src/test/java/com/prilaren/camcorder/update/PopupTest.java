package com.prilaren.camcorder.update;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.data.AppDataStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * What's new: a user on a later start, with a camera update downloaded, sees the camera update
 * dialog over the home page once its background is made; "try now" closes it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupTest {
    @Test
    public void theCameraUpdateDialogShowsOnALaterStart() throws Exception {
        AppRun.download(CameraManager.instance, "[{\"id\":\"90s\",\"name\":{\"en\":\"90s\"},\"res\":[\"90s\"],\"thumb\":\"a.webp\",\"online\":false},"
                + "{\"id\":\"fuji\",\"name\":{\"en\":\"Fuji\"},\"res\":[\"fuji\"],\"thumb\":\"f.webp\",\"online\":false}]");
        AppRun.download(CameraUpdateConfigLoader.INSTANCE, "{\"version\":1,\"cameras\":[{\"id\":\"fuji\",\"name\":{\"en\":\"Fuji\"},\"thumb\":\"f.webp\","
                + "\"effectThumb\":\"e.webp\",\"effectVideo\":{\"en\":\"fuji.mp4\"}}]}");
        // the app has been started before
        AppDataStore.instance.putInt("launch_time", 2);
        AppRun run = AppRun.toCameraScreen();
        assertNull(run.find("com.prilaren.camcorder.update.CameraUpdateDialog"));

        run.start();
        CameraUpdateDialog dialog = (CameraUpdateDialog) run.find("com.prilaren.camcorder.update.CameraUpdateDialog");
        assertNotNull("the camera update dialog shows", dialog);
        dialog.binding.tryNow.performClick();
        run.settle(10);
        assertNull("try now closes it", run.find("com.prilaren.camcorder.update.CameraUpdateDialog"));
    }
}
