/*
 * Opens the redeem dialog from the settings page and confirms twice. With the code field empty,
 * tv_error must show dialog_redeem_empty. With a typed code, it must show dialog_redeem_not_match,
 * and the user must still not be VIP.
 */
package com.prilaren.camcorder.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The redeem dialog refuses an empty code itself, and the redeem service refuses a typed one. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemTest {
    @Test
    public void emptyAndUnknownCodesAreRefused() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);
        run.find("com.prilaren.camcorder.setting.SettingFragment").requireView().findViewById(R.id.itemRedeem).performClick();
        run.settle(10);
        Fragment redeem = run.find("com.prilaren.camcorder.setting.RedeemDialog");
        // The same tv_error view is read after both attempts, so the second assertion sees the
        // text that replaced the first.
        TextView error = redeem.requireView().findViewById(R.id.tv_error);

        redeem.requireView().findViewById(R.id.tv_confirm).performClick();
        run.settle(5);
        assertEquals(redeem.getString(R.string.dialog_redeem_empty), error.getText().toString());

        ((EditText) redeem.requireView().findViewById(R.id.edit_text)).setText("ABCD1234");
        redeem.requireView().findViewById(R.id.tv_confirm).performClick();
        // A longer settle than for the empty code, since this refusal comes back from the redeem
        // service rather than from the dialog itself.
        run.settle(10);
        assertEquals(redeem.getString(R.string.dialog_redeem_not_match), error.getText().toString());
        assertFalse(VipStatusProvider.isVip());
    }
}
