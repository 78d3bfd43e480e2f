/*
 * Handles clicks on the privacy settings screen, with the behaviour chosen by the action code
 * given at construction. Codes 0 to 2 each log an analytics event and then navigate from the
 * privacy settings fragment to another destination by navigation action id. Any other code
 * navigates up without logging.
 */
package com.prilaren.camcorder.setting;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.util.ktx.NavControllerKt;
import analytics.EventLogger;

public final class PrivacySettingClickListener implements View.OnClickListener {
	public final int action;
	public final PrivacySettingFragment fragment;

	public PrivacySettingClickListener(PrivacySettingFragment privacySettingFragment, int i) {
		this.action = i;
		this.fragment = privacySettingFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.action;
		PrivacySettingFragment privacySettingFragment = this.fragment;
		// Code 0 goes to the ad recommendation screen, 1 to the revert dialog and 2 to the
		// personal information collection screen.
		switch (i) {
			case 0:
				int i2 = PrivacySettingFragment.DEFAULT_FLAG;
				h_2.g(privacySettingFragment, "this$0");
				EventLogger.logEvent("设置页_隐私_个性化推荐");
				// findNavController walks up from the fragment to its navigation host and throws
				// IllegalStateException if the fragment is not inside one when clicked.
				NavController findNavController = FragmentKt.findNavController(privacySettingFragment);
				NavControllerKt.navigateById(findNavController, R.id.action_privacySettingFragment_to_adRecommendationFragment);
				return;
			case 1:
				int i3 = PrivacySettingFragment.DEFAULT_FLAG;
				h_2.g(privacySettingFragment, "this$0");
				EventLogger.logEvent("设置页_隐私_撤回同意");
				NavController findNavController2 = FragmentKt.findNavController(privacySettingFragment);
				NavControllerKt.navigateById(findNavController2, R.id.action_privacySettingFragment_to_revertDialog);
				return;
			case 2:
				int i4 = PrivacySettingFragment.DEFAULT_FLAG;
				h_2.g(privacySettingFragment, "this$0");
				EventLogger.logEvent("设置页_隐私_个信收集");
				NavController findNavController3 = FragmentKt.findNavController(privacySettingFragment);
				NavControllerKt.navigateById(findNavController3, R.id.action_privacySettingFragment_to_personalCollectFragment);
				return;
			// Any action outside 0 to 2, including a negative one, lands here and only pops the
			// back stack.
			default:
				int i5 = PrivacySettingFragment.DEFAULT_FLAG;
				h_2.g(privacySettingFragment, "this$0");
				FragmentKt.findNavController(privacySettingFragment).navigateUp();
				return;
		}
	}
}
