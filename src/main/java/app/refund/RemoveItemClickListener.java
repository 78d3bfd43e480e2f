/*
 * Click handler for the image-delete dialog of the refund form. With actionType 0 it deletes the
 * image shown by the target's view, from the order-detail or the evidence list as chosen by the
 * target's mode. It then updates the counter, closes the dialog and hands the removed value to a
 * background ActionTask. Any other actionType only closes the dialog.
 */
package app.refund;

import android.view.View;

import androidx.annotation.Nullable;

import app.feedback.DeleteImageDialogCallback;
import app.work2.ActionTask;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.RefundFormActivity;

import java.util.AbstractMap;

public final class RemoveItemClickListener implements View.OnClickListener {
	
	public final int actionType;
	
	@Nullable
	public final DialogCallback target;
	
	public RemoveItemClickListener(@Nullable DeleteImageDialogCallback target, int actionType) {
		this.actionType = actionType;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view) {
		switch (actionType) {
			case 0:
				if (target != null) {
					DeleteImageDialogCallback action_target = (DeleteImageDialogCallback) target;
					switch (action_target.mode) {
						case 0: {
							action_target.activity.llOrderDetailsBar.removeView(action_target.view);
							AbstractMap currentImages = action_target.activity.detailImgPaths;
							// The map is keyed by the view's tag, so key2 is the removed value, or
							// null if the tag was not a key.
							String key2 = (String) currentImages.remove(action_target.view.getTag());
							action_target.activity.tvOrderDetailsNum.setText(action_target.activity.getString(R.string.adlib_img_dvi_num, new Object[]{
									currentImages.size()
							}));
							// Visibility 0 is View.VISIBLE; the empty-slot card is shown after any
							// removal, whatever count remains.
							if (action_target.activity.cvDetailsEmpty.getVisibility() != 0) {
								action_target.activity.cvDetailsEmpty.setVisibility(0);
							}
							// After the dialog closes, a new thread runs ActionTask with the
							// removed value and code 8; the evidence branch uses code 9 and leaves
							// the submit state as it is.
							action_target.activity.rootView.removeView((View) action_target.dialog.contentView);
							// Submit stays selected only if validateForm(false) still passes
							// without the removed image.
							action_target.activity.tvSubmit.setSelected(action_target.activity.validateForm(false));
							(new Thread((Runnable) (new ActionTask(action_target, key2, 8)))).start();
							break;
						}
						default: {
							action_target.activity.llEviImgArea.removeView(action_target.view);
							AbstractMap currentImages = action_target.activity.evidenceImgPaths;
							String key2 = (String) currentImages.remove(action_target.view.getTag());
							action_target.activity.tvEviNum.setText(action_target.activity.getString(R.string.adlib_img_dvi_num, new Object[]{
									currentImages.size()
							}));
							if (action_target.activity.cvEvidenceEmpty.getVisibility() != 0) {
								action_target.activity.cvEvidenceEmpty.setVisibility(0);
							}
							action_target.activity.rootView.removeView((View) action_target.dialog.contentView);
							(new Thread((Runnable) (new ActionTask(action_target, key2, 9)))).start();
							break;
						}
					}
				}
				break;
			default: {
				if (target != null) {
					DeleteImageDialogCallback action_target = (DeleteImageDialogCallback) target;
					// Both modes only remove the dialog view and leave the images unchanged.
					switch (action_target.mode) {
						case 0: {
							action_target.activity.rootView.removeView((View) action_target.dialog.contentView);
							break;
						}
						default: {
							action_target.activity.rootView.removeView((View) action_target.dialog.contentView);
							break;
						}
					}
				}
				break;
			}
		}
	}
}
