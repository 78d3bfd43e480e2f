package com.prilaren.camcorder.edit;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.activity.EditActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The editor, opened as the gallery import opens it (AlbumActivity.openEditActivity) for an
 * imported photo: it shows the preview, the state bar, the tabs and the camera panel, with its
 * overlay graph above; the size tab brings the size panel and the crop frame.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    @Test
    public void theEditorShowsItsPanels() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "edit_photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("is_video_edit", false);
        intent.putExtra("is_partly_failed_when_import", false);
        intent.putExtra("edit_path", paths);
        intent.putExtra("export_src_path", paths);

        AppRun run = new AppRun();
        run.current = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        run.settle(30);

        for (String screen : new String[]{"EditPreviewFragment", "EditStateFragment", "EditTabPanel", "EditCameraPanel", "EditEmptyOverlayFragment"}) {
            assertNotNull(screen, run.find("com.prilaren.camcorder.edit.fragment." + screen));
        }

        // The size tab switches the bottom panel to the size panel and the top to the crop frame.
        run.click(R.id.llSize);
        assertNotNull("size panel", run.find("com.prilaren.camcorder.edit.fragment.EditSizePanel"));
        assertNotNull("crop frame", run.find("com.prilaren.camcorder.edit.fragment.EditCropFragment"));
    }
}
