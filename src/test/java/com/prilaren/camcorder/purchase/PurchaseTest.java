package com.prilaren.camcorder.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The camera screen's VIP button opens the purchase page; buying through the store stand-in (which
 * never connects) leaves the user unpaid and the page open.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
    @Test
    public void buyingLifetimeThroughTheUnconnectedStoreLeavesTheUserUnpaid() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_vip);
        Fragment page = run.find("com.prilaren.camcorder.purchase.PurchaseDialog");
        assertNotNull("the purchase page opens", page);
        page.requireView().findViewById(R.id.lifetime_button).performClick();
        run.settle(20);
        assertFalse(VipStatusProvider.isVip());
        assertNotNull("the purchase page stays", run.find("com.prilaren.camcorder.purchase.PurchaseDialog"));
    }
}
