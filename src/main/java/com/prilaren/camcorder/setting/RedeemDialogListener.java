/*
 * Holds a RedeemDialog so that it can act as a RedeemHost. It declares no methods of its own.
 */
package com.prilaren.camcorder.setting;

import com.prilaren.camcorder.helper.RedeemHost;

public final class RedeemDialogListener
implements RedeemHost {
    public final RedeemDialog dialog;

    public RedeemDialogListener(RedeemDialog redeemDialog) {
        this.dialog = redeemDialog;
    }
}
