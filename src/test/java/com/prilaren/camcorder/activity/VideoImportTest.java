package com.prilaren.camcorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.exporter.SlideExportTest;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Gallery import of a video (ImportTest's second half: a class of its own, as each app run needs a
 * fresh process): the video picked in the album's all-media folder is decoded and rendered through
 * the current camera into a video project (video and thumbnail); "go to project" opens the projects.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoImportTest {
    @Test
    public void aPickedVideoIsImportedIntoAVideoProject() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        SlideExportTest.encoders();
        Gallery.install().addVideo("clip.mp4", 1000);
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btnAlbum);
        run.settle(20);

        RecyclerView grid = ((FolderFragment) run.find(FolderFragment.class.getName())).recyclerView;
        assertEquals("the gallery's video", 1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        run.settle(15);
        run.click(R.id.tv_confirm);
        View done = run.current.findViewById(R.id.tvGotoProject);
        for (int i = 0; i < 300 && done.getVisibility() != View.VISIBLE; i++) {
            run.settle(1); // the video is decoded, rendered and encoded
        }

        File[] videos = new File(run.current.getFilesDir(), "project/video").listFiles();
        assertEquals("one video project", 1, videos == null ? 0 : videos.length);
        assertTrue(videos[0].length() > 0);
        assertTrue(new File(run.current.getFilesDir(), "project/thumb/" + videos[0].getName().replace(".mp4", ".jpg")).length() > 0);
        run.click(R.id.tvGotoProject);
        run.settle(20);
        assertNotNull("the projects show", run.find("com.prilaren.camcorder.project.frag.ProjectListFragment"));
    }
}
