/*
 * Sets up a camera list in which gold is pro with one trial and walks through gold's first-time
 * pages. It then picks gold again, selects two gallery photos and confirms. After tapping the
 * yearly plan it checks three things: the user stays unpaid on the subscription page, the trial
 * count is unchanged, and no project image folder was made.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.activity.SubsActivity;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.preview.PreviewConfigRepository;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** With a pro camera that has one trial left, importing two photos opens the subscription page instead (unpaid, no trial used). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTrialTest {
    @Test
    public void importingMorePhotosThanTrialsLeftOpensTheSubscriptionPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Gallery gallery = Gallery.install();
        gallery.addPhoto("red.jpg", Color.RED);
        gallery.addPhoto("green.jpg", Color.GREEN);
        // 90s comes first in the list. Gold carries the pro flag and a trial block with trialTimes
        // 1, which is fewer than the two photos picked below.
        AppRun.download(CameraManager.instance, "[{\"id\":\"90s\",\"name\":{\"en\":\"90s\"},\"res\":[\"90s\"],\"thumb\":\"a.webp\",\"online\":false},"
                + "{\"id\":\"gold\",\"name\":{\"en\":\"Gold\"},\"res\":[\"gold\"],\"thumb\":\"g.webp\",\"online\":false,\"pro\":true,"
                + "\"trial\":{\"previewFile\":\"p.webp\",\"trialTimes\":1}}]");
        // Reuses CameraPageTest's preview builder, so gold has pages to show on its first pick.
        AppRun.download(PreviewConfigRepository.instance, "[" + CameraPageTest.preview("gold") + "]");
        // Gold's resource path is created before the run, so it exists when the camera is picked.
        new File(CameraManager.instance.getResFilePath("gold")).mkdirs();
        AppRun run = AppRun.toCameraScreen();
        run.pickCamera("gold");
        run.settle(20); // the first time, its pages
        // The first pick of gold opens its first-time pages. Pressing back until the home overlay
        // is current means the second pick starts from the same place as a normal pick.
        while (((CameraActivity) run.current).getNavController().getCurrentDestination().getId() != R.id.emptyFragment) {
            ((CameraActivity) run.current).getOnBackPressedDispatcher().onBackPressed();
            run.settle(10);
        }
        run.pickCamera("gold");
        run.settle(20);

        run.click(R.id.btnAlbum);
        run.settle(20);
        RecyclerView grid = ((FolderFragment) run.find(FolderFragment.class.getName())).recyclerView;
        // Selects both photos, two against gold's single trial.
        grid.getChildAt(0).performClick();
        run.settle(5);
        grid.getChildAt(1).performClick();
        run.settle(15);
        run.click(R.id.tv_confirm);
        run.settle(10);
        assertEquals(SubsActivity.class, run.current.getClass());
        // Tapping the yearly plan without a completed purchase is expected to leave the page open.
        run.click(R.id.tv_yearly);
        run.settle(10);
        assertEquals("the page stays, unpaid", SubsActivity.class, run.current.getClass());
        assertFalse(VipStatusProvider.isVip());
        assertEquals("no trial used", 1, TrailManager.getRemainingTrials("gold"));
        // File.list returns null for a missing folder, so null means no project image was written.
        assertNull("nothing imported", new File(run.current.getFilesDir(), "project/image").list());
    }
}
