/*
 * Drives the app from the camera screen through the album to a finished photo import, then checks
 * the app's private files and the gallery's saved list. Storage stats and media permissions are
 * set before Gallery.install and before the run starts. Photos are added before the album opens,
 * so its grid lists them. Each settle call gives the app time to react before the next tap or
 * assertion.
 */
package com.prilaren.camcorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.album.frag.AlbumPreviewFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Gallery import: the camera screen's album button opens the album on the gallery's photos; the
 * two picked are rendered through the current camera into photo projects (image and thumbnail
 * each) and, as auto-save is on, saved to the gallery.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest {
    @Test
    public void pickedPhotosAreImportedAsProjectsAndSavedToTheGallery() throws Exception {
        // Registers block counts for external storage, so StatFs queries on it report free space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        // Both media read permissions are granted before the run starts, since the album reads the
        // gallery's photos and videos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Gallery gallery = Gallery.install();
        gallery.addPhoto("red.jpg", Color.RED);
        gallery.addPhoto("green.jpg", Color.GREEN);
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btnAlbum);
        run.settle(20);
        assertEquals(AlbumActivity.class, run.current.getClass());

        FolderFragment album = (FolderFragment) run.find(FolderFragment.class.getName());
        assertEquals("all media and the camera folder", 2, album.folders.size());
        assertNotNull("the cover of all media", ((MediaFolder) album.folders.get(0)).getFirstImagePath());
        RecyclerView grid = album.recyclerView;
        assertEquals("the gallery's photos", 2, grid.getChildCount());
        // Tapping the zoom button of the second tile opens the preview instead of selecting the
        // tile. A pager index of 1 confirms the preview starts at that tile.
        grid.getChildAt(1).findViewById(R.id.btn_zoom).performClick();
        run.settle(10);
        AlbumPreviewFragment preview = (AlbumPreviewFragment) run.find(AlbumPreviewFragment.class.getName());
        assertEquals("the preview opens at the tapped photo", 1, preview.binding.preViewPager.getViewPager().getCurrentItem());
        // The same grid reference is used after coming back, so the album's list view must survive
        // the trip to the preview.
        preview.binding.iconBack.performClick();
        run.settle(10);
        // Tiles are tapped one at a time with a settle between them, so both photos are selected
        // before confirming.
        grid.getChildAt(0).performClick();
        run.settle(5);
        grid.getChildAt(1).performClick();
        run.settle(15);
        run.click(R.id.tv_confirm);
        // Polls one settle step at a time, up to 300 steps, until two files reach the gallery's
        // saved list. If the cap is reached, the assertions below report the shortfall.
        for (int i = 0; i < 300 && gallery.saved.size() < 2; i++) {
            run.settle(1); // each photo renders for about two seconds
        }

        // listFiles returns null when the folder does not exist, and the next assertion counts
        // that as zero projects.
        File[] images = new File(run.current.getFilesDir(), "project/image").listFiles();
        assertEquals("two photo projects", 2, images == null ? 0 : images.length);
        for (File image : images) {
            assertTrue(image.length() > 0);
            // Each image's thumbnail has the same file name under project/thumb.
            assertTrue(new File(run.current.getFilesDir(), "project/thumb/" + image.getName()).length() > 0);
        }
        assertEquals("saved to the gallery", 2, gallery.saved.size());
        assertTrue(gallery.saved.get(1).length() > 0);
    }
}
