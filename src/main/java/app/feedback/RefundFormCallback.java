/*
 * Result handler for the refund form's HTTP submit. An error is posted to the activity's UI thread
 * as an ActionTask with code 6 carrying the error type. On success, the feedback compress and
 * media folders under the app's files directory are each passed to t0_2.o when they exist. A w_2
 * task with code 23 is then posted to the UI thread.
 */
package app.feedback;

import com.android.billingclient.api.w_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import java.io.File;

import app.work2.ActionTask;

public class RefundFormCallback implements Http.HttpCallback {
    public final RefundFormActivity activity;

    public RefundFormCallback(RefundFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final ErrorType type, String errorMessage) {
        activity.runOnUi(new ActionTask(this, type, 6));
    }

    @Override
    public void onSuccess(String result) {
        RefundFormActivity a = activity;
        File compressDir = new File(a.getFilesDir().getAbsolutePath() + "/feedback/compress");
        if (compressDir.exists()) {
            t0_2.o(compressDir);
        }

        File mediaDir = new File(a.getFilesDir().getAbsolutePath() + "/feedback/media");
        if (mediaDir.exists()) {
            t0_2.o(mediaDir);
        }
        a.runOnUi(new w_2(this, 23));
    }
}
