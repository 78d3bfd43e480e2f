package com.prilaren.camcorder.project;

import static org.junit.Assert.assertNotNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen's gallery button opens the projects page with its list. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {
    @Test
    public void theGalleryButtonOpensTheProjectsList() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_gallery);
        run.settle(20);
        assertNotNull("the projects page opens", run.find("com.prilaren.camcorder.project.frag.ProjectFragment"));
        assertNotNull("with its list", run.find("com.prilaren.camcorder.project.frag.ProjectListFragment"));
    }
}
