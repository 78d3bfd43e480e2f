package com.prilaren.camcorder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen's album button opens the gallery import, once the photos may be read. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest {
    @Test
    public void theAlbumButtonOpensTheGalleryImport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btnAlbum);
        run.settle(20);
        assertEquals("com.prilaren.camcorder.activity.AlbumActivity", run.current.getClass().getName());
    }
}
