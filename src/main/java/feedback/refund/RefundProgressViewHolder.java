/*
 * Holds the views of one refund progress row, each looked up once by id from the item view so that
 * binding code can reuse them. It also keeps the adapter that created the row.
 */
package feedback.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.refund.RefundProgressAdapter;

public final class RefundProgressViewHolder extends RecyclerView.ViewHolder {
    public final RefundProgressAdapter adapter;

    public final TextView orderNumView;
    public final TextView checkStatusView;
    /**
     * The id refers to a LinearLayout, not a progress widget, so any progress display is built
     * from its child views.
     */
    public final LinearLayout progressBar;
    public final TextView waitCheckTimeView;
    public final TextView submitTimeView;
    public final ImageView checkIconView;

    public RefundProgressViewHolder(RefundProgressAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        orderNumView = itemView.findViewById(R.id.tv_order_num);
        checkStatusView = itemView.findViewById(R.id.tv_check_status);
        progressBar = itemView.findViewById(R.id.ll_progress_bar);
        waitCheckTimeView = itemView.findViewById(R.id.tv_wait_check_time);
        submitTimeView = itemView.findViewById(R.id.tv_submit_time);
        checkIconView = itemView.findViewById(R.id.iv_check);
    }
}
