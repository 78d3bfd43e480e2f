/*
 * Drives the app from the camera screen into settings, taps the restore row and checks the dialogs
 * that follow, looking each up by class name through AppRun.find. After settling, the restore
 * dialog must be gone and the failed dialog present, and tapping its confirm button must close it.
 */
package com.prilaren.camcorder.setting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Restore from the settings page asks the store; with nothing owned the failed dialog shows and closes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreTest {
    @Test
    public void restoringWithNothingOwnedShowsTheFailedDialog() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);
        run.find("com.prilaren.camcorder.setting.SettingFragment").requireView().findViewById(R.id.itemRestore).performClick();
        run.settle(30);
        // A RestoreDialog still found here would mean the restore attempt had not ended within the
        // settle above.
        assertNull(run.find("com.prilaren.camcorder.dialog.restore.RestoreDialog"));
        Fragment failed = run.find("com.prilaren.camcorder.dialog.restore.RestoreFailedDialog");
        assertNotNull("nothing to restore", failed);
        failed.requireView().findViewById(R.id.confirm).performClick();
        run.settle(10);
        assertNull(run.find("com.prilaren.camcorder.dialog.restore.RestoreFailedDialog"));
    }
}
