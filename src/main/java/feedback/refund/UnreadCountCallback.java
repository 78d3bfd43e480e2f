/*
 * Reports the number of unread feedback items as an integer. Errors, unparsable bodies and a real
 * count of zero all deliver 0, so the receiver cannot tell them apart.
 */
package feedback.refund;

import com.prilaren.feedback.http.response.UnreadResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.feedback.FeedbackCallbacks;
import app.feedback.ResultCallback;

public final class UnreadCountCallback implements Http.HttpCallback {
    public final ResultCallback callback;

    public UnreadCountCallback(FeedbackCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorType errorType, String errorMsg) {
        if (callback != null) {
            callback.onResult(0);
        }
    }

    @Override
    public void onSuccess(String responseStr) {
        UnreadResponse response = null;
        try {
            response = JsonUtil.fromJsonClass(responseStr, UnreadResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            // A null response maps to 0, matching the error path above.
            callback.onResult(response == null ? 0 : response.unreadCount);
        }
    }
}
