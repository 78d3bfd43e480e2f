/*
 * Takes a 3-second gallery video from the projects page's import card into EditActivity. There it
 * applies the downloaded film frame, switches to 16:9, trims one second off the end by dragging
 * the cut strip, and checks undo and redo before saving. It then polls until the go-to-project
 * button shows and until ProjectRepository returns a stored project, checks that project, and
 * follows the button back. Every panel writes into the one ProjectRenderData read from the edit
 * view model, so each assertion reads the same object.
 */
package com.prilaren.camcorder.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.edit.ProjectRenderData;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.Gallery;
import com.prilaren.camcorder.activity.EditActivity;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.camerakit.manager.FrameMappingStorage;
import com.prilaren.camcorder.edit.fragment.EditCameraPanel;
import com.prilaren.camcorder.edit.fragment.EditCutPanel;
import com.prilaren.camcorder.edit.fragment.EditSizePanel;
import com.prilaren.camcorder.edit.fragment.EditStateFragment;
import com.prilaren.camcorder.edit.vm.AspectRatio;
import com.prilaren.camcorder.exporter.SlideExportTest;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.ProjectRepository;
import java.io.File;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The editor, opened from the import of the projects page (AlbumActivity.openEditActivity) for a
 * 3-second video picked in the album: a frame, the 16:9 size, a cut to 2 seconds (undone and
 * redone), then save: the export makes a project of the edited clip, and "go to project" hands it
 * back to the import, which ends on the project page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Gallery.FileExtractor.class, Gallery.FileRetriever.class})
public class EditTest {
    @Test
    public void anEditedClipIsExportedIntoAProject() throws Exception {
        // Gives external storage 500000 free of 1000000 blocks, and grants the media read
        // permissions before the album is opened.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        // The frame catalogue holds a single offline frame with id film, and the mapping ties the
        // 90s camera to it; the frame panel's first entry is later asserted to be this id.
        AppRun.download(FrameManager.instance, "[{\"id\":\"film\",\"name\":{\"en\":\"Film\"},\"res\":[],\"thumb\":\"film.webp\",\"online\":false}]");
        AppRun.download(FrameMappingStorage.instance, "{\"90s\":[\"film\"]}");
        SlideExportTest.encoders();
        Gallery.install().addVideo("clip.mp4", 3000);
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_gallery);
        RecyclerView projects = run.find("com.prilaren.camcorder.project.frag.ProjectListFragment").requireView().findViewById(R.id.rec);
        // Child 0 of the projects list is the import card, not a stored project.
        projects.getChildAt(0).performClick(); // the import card
        run.settle(20);
        ((FolderFragment) run.find(FolderFragment.class.getName())).recyclerView.getChildAt(0).performClick();
        run.settle(15);
        run.click(R.id.tv_confirm);
        run.settle(30);
        EditActivity editor = (EditActivity) run.current;
        // emptyFramesState holds one ProjectRenderData per imported clip; the frame, size and cut
        // panels below set frameId, ratio and endPlayTime on this same object.
        List<ProjectRenderData> clips = editor.getEditVM().emptyFramesState.getValue();
        assertEquals("one clip", 1, clips.size());
        ProjectRenderData clip = clips.get(0);
        assertEquals("a 4:3 clip starts at 5:4", AspectRatio.RATIO_5_4, clip.ratio);
        assertEquals("the bar's length of the clip", "/00:03",
                ((EditStateFragment) run.find(EditStateFragment.class.getName())).binding.tvTotalTime.getText().toString());

        EditCameraPanel cameraPanel = (EditCameraPanel) run.find("com.prilaren.camcorder.edit.fragment.EditCameraPanel");
        cameraPanel.binding.tvFrame.performClick();
        run.settle(5);
        assertEquals("the default camera's frames", "film", cameraPanel.getFrameAdapter().frames.get(0).getId());
        run.tapItem(cameraPanel.binding.rvFrame, 0, 0);
        assertEquals("film", clip.frameId);

        run.click(R.id.llSize);
        run.click(R.id.tv16By9);
        // The size panel's clock follows the play position the player reports (no preview surface here).
        EditSizePanel sizePanel = (EditSizePanel) run.find(EditSizePanel.class.getName());
        // Start time is in microseconds: 2_250_000 is 2.25 s, shown in whole seconds as 00:02. It
        // is set back to 0 before confirming, so the later cut starts from the clip's beginning.
        sizePanel.getEditVM().getStartTimeState().setValue(2_250_000L);
        run.settle(1);
        assertEquals("00:02", sizePanel.binding.tvTime.getText().toString());
        sizePanel.getEditVM().getStartTimeState().setValue(0L);
        run.click(R.id.ivConfirm);
        assertEquals(AspectRatio.RATIO_16_9, clip.ratio);

        // The cut strip's end handle, dragged one second to the left.
        run.click(R.id.llCut);
        PlaybackProgressView strip = ((EditCutPanel) run.find("com.prilaren.camcorder.edit.fragment.EditCutPanel")).binding.progressView;
        // Pixels per second of clip: the view's width times the fraction of that width one second
        // takes.
        float perSecond = strip.getWidth() * strip.getViewWidthPercentagePerSecond();
        // The current play position sits at the strip's centre, so the end handle lies (end −
        // current) seconds to the right of it, plus 5% of the strip's height. For example, with
        // current 0 and end 3_000_000 µs, the touch lands three seconds' worth of pixels right of
        // centre.
        float x = strip.getWidth() / 2f + (strip.getEndPlayTime() - strip.getCurrPlayTime()) / 1e6f * perSecond + strip.getHeight() * 0.05f;
        float y = strip.getHeight() * 0.6f;
        AppRun.touch(strip, MotionEvent.ACTION_DOWN, x, y);
        // Moving left by exactly perSecond pixels takes one second off the end, so 3_000_000
        // becomes 2_000_000 µs.
        AppRun.touch(strip, MotionEvent.ACTION_MOVE, x - perSecond, y);
        AppRun.touch(strip, MotionEvent.ACTION_UP, x - perSecond, y);
        run.settle(5);
        assertEquals(2_000_000L, clip.endPlayTime);
        run.click(R.id.ivUndo);
        assertEquals(3_000_000L, clip.endPlayTime);
        run.settle(5); // the buttons' click guard
        run.click(R.id.ivRedo);
        assertEquals(2_000_000L, clip.endPlayTime);

        run.click(R.id.llSave);
        View done = null;
        // Up to 300 settle steps, until tvGotoProject exists and is visible; done starts null, so
        // the first pass always settles.
        for (int i = 0; i < 300 && (done == null || done.getVisibility() != View.VISIBLE); i++) {
            run.settle(1); // the clip is decoded, rendered and encoded
            done = run.current.findViewById(R.id.tvGotoProject);
        }
        List<Project> stored = List.of();
        // Up to 100 more steps, each reading every stored project through the repository's
        // suspending getAllProjects inside runBlocking; the loop stops once the list is non-empty.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            run.settle(1); // the project is stored in the background
            stored = (List<Project>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, result) -> ProjectRepository.INSTANCE.getAllProjects(result));
        }
        Project project = stored.get(0);
        assertEquals("film", project.getFrame());
        // The project's duration is in milliseconds: the 2_000_000 µs cut end becomes 2000.
        assertEquals(2000L, project.getDuration());
        assertEquals(16 / 9f, project.getWidth() / (float) project.getHeight(), 0.02f);
        File video = new File(run.current.getFilesDir(), "project/video/" + project.getId() + ".mp4");
        assertEquals(true, video.length() > 0);
        run.click(R.id.tvGotoProject);
        run.settle(30);
        assertNotNull("the project page", run.find("com.prilaren.camcorder.project.frag.ProjectListFragment"));
    }
}
