/*
 * Handles a coroutine failure by switching the restore dialog into its network-failure look. It
 * sets the failure text, stops the spin animation, straightens the icon and swaps its image, hides
 * the cancel icon and shows an underlined ok view. All of this runs on the shared binding and
 * fields of one dialog.
 */
package com.prilaren.camcorder.dialog.restore;

import android.animation.ValueAnimator;
import android.view.View;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.databinding.DialogRestoreBinding;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RestoreDialogExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final RestoreDialog dialog;

    public RestoreDialogExceptionHandler(RestoreDialog dialog) {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this handler in
        // their context.
        super(CoroutineExceptionHandler.Key);
        this.dialog = dialog;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        DialogRestoreBinding r = dialog.binding;
        r.content.setText(R.string.net_failed_dialog_content);
        // The flag is cleared before updateCancelVisibility runs below.
        dialog.cancelVisible = false;

        ValueAnimator spinAnimator = dialog.spinAnimator;
        // The animator may never have been created, so it is checked for null.
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }

        DialogRestoreBinding r2 = dialog.binding;
        // Rotation is reset to 0 so the failure icon is drawn upright.
        r2.icon.setRotation(0.0F);

        dialog.updateCancelVisibility();

        DialogRestoreBinding r3 = dialog.binding;
        r3.icon.setImageResource(R.drawable.icon_wifi_fail_2);

        DialogRestoreBinding r4 = dialog.binding;
        View ok =  r4.ok;
        // 0 is View.VISIBLE.
        ok.setVisibility(0);

        DialogRestoreBinding r5 = dialog.binding;
        r5.ok.getPaint().setUnderlineText(true);

        DialogRestoreBinding r6 = dialog.binding;

        View iconCancel = r6.iconCancel;
        // 8 is View.GONE, which also removes the view from layout.
        iconCancel.setVisibility(8);
    }
}
