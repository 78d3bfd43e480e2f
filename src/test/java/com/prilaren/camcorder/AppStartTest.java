package com.prilaren.camcorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as a user makes it: the manifest's launcher activity with its Application, the main
 * looper and background work run until the screen settles, following the activities the app starts.
 * Prints the activity and fragments shown and saves the screen to target/start-*.png (AppRun).
 * A first run shows the privacy consent; once agreed, the camera screen with its home controls.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void firstRunAgreesToPrivacyAndReachesTheCameraScreen() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        run.show("consent");
        Fragment consent = run.find("com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog");
        assertNotNull("the first run shows the privacy consent", consent);
        run.agree(consent);
        run.show("camera");
        assertEquals("com.prilaren.camcorder.activity.camera.CameraActivity", run.current.getClass().getName());
        assertNotNull(run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment"));
        assertNotNull(run.find("com.prilaren.camcorder.camerakit.frag.EmptyFragment"));
        assertNotNull("the camera preview is up", AppRun.findView(run.current.getWindow().getDecorView(),
                "com.prilaren.camcorder.camerakit.view.CustomPreview"));
    }
}
