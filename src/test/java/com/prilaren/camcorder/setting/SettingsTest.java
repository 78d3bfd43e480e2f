/*
 * Opens settings from the camera screen and reads the auto-save flag straight from AppDataStore:
 * it must be true before the row is tapped and false after. The settle after the tap lets the
 * click's effects run before the store is read again.
 */
package com.prilaren.camcorder.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.data.AppDataStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Settings from the camera screen's settings button: auto-save is on until the user turns it off. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    @Test
    public void theSettingsButtonOpensSettingsWhereAutoSaveTurnsOff() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);
        Fragment settings = run.find("com.prilaren.camcorder.setting.SettingFragment");
        assertNotNull("the settings page opens", settings);
        // Reading true first shows the tap changed the flag, rather than it having been off
        // already.
        assertTrue(AppDataStore.INSTANCE.isAutoSaveEnabled());
        settings.requireView().findViewById(R.id.itemAutoSave).performClick();
        run.settle(5);
        assertFalse(AppDataStore.INSTANCE.isAutoSaveEnabled());
    }
}
