package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;
import app.feedback.RefundFormCallback;
import app.feedback.RefundFormTask;
import app.work.BillingCallback;
import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.refund.model.WechatRefund;
import kotlin.coroutines.Continuation;

/**
 * Small tasks of several screens, told apart by kind. 19 ends an edit export that did not
 * finish: the waiting export step resumes with false. 23: the refund form was taken by the
 * server. 24: the refund form shows the loaded refund. 25: the refund progress did not load.
 */
public final class w_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public w_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((Continuation) owner).resumeWith(Boolean.FALSE);
                return;
            case 23: {
                // The submitted form is no draft any more; the progress page that opened the form
                // closes on RESULT_OK, so a fresh one shows the new request.
                RefundFormActivity activity = ((RefundFormCallback) owner).activity;
                if (activity.callbackHolder != null) {
                    activity.callbackHolder.setLoadingVisible(false);
                }
                activity.getSharedPreferences("SP_NAME", 0).edit().putBoolean("REFUND_HISTORY", false).apply();
                activity.startActivity(new Intent(activity, RefundProcessActivity.class));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 24: {
                RefundFormActivity activity = ((RefundFormTask) owner).activity;
                WechatRefund refund = activity.refund;
                if (refund == null) {
                    return;
                }
                activity.tvRefundReason.setText(refund.refundReason);
                activity.tvRefundReasonInMenu.setText(refund.refundReason);
                activity.etDetailsContent.setText(refund.refundReasonDetail);
                activity.etOrderNum.setText(refund.wxorderNum);
                activity.etRefundNum.setText(refund.wxorderMoney > 0 ? String.valueOf(refund.wxorderMoney) : "");
                activity.etVxNum.setText(refund.wxid);
                // After the areas' own size tasks, so the cards get their sizes.
                activity.llEviImgArea.post(new RefundFormTask(activity, 4));
                activity.llOrderDetailsBar.post(new RefundFormTask(activity, 5));
                return;
            }
            case 25:
                Toast.makeText((Activity) ((BillingCallback) owner).target, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            default:
                throw new IllegalStateException("no task case for kind " + kind);
        }
    }
}
