package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.preview.PreviewConfigRepository;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import standin.RealTimeMicrophone;

/**
 * A user without VIP picks a pro camera that has trials (after its pages, once seen) and records: one trial is used.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialTest {
    /** Storage, gallery and microphone for recording, and a camera list of the default camera and this one, id (its resources in place). */
    static void setUp(String id, String camera) throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ShadowAudioRecord.setSource(new RealTimeMicrophone(44100, 2));
        AppRun.download(CameraManager.instance, "[{\"id\":\"90s\",\"name\":{\"en\":\"90s\"},\"res\":[\"90s\"],\"thumb\":\"a.webp\",\"online\":false}," + camera + "]");
        for (String res : new String[]{"90s", id}) {
            new File(CameraManager.instance.getResFilePath(res)).mkdirs();
        }
    }

    /** The camera screen with a pro camera "gold" that has this many trials, picked in the panel (its pages the first time). */
    static AppRun pickGold(int trials) throws Exception {
        setUp("gold", "{\"id\":\"gold\",\"name\":{\"en\":\"Gold\"},\"res\":[\"gold\"],\"thumb\":\"g.webp\",\"online\":false,\"pro\":true,"
                + "\"trial\":{\"previewFile\":\"p.webp\",\"trialTimes\":" + trials + "}}");
        AppRun.download(PreviewConfigRepository.instance, "[" + CameraPageTest.preview("gold") + "]");
        AppRun run = AppRun.toCameraScreen();
        for (int i = 0; i < 200 && TrailManager.getRemainingTrials("gold") != trials; i++) {
            run.settle(1); // the trial state loads in the background
        }
        assertEquals(trials, TrailManager.getRemainingTrials("gold"));

        run.pickCamera("gold");
        run.settle(20); // the first time, its pages
        assertEquals(R.id.cameraDetailFragment, ((CameraActivity) run.current).getNavController().getCurrentDestination().getId());
        home(run);
        run.pickCamera("gold");
        run.settle(20);
        home(run);
        return run;
    }

    /** Goes back to the camera screen's home. */
    static void home(AppRun run) throws Exception {
        for (int i = 0; i < 3 && ((CameraActivity) run.current).getNavController().getCurrentDestination().getId() != R.id.emptyFragment; i++) {
            ((CameraActivity) run.current).getOnBackPressedDispatcher().onBackPressed();
            run.settle(10);
        }
    }

    static ImageVideoCameraFragment camera(AppRun run) {
        return (ImageVideoCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");
    }

    @Test
    public void recordingWithAProCameraOnTrialUsesATrial() throws Exception {
        AppRun run = pickGold(2);
        ImageVideoCameraFragment camera = camera(run);
        assertEquals("gold", camera.cameraView.analogCamera.getId());

        run.recordVideo(camera);
        assertTrue(new File(run.current.getFilesDir(), "project/video").list().length > 0);
        assertEquals("one trial used", 1, TrailManager.getRemainingTrials("gold"));
        assertFalse(VipStatusProvider.isVip());
    }
}
