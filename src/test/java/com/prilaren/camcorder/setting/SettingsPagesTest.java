/*
 * Walks the settings page row by row in one camera-screen run. Each tap is followed by a settle,
 * then the page it opens is looked up by class name and asserted present before its own controls
 * are tapped. Pages are closed with their own back, OK or cancel controls, so the next row is
 * tapped on the settings or privacy page again. The settings fragment is looked up anew after
 * pages close, and the tap helper pairs every click with a ten-step settle.
 */
package com.prilaren.camcorder.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The settings page's sub-pages open from their rows, each with the views its code looks up. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPagesTest {
    @Test
    public void theSettingsRowsOpenTheirPages() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        run.click(R.id.btn_setting);
        SettingFragment settings = (SettingFragment) run.find("com.prilaren.camcorder.setting.SettingFragment");

        // The right icon inside the auto-save row, reached through its item binding, opens the
        // info dialog; a tap on the row itself turns auto-save off instead, as SettingsTest
        // checks.
        settings.binding.itemAutoSave.getItemBinding().iconRight.performClick();
        run.settle(5);
        Fragment autoSaveInfo = run.find("com.prilaren.camcorder.setting.AutoSaveInfoDialog");
        assertNotNull("auto-save info", autoSaveInfo);
        tap(autoSaveInfo.requireView(), R.id.tv_ok, run);

        tap(settings.requireView(), R.id.itemPrivacySetting, run);
        Fragment privacy = run.find("com.prilaren.camcorder.setting.PrivacySettingFragment");
        assertNotNull("privacy options", privacy);
        tap(privacy.requireView(), R.id.item_personal_collect, run);
        Fragment collect = run.find("com.prilaren.camcorder.setting.PersonalCollectFragment");
        assertNotNull("personal information collected", collect);
        tap(collect.requireView(), R.id.icon_back, run);

        // Withdrawing consent asks twice; the second confirm clears the app's data.
        tap(run.find("com.prilaren.camcorder.setting.PrivacySettingFragment").requireView(), R.id.item_revert, run);
        RevertDialog revert = (RevertDialog) run.find("com.prilaren.camcorder.setting.RevertDialog");
        assertNotNull("withdraw consent", revert);
        tap(revert.requireView(), R.id.btnConfirm, run);
        // After the first confirm the same dialog stays open, with its title switched to the
        // second-step string; reading that string through revert.getString keeps the check
        // independent of the wording.
        assertEquals(revert.getString(R.string.privacy_clear_data_dialog_title2), revert.binding.title.getText().toString());
        ActivityManager am = (ActivityManager) revert.requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records whether the app's user data was cleared, and after
        // only one confirm it must still read false.
        assertFalse("not at the first confirm", shadowOf(am).isApplicationUserDataCleared());
        tap(revert.requireView(), R.id.btnConfirm, run);
        // The clear may land after the click returns, so this polls up to 100 times at 20 ms each,
        // about two seconds, before asserting.
        for (int i = 0; i < 100 && !shadowOf(am).isApplicationUserDataCleared(); i++) Thread.sleep(20);
        assertTrue("data cleared at the second", shadowOf(am).isApplicationUserDataCleared());
        run.settle(10);
        tap(run.find("com.prilaren.camcorder.setting.PrivacySettingFragment").requireView(), R.id.icon_back, run);

        // Looked up again after the privacy page closes, so the following taps go to the settings
        // fragment shown now.
        settings = (SettingFragment) run.find("com.prilaren.camcorder.setting.SettingFragment");
        tap(settings.requireView(), R.id.itemRedeem, run);
        Fragment redeem = run.find("com.prilaren.camcorder.setting.RedeemDialog");
        assertNotNull("redeem code", redeem);
        tap(redeem.requireView(), R.id.tv_cancel, run);

        // The member service row shows for VIP users only; its tap opens the page.
        settings = (SettingFragment) run.find("com.prilaren.camcorder.setting.SettingFragment");
        tap(settings.requireView(), R.id.itemMemberService, run);
        assertNotNull("member service", run.find("com.prilaren.camcorder.setting.MemberServiceFragment"));
    }

    /**
     * Taps the view with the given id inside page, then settles ten steps; a missing id makes
     * findViewById return null and performClick throw, failing the test at that tap.
     */
    private static void tap(View page, int id, AppRun run) throws Exception {
        page.findViewById(id).performClick();
        run.settle(10);
    }
}
