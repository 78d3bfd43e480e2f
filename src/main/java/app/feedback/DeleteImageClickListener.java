/*
 * Asks for confirmation before an image is removed from the refund form. A tap builds a confirm
 * dialog over the activity's root view, fills its message, confirm and cancel labels from string
 * resources, and shows it with a DeleteImageDialogCallback that carries the tapped view. The mode
 * given at construction only changes the mode passed on to that callback: 0 for mode 0, and 1 for
 * any other value.
 */
package app.feedback;

import android.view.View;
import android.widget.TextView;

import app.dialog.AlertDialogBuilder;
import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.i_2;
import com.prilaren.feedback.RefundFormActivity;

public final class DeleteImageClickListener implements View.OnClickListener {

    public final int mode;
    public final RefundFormActivity activity;

    public DeleteImageClickListener(RefundFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            default: {
                RefundFormActivity activity = this.activity;
                // Nothing is shown, and the tap is ignored, unless i_2.i() returns true.
                if (i_2.i()) {
                    // The dialog is attached to activity.rootView, so that field must be set
                    // before any tap.
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity, activity.rootView);
                    String content = activity.getString(R.string.adlib_ask_delete_img);
                    String okContent = activity.getString(R.string.adlib_ask_sure);
                    String cancelContent = activity.getString(R.string.adlib_ask_cancel);
                    ((TextView) dialog.messageView).setText(content);
                    ((TextView) dialog.sureView).setText(okContent);
                    ((TextView) dialog.cancelView).setText(cancelContent);
                    dialog.show(new DeleteImageDialogCallback(activity, view, dialog, 1));
                }
                return;
            }
            // Builds the same dialog as the default branch; only the callback's mode differs.
            case 0: {
                RefundFormActivity activity = this.activity;
                if (i_2.i()) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity, activity.rootView);
                    String content = activity.getString(R.string.adlib_ask_delete_img);
                    String okContent = activity.getString(R.string.adlib_ask_sure);
                    String cancelContent = activity.getString(R.string.adlib_ask_cancel);
                    ((TextView) dialog.messageView).setText(content);
                    ((TextView) dialog.sureView).setText(okContent);
                    ((TextView) dialog.cancelView).setText(cancelContent);
                    dialog.show(new DeleteImageDialogCallback(activity, view, dialog, 0));
                }
                return;
            }
        }
    }
}
