/*
 * Starts the app at the camera screen, taps the camera button and expects the camera panel
 * fragment to be found straight after the click, with no settle step in between.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertNotNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen's camera button opens the camera picker panel over the home overlay. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPickerTest {
    @Test
    public void theCameraButtonOpensTheCameraPanel() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_camera);
        assertNotNull("the camera panel opens", run.find("com.prilaren.camcorder.camerakit.view.CameraPanel"));
    }
}
