/*
 * Publishes a three-camera list with previews for two of the cameras, records every navigation
 * destination on the camera screen, then picks fuji and gold through the camera panel. Fuji's use
 * button must set both the camera view and its video capture to fuji. Gold is marked pro, so its
 * button must open the purchase dialog and leave fuji in place. Resource folders are created
 * before the run so all three cameras resolve on the device.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.preview.CameraDetailFragment;
import com.prilaren.camcorder.preview.PreviewConfigRepository;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Picking a camera in the camera panel: a camera seen for the first time shows its preview page,
 * then its detail page, whose use button switches the camera (and the effect chain the video
 * capture builds from it); a pro camera's button sends a non-VIP user to the purchase page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPageTest {
    /**
     * Builds one preview config as JSON for the given id, with a single PreviewVideoItem. The
     * detail page's sample count of 1 comes from that one item, and AlbumTrialTest reuses the
     * builder.
     */
    static String preview(String id) {
        return "{\"id\":\"" + id + "\",\"textColor\":\"#FFFFFF\",\"thumb\":\"t.webp\",\"desc\":{\"en\":\"Warm\"},\"tag1\":{\"en\":\"a\"},\"tag2\":{\"en\":\"b\"},"
                + "\"tag3\":{\"en\":\"c\"},\"background\":\"bg.webp\",\"tearColor1\":\"#FFFFFF\",\"tearColor2\":\"#55FFFFFF\",\"tearColor3\":\"#00FFFFFF\","
                + "\"tagColor\":\"#FFFFFF\",\"bottomBg\":\"b.webp\",\"list\":[{\"@type\":\"PreviewVideoItem\",\"videoPath\":\"sample.mp4\",\"thumbPath\":\"s.webp\"}]}";
    }

    @Test
    public void aCameraIsChosenThroughItsPagesAndAProCameraGoesToPurchase() throws Exception {
        AppRun.download(CameraManager.instance, "[{\"id\":\"90s\",\"name\":{\"en\":\"90s\"},\"res\":[\"90s\"],\"thumb\":\"a.webp\",\"online\":false},"
                + "{\"id\":\"fuji\",\"name\":{\"en\":\"Fuji\"},\"res\":[\"fuji\"],\"thumb\":\"f.webp\",\"online\":false},"
                + "{\"id\":\"gold\",\"name\":{\"en\":\"Gold\"},\"res\":[\"gold\"],\"thumb\":\"g.webp\",\"online\":false,\"pro\":true}]");
        AppRun.download(PreviewConfigRepository.instance, "[" + preview("fuji") + "," + preview("gold") + "]");
        // Each camera's resource folder must exist before toCameraScreen starts.
        for (String res : new String[]{"90s", "fuji", "gold"}) {
            new File(CameraManager.instance.getResFilePath(res)).mkdirs();
        }
        AppRun run = AppRun.toCameraScreen();
        CommonCameraFragment camera = (CommonCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        // NavController reports the current destination as soon as a listener is added. So
        // pages[0] holds the screen as it stands, and indexes 1 to 3 hold the three pages the fuji
        // pick passes through.
        List<Integer> pages = new ArrayList<>();
        ((CameraActivity) run.current).getNavController().addOnDestinationChangedListener((nav, page, args) -> pages.add(page.getId()));

        run.pickCamera("fuji");
        run.settle(10);
        assertEquals("the preview page, then the detail page", Arrays.asList(R.id.cameraPanel, R.id.cameraPreviewFragment, R.id.cameraDetailFragment), pages.subList(1, 4));
        CameraDetailFragment detail = (CameraDetailFragment) run.find("com.prilaren.camcorder.preview.CameraDetailFragment");
        assertEquals("its sample", 1, detail.getPreviewAdapter().getRealItemCount());
        detail.binding.useBg.performClick();
        run.settle(20);
        // The video capture holds its own analogCamera field, so both it and the view are checked.
        assertEquals("fuji", camera.cameraView.analogCamera.getId());
        assertEquals("fuji", camera.cameraView.videoCapture.analogCamera.getId());

        // Gold also has a preview config, so its first pick leads to a detail page again.
        run.pickCamera("gold");
        run.settle(20);
        detail = (CameraDetailFragment) run.find("com.prilaren.camcorder.preview.CameraDetailFragment");
        detail.binding.useBg.performClick();
        run.settle(10);
        assertNotNull("the purchase page", run.find("com.prilaren.camcorder.purchase.PurchaseDialog"));
        // Fuji stays the camera after the purchase page opens, since nothing was bought.
        assertEquals("fuji", camera.cameraView.analogCamera.getId());
    }
}
