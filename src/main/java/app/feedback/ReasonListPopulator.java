/*
 * Rebuilds the refund reason menu from a reason response. The container is cleared, then one item
 * view is inflated for each reason that has short text. Each item is labelled with that text and
 * given a click listener built from this populator and the text. ReasonResultCallback hands it to
 * the activity's runOnUi, so the view work happens there.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.refund.ResultClickListener;
import app.work.BillingCallback;
import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.http.response.WechatRefundReasonResponse;

public final class ReasonListPopulator implements Runnable {

    public final RefundFormActivity activity;
    public final WechatRefundReasonResponse response;

    public ReasonListPopulator(RefundFormActivity activity, WechatRefundReasonResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        RefundFormActivity activity = this.activity;
        // Clearing first means a repeated run replaces the items instead of appending to them.
        activity.llRefundReasonMenuAdd.removeAllViews();
        for (int i = 0; i < this.response.reasons.size(); ++i) {
            WechatRefundReasonResponse.WechatRefundReasonConfig config = this.response.reasons.get(i);
            if (TextUtils.isEmpty(config.shortText))
                continue;
            final ViewGroup parent = activity.llRefundReasonMenuAdd;
            final View itemView = LayoutInflater.from(activity).inflate(R.layout.adlib_view_reason_item, parent, false);
            parent.addView(itemView);
            TextView textView = itemView.findViewById(R.id.tv_item);
            String text = config.shortText;
            // Only the reason at the last index gets a bottom margin equal to its top margin; if
            // that reason's short text is empty it is skipped, and no item gets the change.
            boolean flag = i == this.response.reasons.size() - 1;
            BillingCallback callback = new BillingCallback(this, 5);
            if (flag) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                layoutParams.bottomMargin = layoutParams.topMargin;
                itemView.requestLayout();
            }
            textView.setText(text);
            itemView.setOnClickListener(new ResultClickListener(callback, text));
        }
    }
}
