package com.prilaren.camcorder.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.debug.crash.acitivity.CrashBrowseActivity;
import com.prilaren.debug.crash.adapter.CrashLogAdapter;
import com.prilaren.debug.crash.bean.CrashLog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * After the app's start, an uncaught exception on a thread and a stalled main thread are captured;
 * the crash browser (whose menu entry is for debug builds) lists both with their traces.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrashCaptureTest {
    @Test
    public void aCrashAndAnAnrAreRecordedAndListed() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        Thread.sleep(11000); // the main thread stalls past the watchdog's 5 s round

        run.current = Robolectric.buildActivity(CrashBrowseActivity.class).setup().get();
        run.settle(5);
        RecyclerView list = run.current.findViewById(R.id.rv_list);
        assertEquals(1, list.getChildCount());
        assertEquals(IllegalStateException.class.getName(), text(list, R.id.tv_title));
        assertTrue(text(list, R.id.tv_detail).contains("worker failed\n\n\tat " + getClass().getName()));

        run.click(R.id.tv_anr_unresolved); // the stalled main thread's stack, in the ANR tab
        boolean stall = false;
        for (Object log : ((CrashLogAdapter) list.getAdapter()).logs) {
            stall |= ((CrashLog) log).anr.getStackTraceContent().contains(".aCrashAndAnAnrAreRecordedAndListed(");
        }
        assertTrue(stall);
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
