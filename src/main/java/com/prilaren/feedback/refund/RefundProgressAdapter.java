/*
 * Shows one card per refund in a RecyclerView, each with an order number, a status line, a time
 * and a row of step views built from the refund's progress entries. onCreateViewHolder inflates
 * the card and stores the parent's context, which binds later read through the holder's adapter
 * reference to load strings. onBindViewHolder first strips step views left by a recycled card,
 * then walks the progress list once: the first entry sets the status text and color, every entry
 * but the last adds step views through ProgressStepHelper, and the last entry sets the time and
 * icon.
 */
package com.prilaren.feedback.refund;

import steps.ProgressStepHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.b5_2;
import com.prilaren.feedback.refund.model.WechatRefund;
import com.prilaren.feedback.refund.model.WechatRefundProgress;
import com.prilaren.feedback.refund.model.WechatRefundProgressDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.feedback.ResultCallback;

import feedback.refund.RefundProgressViewHolder;

public class RefundProgressAdapter extends RecyclerView.Adapter {

    public List<WechatRefundProgressDto> items;

    public Context context;

    public ResultCallback listener;

    /**
     * Status text colors captured from the first holder created, so a status-0 bind can restore
     * them on a recycled card that a success or refusal bind recolored.
     */
    private ColorStateList defaultStatusColors;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because binds load strings through holder.adapter.context, not through
        // the holder's own views.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adlib_view_item_refund_progress, parent, false);
        RefundProgressViewHolder viewHolder = new RefundProgressViewHolder(this, view);
        if (defaultStatusColors == null) {
            defaultStatusColors = viewHolder.checkStatusView.getTextColors();
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundProgressViewHolder) {
            RefundProgressViewHolder refundProgressViewHolder = (RefundProgressViewHolder) holder;
            WechatRefundProgressDto dto = items.get(position);
            if (dto == null) {
                return;
            }
            WechatRefund refund = dto.refund;
            if (refund != null) {
                refundProgressViewHolder.orderNumView.setText(refund.wxorderNum);
            }
            List<WechatRefundProgress> refundProgressList = dto.refundProgressList;
            LinearLayout container = refundProgressViewHolder.progressBar;
            // Remove step views added by an earlier bind, keeping the last two children
            while (container.getChildCount() > 2) {
                container.removeView(container.getChildAt(0));
            }
            // With no progress entries, the status and times from an earlier bind are cleared.
            if (refundProgressList == null || refundProgressList.isEmpty()) {
                refundProgressViewHolder.checkStatusView.setText("");
                refundProgressViewHolder.submitTimeView.setText("");
                refundProgressViewHolder.waitCheckTimeView.setText("");
                return;
            }
            // Position handed to each ProgressStepHelper; it grows by two for a status-0 entry and
            // by one otherwise, so four entries with statuses 0, 1, 2 and any get positions 0 and
            // 1, then 2, then 3.
            int stepIndex = 0;
            for (int i = 0; i < refundProgressList.size(); i++) {
                WechatRefundProgress progress = refundProgressList.get(i);
                if (progress == null) {
                    continue;
                }
                RefundProgressAdapter adapter = refundProgressViewHolder.adapter;
                // Only the first entry decides the status text; in a single-entry list that entry
                // is also the last, so it sets the status, time and icon and adds no step view.
                if (i == 0) {
                    int status = progress.progressStatus;
                    TextView statusText = refundProgressViewHolder.checkStatusView;
                    if (status == 0) {
                        statusText.setText(adapter.context.getString(R.string.adlib_text_wait_check_title));
                        if (defaultStatusColors != null) {
                            statusText.setTextColor(defaultStatusColors);
                        }
                    } else if (progress.progressStatus.intValue() == 1) {
                        statusText.setText(adapter.context.getString(R.string.adlib_text_refund_suc));
                        statusText.setTextColor(Color.parseColor("#10CB4E"));
                    } else {
                        String refuseText = adapter.context.getString(R.string.adlib_text_refuse_refund);
                        String shortText = progress.shortText;
                        if (TextUtils.isEmpty(shortText)) {
                            statusText.setText(refuseText);
                            statusText.setTextColor(Color.parseColor("#F92250"));
                        } else {
                            // Only the part before the first underscore is shown
                            int indexOf = shortText.indexOf("_");
                            if (indexOf != -1) {
                                shortText = shortText.substring(0, indexOf);
                            }
                            statusText.setText(shortText);
                            // The refusal color applies only when the trimmed text equals the
                            // localized refusal string; any other text gets the neutral color.
                            if (TextUtils.equals(shortText, refuseText)) {
                                statusText.setTextColor(Color.parseColor("#F92250"));
                            } else {
                                statusText.setTextColor(Color.parseColor("#54576C"));
                            }
                        }
                    }
                }
                if (i == refundProgressList.size() - 1) {
                    // gmtCreate is read as milliseconds since the epoch and formatted in the
                    // device's default time zone; both time views show this same last-entry time.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(progress.gmtCreate));
                    refundProgressViewHolder.submitTimeView.setText(time);
                    refundProgressViewHolder.waitCheckTimeView.setText(time);
                    // The size counts null entries too, so any list longer than one gets the
                    // waiting icon and a single-entry list the current icon.
                    int iconRes = refundProgressList.size() > 1 ? R.drawable.feedback_icon_await
                            : R.drawable.feedback_icon_now;
                    refundProgressViewHolder.checkIconView.setImageResource(iconRes);
                } else {
                    if (progress.progressStatus.intValue() == 0) {
                        // A status-0 entry takes two consecutive positions; only the first helper
                        // gets true as its second argument, and the last argument is true only for
                        // the list's first entry.
                        ProgressStepHelper firstStep = new ProgressStepHelper(container, stepIndex, adapter.context);
                        firstStep.bind(progress, true, false, null, i == 0);
                        new ProgressStepHelper(container, stepIndex + 1, adapter.context).bind(progress, false, false, null, false);
                        stepIndex += 2;
                    } else if (progress.progressStatus.intValue() == 1) {
                        new ProgressStepHelper(container, stepIndex, adapter.context).bind(progress, false, false, null, i == 0);
                        stepIndex += 1;
                    } else {
                        // Only entries whose status is neither 0 nor 1 pass a b5_2 built from the
                        // holder and refund; for the first entry the third argument is also true.
                        new ProgressStepHelper(container, stepIndex, adapter.context).bind(progress, false, i == 0,
                                new b5_2(refundProgressViewHolder, refund, 28), i == 0);
                        stepIndex += 1;
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
