/*
 * Sets up everything the slide flow reads before the app starts: media permissions, a Gallery with
 * two solid-colour photos, the encoders and resources from SlideExportTest, a camera list with the
 * default camera and a SlideCamera needing at least two media, and a preview config for it. The
 * test then passes through the camera panel, the album picker in NewAlbumActivity and back to
 * CameraActivity, and ends with an export whose cancel prompt is refused. Success is read from the
 * project page fragment and from the single file in the folder of Project's video path for index
 * 0.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.activity.NewAlbumActivity;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.dialog.ConfirmDialog;
import com.prilaren.camcorder.exporter.SlideExportTest;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.preview.CameraDetailFragment;
import com.prilaren.camcorder.preview.PreviewConfigRepository;
import com.prilaren.camcorder.view.SlideExportProgressView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The slide camera: chosen in the camera panel, the camera screen becomes the photo import page;
 * its album button opens the photo picker, the two photos picked come back, and export renders
 * them into the project's video, then the project page shows.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideCameraTest {
    @Test
    public void pickedPhotosAreExportedIntoASlideProject() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Gallery gallery = Gallery.install();
        gallery.addPhoto("red.jpg", Color.RED);
        gallery.addPhoto("green.jpg", Color.GREEN);
        SlideExportTest.encoders();
        SlideExportTest.slideCameraResources("slide");
        // minMediaCnt is 2, the same as the number of photos added and picked below.
        AppRun.download(CameraManager.instance, "[{\"id\":\"90s\",\"name\":{\"en\":\"90s\"},\"res\":[\"90s\"],\"thumb\":\"a.webp\",\"online\":false},"
                + "{\"type\":\"SlideCamera\",\"id\":\"slide\",\"name\":{\"en\":\"Slide\"},\"res\":[\"slide\"],\"thumb\":\"s.webp\",\"online\":false,\"minMediaCnt\":2}]");
        AppRun.download(PreviewConfigRepository.instance, "[" + CameraPageTest.preview("slide") + "]");
        // Only the default camera's resource folder is made here; the slide camera's resources
        // come from slideCameraResources.
        new File(CameraManager.instance.getResFilePath("90s")).mkdirs();
        AppRun run = AppRun.toCameraScreen();

        run.pickCamera("slide");
        run.settle(20); // the first time, its pages: the detail page's button uses it
        ((CameraDetailFragment) run.find(CameraDetailFragment.class.getName())).binding.useBg.performClick();
        run.settle(20);
        TrialTest.home(run); // the panel closes
        // The panel must be closed before the import page's album button is clicked.
        assertNotNull("the photo import page", run.find("com.prilaren.camcorder.camerakit.frag.ImportPhotoCameraFragment"));
        run.click(R.id.ivToAlbum);
        run.settle(20);
        assertEquals(NewAlbumActivity.class, run.current.getClass());
        RecyclerView grid = run.current.findViewById(R.id.rvMedia);
        // getChildCount counts the attached item views, so exactly two means both gallery photos
        // are shown.
        assertEquals("the gallery's photos", 2, grid.getChildCount());
        // Taps both grid items in turn, so two photos are picked, meeting the camera's minMediaCnt
        // of 2.
        run.tapItem(grid, 0, 0);
        run.tapItem(grid, 1, 0);
        run.click(R.id.tvConfirm);
        run.settle(10);
        // The confirm returns to the camera screen activity with the picks.
        assertEquals(CameraActivity.class, run.current.getClass());

        run.click(R.id.btnExport);
        // Cancel asks first; its "no" lets the export go on.
        SlideExportProgressView progress = run.current.getWindow().getDecorView().findViewWithTag("SlideExportProgressView");
        progress.getBinding().tvCancel.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("the cancel prompt", prompt instanceof ConfirmDialog && prompt.isShowing());
        prompt.findViewById(R.id.tv_cancel).performClick();
        // The prompt must be closed right after the click, with no settle in between.
        assertFalse(prompt.isShowing());
        // Polls up to 300 single steps and stops as soon as the project page appears.
        for (int i = 0; i < 300 && run.find("com.prilaren.camcorder.project.frag.ProjectFragment") == null; i++) {
            run.settle(1);
        }
        assertNotNull("the project page", run.find("com.prilaren.camcorder.project.frag.ProjectFragment"));
        // Lists the folder that holds Project's video path for index 0 and expects exactly one
        // non-empty file, the exported video.
        File[] videos = new File(Project.Companion.getVideoPath(0)).getParentFile().listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);
    }
}
