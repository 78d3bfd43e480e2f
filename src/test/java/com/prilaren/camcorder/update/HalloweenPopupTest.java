package com.prilaren.camcorder.update;

import static org.junit.Assert.assertNotNull;

import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.halloween.HalloweenConfigRepository;
import com.prilaren.camcorder.halloween.HalloweenDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Halloween pop-up: on a later start during the event (its config downloaded), the home page
 * shows the Halloween dialog; unlocking the pack opens the purchase page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalloweenPopupTest {
    @Test
    public void theHalloweenDialogLeadsToPurchase() throws Exception {
        AppRun.download(HalloweenConfigRepository.INSTANCE, "{\"halloweenSwitch\":true,\"startTime\":0,\"endTime\":" + (System.currentTimeMillis() + 86400000L) + "}");
        // the app has been started before
        AppDataStore.instance.putInt("launch_time", 2);
        AppRun run = AppRun.toCameraScreen();
        HalloweenDialog dialog = (HalloweenDialog) run.find("com.prilaren.camcorder.halloween.HalloweenDialog");
        assertNotNull("the Halloween dialog shows", dialog);
        run.settle(5);
        dialog.binding.ivUnlock.performClick();
        run.settle(10);
        assertNotNull("the purchase page", run.find("com.prilaren.camcorder.purchase.PurchaseDialog"));
    }
}
