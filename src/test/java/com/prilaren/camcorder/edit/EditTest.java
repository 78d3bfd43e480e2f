package com.prilaren.camcorder.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.activity.EditActivity;
import com.prilaren.camcorder.album.FolderFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The editor, opened from the import of the projects page (AlbumActivity.openEditActivity) for a
 * video picked in the album: it shows the preview, the state bar, the tabs and the camera panel, with its
 * overlay graph above; the size tab brings the size panel and the crop frame.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    @Test
    public void theEditorShowsItsPanels() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Gallery.install().addVideo("clip.mp4", 1000);
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_gallery);
        RecyclerView projects = run.find("com.prilaren.camcorder.project.frag.ProjectListFragment").requireView().findViewById(R.id.rec);
        projects.getChildAt(0).performClick(); // the import card
        run.settle(20);
        ((FolderFragment) run.find(FolderFragment.class.getName())).recyclerView.getChildAt(0).performClick();
        run.settle(15);
        run.click(R.id.tv_confirm);
        run.settle(30);
        assertEquals(EditActivity.class, run.current.getClass());

        for (String screen : new String[]{"EditPreviewFragment", "EditStateFragment", "EditTabPanel", "EditCameraPanel", "EditEmptyOverlayFragment"}) {
            assertNotNull(screen, run.find("com.prilaren.camcorder.edit.fragment." + screen));
        }

        // The size tab switches the bottom panel to the size panel and the top to the crop frame.
        run.click(R.id.llSize);
        assertNotNull("size panel", run.find("com.prilaren.camcorder.edit.fragment.EditSizePanel"));
        assertNotNull("crop frame", run.find("com.prilaren.camcorder.edit.fragment.EditCropFragment"));
    }
}
