/*
 * Handles the reply to one refund form image upload. Each request carries the activity, a
 * one-element counter shared by its batch, the local image path and an action. Action 0 marks an
 * evidence image and any other value a detail image. Every reply increments the counter and
 * releases one semaphore permit. A successful reply adds the returned URL to the matching list.
 * When the detail counter reaches the number of detail paths, the evidence batch starts. When the
 * evidence counter reaches its total, the form is submitted. The first failure sets
 * reasonsPending, which blocks later batches and submission.
 */
package feedback.refund;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.http.response.UploadResponse;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.feedback.RefundRequestCallback;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public final class UploadImageCallback implements Http.HttpCallback {
    public final RequestCallback task;

    public UploadImageCallback(RefundRequestCallback task) {
        this.task = task;
    }

    @Override
    public void onError(ErrorType errorType, String errorMsg) {
        if (task != null) {
            RefundRequestCallback request = (RefundRequestCallback) task;
            RefundFormActivity activity = request.activity;
            int[] uploadedCount = request.mediaIds;
            // A failed upload still counts toward its batch total.
            uploadedCount[0]++;
            // Only the first failure calls clearCompressCache; later failures just count and
            // release.
            if (!activity.reasonsPending) {
                activity.reasonsPending = true;
                RefundFormActivity.clearCompressCache(activity, errorType);
            }
            // Returns the permit taken before this upload was started, so a loop waiting in
            // acquire can continue.
            activity.semaphore.release();
        }
    }

    @Override
    public void onSuccess(String responseStr) {
        UploadResponse response = null;

        try {
            response = JsonUtil.fromJsonClass(responseStr, UploadResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (task != null) {
            RefundRequestCallback request = (RefundRequestCallback) task;
            String imagePath = request.name;
            RefundFormActivity activity = request.activity;
            int[] uploadedCount = request.mediaIds;
            switch (request.action) {
                case 0:
                    uploadedCount[0]++;
                    if (response != null) {
                        activity.otherPics.add(response.imgUrl);
                        t0_2.i(imagePath, RefundFormActivity.buildImagePath(activity, response.imgUrl));
                    } else if (!activity.reasonsPending) {
                        activity.reasonsPending = true;
                        RefundFormActivity.clearCompressCache(activity, ErrorType.ResponseParseError);
                    }
                    activity.semaphore.release();
                    // With 3 evidence paths, the third reply makes the count 3 and submits, but
                    // only if no failure has been recorded.
                    if (uploadedCount[0] == activity.evidenceImgPaths.size() && !activity.reasonsPending) {
                        activity.submitApply();
                    }
                    break;
                default:
                    uploadedCount[0]++;
                    if (response != null) {
                        activity.dealPics.add(response.imgUrl);
                        t0_2.i(imagePath, RefundFormActivity.buildImagePath(activity, response.imgUrl));
                    } else if (!activity.reasonsPending) {
                        activity.reasonsPending = true;
                        RefundFormActivity.clearCompressCache(activity, ErrorType.ResponseParseError);
                    }
                    activity.semaphore.release();
                    // With 2 detail images, the second reply brings the count to 2 and moves on to
                    // the evidence images.
                    if (uploadedCount[0] == activity.detailImgPaths.size() && !activity.reasonsPending) {
                        // the first batch is done, now upload the second one
                        Semaphore semaphore = activity.semaphore;
                        LinkedHashMap map = activity.evidenceImgPaths;
                        // With no evidence images there is nothing more to upload, so the form is
                        // submitted right away.
                        if (map.size() == 0) {
                            activity.submitApply();
                            break;
                        }
                        // Clearing first stops URLs left from an earlier run from appearing twice.
                        activity.otherPics.clear();
                        // A fresh counter is shared by every evidence request, and the action 0
                        // branch compares it with the evidence total.
                        int[] counter = new int[1];
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            try {
                                // This runs on the thread that delivered this reply and blocks
                                // until an earlier upload releases a permit. An interrupt is only
                                // logged, and the loop carries on.
                                semaphore.acquire();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // After a failure, no further uploads are started, and the permit just
                            // taken is handed back.
                            if (activity.reasonsPending) {
                                semaphore.release();
                                break;
                            }
                            // The result is either a compressed copy or the original path, so it
                            // can always be opened as a file.
                            String compressedPath = FeedbackUtils.compressImage(activity, (String) entry.getValue());
                            FeedbackUtils.getInstance();
                            File file = new File(compressedPath);
                            RefundRequestCallback nextRequest =
                                new RefundRequestCallback(activity, counter, compressedPath, 0);
                            Http.getInstance()
                                .requestImg(FeedbackUtils.url("file/upload/v2"), file, new UploadImageCallback(nextRequest));
                        }
                    }
                    break;
            }
        }
    }
}
