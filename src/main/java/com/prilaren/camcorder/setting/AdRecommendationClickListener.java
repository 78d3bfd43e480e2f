/*
 * Handles clicks on the ad recommendation screen, with kind choosing the action. Kind 0 navigates
 * back. Any other kind flips the personalized-ads preference, mirrors it into the default shared
 * preferences, and refreshes the fragment's cached flag and switch icon. It then logs one of two
 * events, depending on the resulting state.
 */
package com.prilaren.camcorder.setting;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import analytics.EventLogger;

import com.android.billingclient.api.f0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.channel.AdPersonalizedEditor;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.data.PreferenceStore;
import com.prilaren.camcorder.databinding.FragmentAdRecommendationBinding;
import com.prilaren.utils.AppMathUtils;

public final class AdRecommendationClickListener implements View.OnClickListener {
    public final int kind;
    public final AdRecommendationFragment fragment;

    public AdRecommendationClickListener(AdRecommendationFragment adRecommendationFragment, int n) {
        this.kind = n;
        this.fragment = adRecommendationFragment;
    }

    public final void onClick(View view) {
        int n = this.kind;
        AdRecommendationFragment adRecommendationFragment = this.fragment;
        if (n != 0) {
            n = AdRecommendationFragment.DEFAULT_FLAG;
            h_2.g(adRecommendationFragment, "this$0");
            // The new value is the inverse of the fragment's cached flag, not of the stored
            // preference. The re-read further down keeps the two in step.
            boolean enabled = !adRecommendationFragment.personalizedAds;
            PreferenceStore store = AppDataStore.preferenceStore;
            f0_2.f(store.getPreferences(), new AdPersonalizedEditor(enabled));
            // Reads the preference back instead of reusing enabled, and a missing key counts as
            // true. Example: a stored false gives n = 0, so 1 ^ 0 = 1 is written.
            n = store.getPreferences().getBoolean("key_app_ad_personalized", true) ? 1 : 0;
            // "gad_rdp" is 1 when personalized ads are turned off
            PreferenceManager.getDefaultSharedPreferences(AppMathUtils.context).edit().putInt("gad_rdp", 1 ^ n).apply();
            adRecommendationFragment.personalizedAds = store.getPreferences().getBoolean("key_app_ad_personalized", true);
            FragmentAdRecommendationBinding binding = adRecommendationFragment.binding;
            // A null binding ends the click by throwing before the switch or events are touched.
            // Both preference writes have already happened by then.
            if (binding == null) {
                h_2.F("r");
                throw null;
            }
            binding.switchIcon.setSelected(adRecommendationFragment.personalizedAds);
            // The event follows the re-read flag, so it reports the stored state rather than the
            // requested one.
            if (adRecommendationFragment.personalizedAds) {
                EventLogger.logEvent("\u8bbe\u7f6e\u9875_\u9690\u79c1_\u4e2a\u6027\u5316\u63a8\u8350_\u5f00");
            } else {
                EventLogger.logEvent("\u8bbe\u7f6e\u9875_\u9690\u79c1_\u4e2a\u6027\u5316\u63a8\u8350_\u5173");
            }
        } else {
            n = AdRecommendationFragment.DEFAULT_FLAG;
            h_2.g(adRecommendationFragment, "this$0");
            // This uses the fragment's NavController, so the fragment must sit in a navigation
            // host when clicked.
            FragmentKt.findNavController(adRecommendationFragment).navigateUp();
        }
    }
}
