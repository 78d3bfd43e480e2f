package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.camerakit.frame.view.FramePanel;
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage;
import com.prilaren.camcorder.camerakit.view.CameraPanel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Picking a frame: the camera panel's frame area opens the frame panel; a free frame applies to the
 * preview and to the video capture, a pro frame sends a non-VIP user to the purchase page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {
    @Test
    public void aFreeFrameAppliesAndAProFrameGoesToPurchase() throws Exception {
        // The frame list and the default camera's frames, as the remote config download leaves them.
        AppRun.download(FrameManager.instance, "[{\"id\":\"film\",\"name\":{\"en\":\"Film\"},\"res\":[],\"thumb\":\"film.webp\",\"online\":false},"
                + "{\"id\":\"gold\",\"name\":{\"en\":\"Gold\"},\"res\":[],\"thumb\":\"gold.webp\",\"pro\":true,\"online\":false}]");
        AppRun.download(FrameMappingStorage.instance, "{\"90s\":[\"film\",\"gold\"]}");
        AppRun run = AppRun.toCameraScreen();
        CommonCameraFragment camera = (CommonCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        run.click(R.id.btn_camera);
        CameraPanel panel = (CameraPanel) run.find("com.prilaren.camcorder.camerakit.view.CameraPanel");
        panel.binding.clFrameArea.performClick();
        run.settle(10);
        FramePanel frames = panel.getFramePanel();
        // none, film, gold
        run.tapItem(frames.binding.recyclerView, 1, 0);
        assertEquals("film", camera.cameraView.frame.getId());
        assertEquals("film", camera.cameraView.videoCapture.frame.getId());
        assertEquals(View.VISIBLE, camera.getViewBinding().ivFrameOn.getVisibility());

        run.tapItem(frames.binding.recyclerView, 2, 0);
        assertNotNull("the purchase page", run.find("com.prilaren.camcorder.purchase.PurchaseDialog"));
        assertEquals("film", camera.cameraView.frame.getId());
    }
}
