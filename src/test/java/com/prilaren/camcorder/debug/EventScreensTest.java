/*
 * Records the settings event by going from the camera screen to settings, then opens
 * EventSelectActivity directly and checks its first version row and that row's nested event list.
 * Allowing overlays and tapping the debug switch must start FloatViewService. The test builds that
 * service from the captured intent so the floating window exists. It then clicks the window's data
 * view and expects the current activity to become EventBrowseActivity, listing the same event.
 */
package com.prilaren.camcorder.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.gautil.debug.activity.EventBrowseActivity;
import com.prilaren.gautil.debug.activity.EventSelectActivity;
import com.prilaren.gautil.debug.service.FloatViewService;
import floatview.FloatViewManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * The event debug screens (their menu entry is for debug builds) show what the app recorded on its
 * way to settings: the event page lists it under its version, its switch starts the floating
 * window, whose data button opens the event browser with the recorded events.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventScreensTest {
    @Test
    public void theEventPageListsTheRecordedEventsAndItsFloatingWindowOpensTheBrowser() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);

        run.current = Robolectric.buildActivity(EventSelectActivity.class).setup().get();
        run.settle(5);
        RecyclerView versions = run.current.findViewById(R.id.rv_versions);
        // The first row must be labelled old_version, and the event is looked up in that row's own
        // rv_events rather than in a top-level list.
        assertEquals("old_version", text(versions.getChildAt(0), R.id.tv_version));
        assertTrue(shows(versions.getChildAt(0).findViewById(R.id.rv_events), "设置页_进入设置页"));

        ShadowSettings.setCanDrawOverlays(true); // the user allows the overlay
        run.click(R.id.view_debug_switch_state);
        // Robolectric only records the start request here, so the service is created by hand below
        // from this same intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatViewService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(FloatViewService.class, service).create();
        // The window's views live on the FloatViewManager singleton, and they exist only after the
        // service's create has run.
        FloatViewManager.getInstance().dataView.performClick();
        run.settle(5);
        assertTrue(run.current instanceof EventBrowseActivity);
        assertTrue(shows(run.current.findViewById(R.id.rv_events), "设置页_进入设置页"));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Scans only the rows the RecyclerView has laid out, comparing each row's tv_event text
     * exactly, and returns false for a list with no children.
     */
    private static boolean shows(RecyclerView events, String event) {
        for (int i = 0; i < events.getChildCount(); i++) {
            if (event.equals(text(events.getChildAt(i), R.id.tv_event))) {
                return true;
            }
        }
        return false;
    }
}
