package com.prilaren.camcorder.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter;
import com.prilaren.camcorder.project.frag.ProjectPreviewFragment;
import java.io.File;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import standin.RealTimeMicrophone;

/**
 * Projects: a video recorded and a photo taken on the camera screen show in the projects list,
 * which back leaves; the photo, tapped, opens in the preview, whose swipe to the video plays it; back on the photo, the
 * preview saves it to the gallery, shares it (a content URI of the app's file provider) and
 * deletes it (after its dialog); the video's delete dialog, still open when the activity is recreated, deletes it too.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {
    @Test
    public void aProjectIsPreviewedSavedSharedAndDeleted() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ShadowAudioRecord.setSource(new RealTimeMicrophone(44100, 2));
        Gallery gallery = Gallery.install();
        AppRun run = AppRun.toCameraScreen();
        run.recordVideo((ImageVideoCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment"));
        run.click(R.id.iv_mode_cam);
        run.click(R.id.btn_picture);
        run.settle(30);
        for (int i = 0; i < 100 && gallery.saved.size() < 2; i++) {
            run.settle(1); // the camera's auto-save of both
        }
        File images = new File(run.current.getFilesDir(), "project/image");
        assertEquals(1, images.list().length);

        // Back on the projects list leaves the projects page for the camera screen.
        run.click(R.id.btn_gallery);
        run.settle(20);
        ((ComponentActivity) run.current).getOnBackPressedDispatcher().onBackPressed();
        run.settle(20);
        assertNull("the projects page is closed", run.find("com.prilaren.camcorder.project.frag.ProjectFragment"));

        run.click(R.id.btn_gallery);
        run.settle(20);
        RecyclerView list = run.find("com.prilaren.camcorder.project.frag.ProjectListFragment").requireView().findViewById(R.id.rec);
        list.getChildAt(1).performClick();
        run.settle(20);
        Fragment preview = run.find("com.prilaren.camcorder.project.frag.ProjectPreviewFragment");
        assertNotNull("the preview opens", preview);

        // A swipe to the next project, the video, plays it; a swipe back returns to the photo.
        ViewPager2 pager = ((ProjectPreviewFragment) preview).binding.playerView.getViewPager();
        swipe(run, pager, -1);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ExoPlayer player = ((AlbumPreviewAdapter.VH) pages.findViewHolderForAdapterPosition(1)).getBinding().preView.getPlayer();
        assertNotNull("the video page plays", player);
        File video = new File(run.current.getFilesDir(), "project/video").listFiles()[0];
        assertEquals(video.getPath(), player.getCurrentMediaItem().mediaId);
        assertTrue(player.getPlayWhenReady());
        swipe(run, pager, 1);
        assertEquals(0, pager.getCurrentItem());

        int autoSaved = gallery.saved.size(); // the camera's auto-save
        preview.requireView().findViewById(R.id.iconSave).performClick();
        run.settle(60);
        assertEquals("saved to the gallery", autoSaved + 1, gallery.saved.size());
        assertEquals(new File(images, images.list()[0]).length(), gallery.saved.get(autoSaved).length());

        preview.requireView().findViewById(R.id.iconShare).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.changpeng.oldreel.dv.fileprovider/project/image/" + images.list()[0], uri.toString());
        try (InputStream in = run.current.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }

        preview.requireView().findViewById(R.id.iconDel).performClick();
        run.settle(5);
        ((DialogFragment) run.find("com.prilaren.camcorder.project.frag.DeleteDialog")).getDialog().findViewById(R.id.tv_confirm).performClick();
        run.settle(20);
        assertEquals("the project is gone", 0, images.list().length);

        // The video's delete asked, the activity recreated (a change of configuration): its confirm deletes too.
        File videos = new File(run.current.getFilesDir(), "project/video");
        preview.requireView().findViewById(R.id.iconDel).performClick();
        run.settle(5);
        run.recreate();
        ((DialogFragment) run.find("com.prilaren.camcorder.project.frag.DeleteDialog")).getDialog().findViewById(R.id.tv_confirm).performClick();
        run.settle(20);
        assertEquals("the video is gone", 0, videos.list().length);
    }

    /** A user's drag of the pager by a page width (-1: to the next page, 1: back). */
    private static void swipe(AppRun run, ViewPager2 pager, int direction) throws Exception {
        pager.beginFakeDrag();
        pager.fakeDragBy(direction * pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        run.settle(10);
    }
}
