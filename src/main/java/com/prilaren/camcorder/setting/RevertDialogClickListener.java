/*
 * Drives a two-step confirmation inside the revert-consent dialog. With pendingState at 0, the
 * first confirm click (code 0) sets it to 1 and rewrites the dialog texts into a second warning. A
 * confirm click at any other pendingState hands a PreviewTaskRunnable to a background thread and
 * closes the dialog. Any other code cancels: it logs which stage was cancelled and hides the
 * panel.
 */
package com.prilaren.camcorder.setting;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogRevertBinding;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.utils.ThreadUtil;
import analytics.EventLogger;

public final class RevertDialogClickListener implements View.OnClickListener {
	public final int action;
	public final RevertDialog dialog;

	public RevertDialogClickListener(RevertDialog dialog, int i) {
		this.action = i;
		this.dialog = dialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		RevertDialog revertDialog = this.dialog;
		switch (action) {
			case 0:
				int i = RevertDialog.DEFAULT_STATE;
				h_2.g(revertDialog, "this$0");
				// pendingState 0 means the first warning is showing. Setting it to 1 before the
				// views change makes the next confirm click take the else branch.
				if (revertDialog.pendingState == 0) {
					EventLogger.logEvent("设置页_隐私_撤回同意_撤");
					revertDialog.pendingState = 1;
					DialogRevertBinding dialogRevertBinding = revertDialog.binding;
					// Each binding access rechecks for null and ends in throw null, so a missing
					// binding aborts the click with an exception instead of writing to a view that
					// is not there.
					if (dialogRevertBinding == null) {
						h_2.F("r");
						throw null;
					}
					dialogRevertBinding.title.setText(R.string.privacy_clear_data_dialog_title2);
					DialogRevertBinding dialogRevertBinding2 = revertDialog.binding;
					if (dialogRevertBinding2 == null) {
						h_2.F("r");
						throw null;
					}
					dialogRevertBinding2.hint1.setText(R.string.privacy_clear_data_dialog_hint5);
					DialogRevertBinding dialogRevertBinding3 = revertDialog.binding;
					if (dialogRevertBinding3 == null) {
						h_2.F("r");
						throw null;
					}
					// hint2 is both emptied and set to 8 (View.GONE), so in the second stage only
					// the title, hint1 and hint3 carry text.
					dialogRevertBinding3.hint2.setText("");
					DialogRevertBinding dialogRevertBinding4 = revertDialog.binding;
					if (dialogRevertBinding4 == null) {
						h_2.F("r");
						throw null;
					}
					View hint2 = dialogRevertBinding4.hint2;
					h_2.f(hint2, "hint2");
					hint2.setVisibility(8);
					DialogRevertBinding dialogRevertBinding5 = revertDialog.binding;
					if (dialogRevertBinding5 == null) {
						h_2.F("r");
						throw null;
					}
					dialogRevertBinding5.hint3.setText(R.string.privacy_clear_data_dialog_hint6);
				} else {
					EventLogger.logEvent("设置页_隐私_撤回同意_撤_撤");
					// runInBackground is called before navigateUp, so the work is handed off even
					// though the dialog is dismissed right after.
					ThreadUtil.runInBackground(new PreviewTaskRunnable(revertDialog, 7));
					FragmentKt.findNavController(revertDialog).navigateUp();
				}
				return;
			default:
				int i2 = RevertDialog.DEFAULT_STATE;
				h_2.g(revertDialog, "this$0");
				if (revertDialog.pendingState == 0) {
					EventLogger.logEvent("设置页_隐私_撤回同意_想想");
				} else {
					EventLogger.logEvent("设置页_隐私_撤回同意_撤_想");
				}
				revertDialog.hidePanel();
				return;
		}
	}
}
