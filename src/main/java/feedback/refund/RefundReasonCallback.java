/*
 * Turns the refund reason HTTP reply into a WechatRefundReasonResponse for the stored callback. An
 * error and a body that fails to parse both produce null.
 */
package feedback.refund;

import com.prilaren.feedback.http.response.WechatRefundReasonResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.feedback.ReasonResultCallback;
import app.feedback.ResultCallback;

public final class RefundReasonCallback implements Http.HttpCallback {
    public final ResultCallback callback;

    public RefundReasonCallback(ReasonResultCallback callback) {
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
        WechatRefundReasonResponse response = null;
        try {
            // A parse exception is only logged, leaving response null for the callback below.
            response = JsonUtil.fromJsonClass(responseStr, WechatRefundReasonResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) {
            callback.onResult(response);
        }
    }
}
