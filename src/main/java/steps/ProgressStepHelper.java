package steps;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.b5_2;
import com.prilaren.feedback.refund.model.WechatRefundProgress;

import feedback.refund.RefundProgressViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds one step row of a refund card at position index of the card's step container.
 */
public final class ProgressStepHelper {
    public final LinearLayout container;
    public final int index;
    public final Context context;

    public ProgressStepHelper(LinearLayout container, int index, Context context) {
        this.container = container;
        this.index = index;
        this.context = context;
    }

    /**
     * waiting shows the waiting text instead of the step's own; newest draws the row dark, older
     * steps grey. The row shows the step's text and time; with reapply, tapping it hands the
     * refund of reapplyAction to its card adapter's listener, which reopens the form with it.
     */
    public void bind(WechatRefundProgress progress, boolean waiting, boolean reapply, b5_2 reapplyAction, boolean newest) {
        TextView row = new TextView(context);
        String text = waiting ? context.getString(R.string.adlib_text_wait_check_title) : progress.shortText;
        if (!TextUtils.isEmpty(text) && text.indexOf("_") != -1) {
            text = text.substring(0, text.indexOf("_"));
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(progress.gmtCreate));
        row.setText(TextUtils.isEmpty(text) ? time : text + "\n" + time);
        row.setTextColor(Color.parseColor(newest ? "#54576C" : "#A3A5B4"));
        if (reapply) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundProgressViewHolder) reapplyAction.d).adapter.listener.onResult(reapplyAction.e);
                }
            });
        }
        container.addView(row, index);
    }
}
