/*
 * Holds the form activity, the tapped view, the dialog that was shown and the delete mode, as
 * DeleteImageClickListener hands them over when it shows the confirm dialog.
 */
package app.feedback;

import android.view.View;

import app.dialog.AlertDialogBuilder;
import app.refund.DialogCallback;
import com.prilaren.feedback.RefundFormActivity;

public final class DeleteImageDialogCallback implements DialogCallback {

    public final View view;
    public final AlertDialogBuilder dialog;
    public final int mode;
    public final RefundFormActivity activity;

    public DeleteImageDialogCallback(RefundFormActivity activity, View view, AlertDialogBuilder dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }
}
