/*
 * Receives results for the refund screens and acts according to the mode chosen at construction.
 * Mode 0 takes a reason response: a non-empty one is stored as JSON under the form's save path and
 * shown, otherwise the copy stored by an earlier call is read back and shown if it still has
 * reasons. Any other mode takes a refund record and opens the form activity with it for a result.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.http.response.WechatRefundReasonResponse;
import com.prilaren.feedback.refund.model.WechatRefund;
import com.prilaren.utils.JsonUtil;

import java.io.File;
import java.util.List;

public final class ReasonResultCallback implements ResultCallback {

    public final Object context;
    public final int mode;

    /**
     * The context must be a RefundFormActivity for mode 0 and a RefundProcessActivity for other
     * modes, or the casts in onResult throw ClassCastException.
     */
    public ReasonResultCallback(Activity context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onResult(Object result) {
        Activity activity;
        switch (this.mode) {
            default: {
                WechatRefund refund = (WechatRefund) result;
                activity = (RefundProcessActivity) this.context;
                Intent intent = new Intent(activity, RefundFormActivity.class);
                // FROM_TYPE 1 makes RefundFormTask's task 3 take the refund from the WX_REFUND
                // extra rather than from saved history.
                intent.putExtra("FROM_TYPE", 1);
                intent.putExtra("WX_REFUND", refund);
                activity.startActivityForResult(intent, 1001);
                return;
            }
            case 0: {
                WechatRefundReasonResponse reasonResponse = (WechatRefundReasonResponse) result;
                if (reasonResponse != null &&
                        reasonResponse.reasons != null &&
                        !reasonResponse.reasons.isEmpty()) {
                    String json = null;
                    try {
                        json = JsonUtil.toJson(reasonResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If serialization failed nothing is stored, but the reasons are still shown.
                    if (json != null) {
                        t0_2.G(json, ((RefundFormActivity) this.context).savePath + "/reason.json");
                    }
                    RefundFormActivity formActivity = (RefundFormActivity) this.context;
                    formActivity.runOnUi(new ReasonListPopulator(formActivity, reasonResponse));
                    return;
                }
                // Reached for a null response, a null reason list or an empty one; without a
                // stored reason.json nothing is shown.
                reasonResponse = null;
                RefundFormActivity formActivity = (RefundFormActivity) this.context;
                File file = new File(formActivity.savePath + "/reason.json");
                if (!file.exists()) {
                    return;
                }
                String cached = t0_2.y(file.getAbsolutePath());
                try {
                    reasonResponse = (WechatRefundReasonResponse) JsonUtil.fromJsonClass(cached, WechatRefundReasonResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (reasonResponse != null) {
                    List<WechatRefundReasonResponse.WechatRefundReasonConfig> list = reasonResponse.reasons;
                    if (list != null && !list.isEmpty()) {
                        formActivity.runOnUi(new ReasonListPopulator(formActivity, reasonResponse));
                    }
                }
            }
        }
    }
}
