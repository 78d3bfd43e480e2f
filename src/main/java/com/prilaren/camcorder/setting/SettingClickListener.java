/*
 * Dispatches clicks on the main settings screen by the action code fixed at construction. Codes 0
 * to 5 cover back navigation, sharing, rating in the store, feedback and two web-document screens.
 * Any other code opens the consent SDK's privacy options flow. That path reads the consent state
 * held in GoogleCmpHelper and the VIP status. It then either posts an outcome code for a
 * UserConsentLogger, queues a consent update retry on an executor, or passes a stored form the
 * activity.
 */
package com.prilaren.camcorder.setting;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.android.billingclient.api.w_2;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.consent_sdk.c1_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.gms.internal.consent_sdk.u0_2;
import com.google.android.gms.internal.consent_sdk.y0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.data.PopDataStore;
import com.prilaren.camcorder.helper.NetworkStateHelper;
import com.prilaren.camcorder.manager.UserConsentLogger;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.camcorder.util.ktx.NavControllerKt;
import analytics.EventLogger;
import consent.GoogleCmpHelper;
import consent.PrivacyOptionsStatus;
import consent.RequestParameters;
import app.libraries.MultiEventHandler;
import host.FolderHost;
import app.json.VideoSessionHelper;
import tasks.ConsentUpdateTask;

public final class SettingClickListener implements View.OnClickListener {
	public final int action;
	public final SettingFragment fragment;

	public SettingClickListener(SettingFragment settingFragment, int i) {
		this.action = i;
		this.fragment = settingFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		SettingFragment settingFragment = this.fragment;
		switch (action) {
			case 0:
				int i = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				// When the local controller has nothing to pop, navigateUp returns false and the
				// click falls back to the grandparent fragment's controller. Without a
				// grandparent, nothing further happens.
				Fragment parentFragment = settingFragment.getParentFragment();
				Fragment parentFragment2 = parentFragment != null ? parentFragment.getParentFragment() : null;
				NavController navController = FragmentKt.findNavController(settingFragment);
				if (!navController.navigateUp() && parentFragment2 != null) {
					FragmentKt.findNavController(parentFragment2).navigateUp();
					return;
				}
				return;
			case 1:
				int i2 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				NavController findNavController = FragmentKt.findNavController(settingFragment);
				NavControllerKt.navigateById(findNavController, R.id.to_share);
				return;
			case 2:
				int i3 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				EventLogger.logEvent("设置页_给个好评");
				// The store page opens whether or not the device is online. should_rate_star is
				// cleared only when the network is connected, so a tap while offline leaves that
				// flag as it was.
				VideoSessionHelper.openStorePage(settingFragment.requireContext());
				if (NetworkStateHelper.INSTANCE.isNetworkConnected()) {
					PopDataStore.instance.putBoolean("should_rate_star", false);
					return;
				}
				return;
			case 3:
				int i4 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				EventLogger.logEvent("设置页_联系客服");
				NavController findNavController2 = FragmentKt.findNavController(settingFragment);
				NavControllerKt.navigateById(findNavController2, R.id.to_feedback);
				return;
			case 4:
				int i5 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				EventLogger.logEvent("设置页_隐私政策");
				// Cases 4 and 5 use the same navigation action to the privacy fragment and differ
				// only in the page address and the localized title string they pass.
				String string = settingFragment.getString(R.string.setting_privacy_policy);
				SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment actionSettingFragmentToPrivacyFragment = new SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment("https://www.apps.example/privacy_OldReel.html", string);
				NavControllerKt.navigateByDirections(FragmentKt.findNavController(settingFragment), actionSettingFragmentToPrivacyFragment);
				return;
			case 5:
				int i6 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				EventLogger.logEvent("设置页_使用条款");
				String string2 = settingFragment.getString(R.string.setting_terms_of_use);
				SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment actionSettingFragmentToPrivacyFragment2 = new SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment("https://www.apps.example/agreement_OldReel.html", string2);
				NavControllerKt.navigateByDirections(FragmentKt.findNavController(settingFragment), actionSettingFragmentToPrivacyFragment2);
				return;
			default:
				int i7 = SettingFragment.DEFAULT_FLAG;
				h_2.g(settingFragment, "this$0");
				EventLogger.logEvent("GDPR_隐私权选项");
				// optionsRequired becomes true only when consent info is loaded and its status
				// equals REQUIRED. A null GoogleCmpHelper.consentInformation counts as not
				// required.
				y0_2 currentConsentInfo = GoogleCmpHelper.consentInformation;
				boolean optionsRequired = false;
				if (currentConsentInfo != null && currentConsentInfo.b() == PrivacyOptionsStatus.REQUIRED) {
					optionsRequired = true;
				}
				// The privacy options form is only offered when it is required and the user is not VIP
				if (optionsRequired && !VipStatusProvider.instance.isVip()) {
					FragmentActivity requireActivity = settingFragment.requireActivity();
					h_2.f(requireActivity, "requireActivity(...)");
					UserConsentLogger userConsentLogger = new UserConsentLogger(1);
					m_2 formProvider = (m_2) ((u0_2) c_2.b(requireActivity).f).zza();
					formProvider.getClass();
					c0_2.a();
					y0_2 consentInfo = (y0_2) ((u0_2) c_2.b(requireActivity).l).zza();
					// Each outcome posts a new l_2 with the same userConsentLogger and a distinct
					// code: 0 when no consent info exists, 1 before a retry, 2 when options are
					// NOT_REQUIRED, and 3 when no form is stored.
					if (consentInfo == null) {
						c0_2.a.post(new l_2(userConsentLogger, 0));
						return;
					} else if (!(consentInfo.c.c.get() != null) && consentInfo.b() != PrivacyOptionsStatus.NOT_REQUIRED) {
						c0_2.a.post(new l_2(userConsentLogger, 1));
						boolean updateCalled;
						// The update-called flag is read under the consentInfo.d_3 lock. The retry
						// is skipped with a warning if no update has been called yet or if e()
						// reports a retry already in progress.
						synchronized (consentInfo.d_3) {
							updateCalled = consentInfo.f;
						}
						if (!updateCalled || consentInfo.e()) {
							Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.d() + ", retryRequestIsInProgress=" + consentInfo.e());
							return;
						}
						consentInfo.c(true);
						RequestParameters requestParameters = consentInfo.h;
						MultiEventHandler multiEventHandler = new MultiEventHandler(consentInfo, 13);
						FolderHost folderHost = new FolderHost(consentInfo, 18);
						c1_2 executorHolder = consentInfo.b;
						executorHolder.getClass();
						// The task gets the stored request parameters and two callbacks that wrap
						// consentInfo, and it runs on executorHolder.c rather than inline in the
						// click handler.
						ConsentUpdateTask consentUpdateTask = new ConsentUpdateTask(executorHolder, requireActivity, requestParameters, multiEventHandler, folderHost);
						executorHolder.c.execute(consentUpdateTask);
						return;
					} else if (consentInfo.b() == PrivacyOptionsStatus.NOT_REQUIRED) {
						c0_2.a.post(new l_2(userConsentLogger, 2));
						return;
					} else {
						// Reached only when the status is neither NOT_REQUIRED nor missing and a
						// value is present in consentInfo.c.c. The stored form in formProvider.d,
						// if any, is given the activity and logger, and then a w_2 with code 14
						// runs on formProvider.b.
						k_2 consentForm = (k_2) formProvider.d.get();
						if (consentForm == null) {
							c0_2.a.post(new l_2(userConsentLogger, 3));
							return;
						}
						consentForm.a(requireActivity, userConsentLogger);
						w_2 formTask = new w_2(formProvider, 14);
						formProvider.b.execute(formTask);
						return;
					}
				}
				// VIP users, and cases where options are not required, end here with only the
				// analytics event logged.
				return;
		}
	}
}
