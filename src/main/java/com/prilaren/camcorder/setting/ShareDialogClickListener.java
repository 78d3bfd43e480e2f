/*
 * Handles the share dialog's buttons by action code. Code 0 captures a share image, going through
 * a storage permission step first when e_2.w() returns false. Code 1 sends a plain-text share
 * intent with the app name and a store link through a chooser. Code 2 and any other code animate
 * the dialog content out.
 */
package com.prilaren.camcorder.setting;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.e_2;
import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import analytics.EventLogger;
import app.lifecycle.LifecycleHook;
import permission.PermissionType;
import permission.PermissionTypeCompanion;

public final class ShareDialogClickListener implements View.OnClickListener {
	public final int action;
	public final ShareDialog dialog;

	public ShareDialogClickListener(ShareDialog dialog, int i) {
		this.action = i;
		this.dialog = dialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		ShareDialog shareDialog = this.dialog;
		switch (action) {
			case 0:
				int i = ShareDialog.DEFAULT_FLAG;
				h_2.g(shareDialog, "this$0");
				if (e_2.w()) {
					shareDialog.captureShareImage();
					return;
				}
				// The ShareDialogVisibilityListener hook receives the permission outcome. If
				// e_2.t(permissionType) returns true, it is invoked with TRUE right away.
				// Otherwise it is stored as the dialog's callback and the launcher requests the
				// permission strings, so that the launcher's result can reach it.
				PermissionType permissionType = PermissionType.READ_AND_WRITE_STORAGE;
				LifecycleHook lifecycleHook = new ShareDialogVisibilityListener(shareDialog);
				h_2.g(permissionType, "permissionType");
				PermissionTypeCompanion companion = PermissionType.Companion;
				companion.getClass();
				String[] permissions = PermissionTypeCompanion.getPermissions(permissionType);
				if (e_2.t(permissionType)) {
					lifecycleHook.invoke(Boolean.TRUE);
					return;
				}
				shareDialog.setCallback(lifecycleHook);
				// permissionLauncher has to be set before this click. A null launcher ends in
				// throw null.
				ActivityResultLauncher activityResultLauncher = shareDialog.getPermissionLauncher();
				if (activityResultLauncher != null) {
					activityResultLauncher.launch(permissions);
					return;
				} else {
					h_2.F("permissionLauncher");
					throw null;
				}
			case 1:
				int i2 = ShareDialog.DEFAULT_FLAG;
				h_2.g(shareDialog, "this$0");
				EventLogger.logEvent("设置页_分享应用_链接");
				FragmentActivity requireActivity = shareDialog.requireActivity();
				// Any exception while reading the name, building the intent or starting the
				// chooser is printed and swallowed, so the click then has no visible effect.
				try {
					String string = requireActivity.getResources().getString(R.string.app_name_full);
					Intent intent = new Intent("android.intent.action.SEND");
					intent.setType("text/plain");
					intent.putExtra("android.intent.extra.TEXT", string + "\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID");
					requireActivity.startActivity(Intent.createChooser(intent, requireActivity.getString(R.string.app_name)));
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 2:
				int i3 = ShareDialog.DEFAULT_FLAG;
				h_2.g(shareDialog, "this$0");
				shareDialog.animateContentOut();
				return;
			default:
				int i4 = ShareDialog.DEFAULT_FLAG;
				h_2.g(shareDialog, "this$0");
				shareDialog.animateContentOut();
				return;
		}
	}
}
