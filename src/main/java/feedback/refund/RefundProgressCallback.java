/*
 * Turns the refund progress HTTP reply into a ListRefundProgressResponse for the stored callback.
 * A network error and an unparsable body both deliver null, so the receiver must treat null as
 * failure.
 */
package feedback.refund;

import com.prilaren.feedback.http.response.ListRefundProgressResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.feedback.ResultCallback;

import app.work.BillingCallback;

public final class RefundProgressCallback implements Http.HttpCallback {
    public final ResultCallback callback;

    public RefundProgressCallback(BillingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorType errorType, String errorMsg) {
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(String responseStr) {
        ListRefundProgressResponse response = null;
        try {
            // If parsing throws, response stays null and the callback still runs.
            response = JsonUtil.fromJsonClass(responseStr, ListRefundProgressResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onResult(response);
        }
    }
}
