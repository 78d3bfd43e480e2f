package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Taking a photo: on the camera screen the photo mode button, then the shutter; the camera's
 * picture goes through the camera's effect chain and is saved as a new project (its image and
 * thumbnail).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    @Test
    public void theShutterInPhotoModeSavesAPhotoProject() throws Exception {
        // 1.9 GB free, and the photos may be saved, as the user has allowed
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        AppRun run = AppRun.toCameraScreen();

        run.click(R.id.iv_mode_cam);
        run.click(R.id.btn_picture);
        run.settle(30);

        File[] images = new File(run.current.getFilesDir(), "project/image").listFiles();
        assertEquals("one photo project", 1, images == null ? 0 : images.length);
        assertTrue(images[0].length() > 0);
        assertTrue(new File(run.current.getFilesDir(), "project/thumb/" + images[0].getName()).length() > 0);
    }
}
