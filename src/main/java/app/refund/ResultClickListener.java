/*
 * Click listener that passes its fixed action string to the target's onResult, and does nothing
 * when the target is null.
 */
package app.refund;

import android.view.View;

import androidx.annotation.Nullable;

import app.feedback.ResultCallback;

import app.work.BillingCallback;

public final class ResultClickListener implements View.OnClickListener {
    
    public final String action_string;
    
    @Nullable
    public final ResultCallback target;
    
    /**
     * A BillingCallback is stored in a ResultCallback field, so it must be a ResultCallback
     * subtype.
     */
    public ResultClickListener(@Nullable BillingCallback target, String action_string) {
        this.target = target;
        this.action_string = action_string;
    }

    @Override
    public final void onClick(View view) {
        if (target != null) {
            ResultCallback callback = (ResultCallback)this.target;
            String result = this.action_string;
            callback.onResult(result);
        }
    
    }
}
