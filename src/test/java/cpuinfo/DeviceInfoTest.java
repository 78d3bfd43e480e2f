/*
 * Starts the app against a LocalServer, settles, and reads the device records the server
 * collected. Exactly one record must arrive, and its model and brand must equal the test device's
 * Build.MODEL and Build.BRAND.
 */
package cpuinfo;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start reports the device once (its chip matches no listed CPU) and the record arrives on the server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceInfoTest {
    @Test
    public void theStartPostsTheDeviceRecordOnce() throws Exception {
        LocalServer server = AppRun.server();
        try {
            AppRun run = AppRun.toCameraScreen();
            run.settle(20);
            // Asserting a count of exactly 1, rather than at least 1, is what checks that the
            // start reported the device only once.
            assertEquals(1, server.deviceRecords.size());
            assertEquals(Build.MODEL, server.deviceRecords.get(0).get("model"));
            assertEquals(Build.BRAND, server.deviceRecords.get(0).get("brand"));
        } finally {
            server.stop();
        }
    }
}
