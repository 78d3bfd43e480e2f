/*
 * Walks from the camera screen to settings, then searches the shared RecorderHolder.recorder for
 * the settings event in two places: the version records, through isEventExist, and the event
 * records, by an exact match on the event field.
 */
package com.prilaren.camcorder.debug;

import static org.junit.Assert.assertTrue;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.bean.EventRecord;
import com.prilaren.gautil.debug.bean.VersionRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The events the app logs as the user goes to settings are kept by the app's event recorder. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventRecordTest {
    @Test
    public void openingSettingsIsRecorded() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);
        // Each flag is OR-accumulated, so one match anywhere in its list passes; an empty list
        // leaves the flag false and fails its assertion.
        boolean inVersion = false;
        boolean inEvents = false;
        for (VersionRecord v : RecorderHolder.recorder.versionRecords) {
            inVersion |= v.isEventExist("设置页_进入设置页");
        }
        for (EventRecord e : RecorderHolder.recorder.eventRecords) {
            inEvents |= "设置页_进入设置页".equals(e.event);
        }
        assertTrue("in its version's record", inVersion);
        assertTrue("in the event records", inEvents);
    }
}
