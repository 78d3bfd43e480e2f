/*
 * Follows the first-run consent dialog's link to the personalised-ads page, flips its switch and
 * reads the stored flag back. It then agrees to the consent and opens settings to inspect the
 * banner slot. The flag is read with a default of true, so the first check passes whether the
 * value is stored as true or not stored at all. Only the switch tap can make it false.
 */
package com.prilaren.camcorder.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.ads.AdView;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.dialog.PrivacyPolicyAgreeLinkSpan;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first-run consent's link opens the personalised-ads switch, which stores the user's choice;
 * then, for a user without VIP (the store stand-in owns nothing), settings show the banner slot.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    @Test
    public void thePersonalisedAdsSwitchStoresItsChoiceAndSettingsShowTheBanner() throws Exception {
        // A plain launch, unlike toCameraScreen, leaves the first-run consent dialog up so its
        // text can be reached.
        AppRun run = new AppRun();
        run.launch();
        TextView agreement = run.find("com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog")
                .requireView().findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        // The first link span in the agreement text is clicked directly, in place of a tap on that
        // word.
        text.getSpans(0, text.length(), PrivacyPolicyAgreeLinkSpan.class)[0].onClick(agreement);
        run.settle(10);
        Fragment ads = run.find("com.prilaren.camcorder.setting.AdRecommendationFragment");
        assertNotNull("the personalised-ads page opens", ads);
        assertTrue(AppDataStore.instance.getBoolean("key_app_ad_personalized", true));
        ads.requireView().findViewById(R.id.switch_icon).performClick();
        run.settle(10);
        assertFalse(AppDataStore.instance.getBoolean("key_app_ad_personalized", true));
        // Back leaves the ads page, so the consent dialog can be found again and agreed to.
        ads.requireView().findViewById(R.id.icon_back).performClick();
        run.settle(10);

        run.agree(run.find("com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog"));
        run.click(R.id.btn_setting);
        Fragment settings = run.find("com.prilaren.camcorder.setting.SettingFragment");
        // The banner is expected only for a user without VIP, so that precondition is checked
        // first.
        assertFalse(VipStatusProvider.isVip());
        ViewGroup banner = settings.requireView().findViewById(R.id.layout_admob_banner_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
