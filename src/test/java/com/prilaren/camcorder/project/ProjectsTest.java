package com.prilaren.camcorder.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import java.io.File;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Projects: a photo taken on the camera screen shows in the projects list; tapped, it opens in
 * the preview, which saves it to the gallery, shares it (a content URI of the app's file
 * provider) and deletes it (after its dialog).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {
    @Test
    public void aProjectIsPreviewedSavedSharedAndDeleted() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Gallery gallery = Gallery.install();
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.iv_mode_cam);
        run.click(R.id.btn_picture);
        run.settle(30);
        File images = new File(run.current.getFilesDir(), "project/image");
        assertEquals(1, images.list().length);

        run.click(R.id.btn_gallery);
        run.settle(20);
        RecyclerView list = run.find("com.prilaren.camcorder.project.frag.ProjectListFragment").requireView().findViewById(R.id.rec);
        list.getChildAt(1).performClick();
        run.settle(20);
        Fragment preview = run.find("com.prilaren.camcorder.project.frag.ProjectPreviewFragment");
        assertNotNull("the preview opens", preview);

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
    }
}
