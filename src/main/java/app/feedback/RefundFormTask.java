/*
 * Runs one of several setup and upload jobs on the refund form activity, picked by the task
 * number. Tasks 1 and 2 size the empty placeholder cards of the evidence and order detail rows
 * from the measured row widths. Task 3 loads the refund being edited, from saved history or from
 * the launching intent, then posts a w_2 to runOnUi. Task 4 and the default task turn the refund's
 * evidence and deal picture paths into cards. Task 0 compresses and uploads each order detail
 * image in turn, gated by the activity's shared semaphore.
 */
package app.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.billingclient.api.w_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.refund.model.WechatRefund;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.ScreenUtils;
import com.prilaren.utils.http.Http;
import feedback.refund.FeedbackUtils;
import feedback.refund.UploadImageCallback;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public final class RefundFormTask implements Runnable {

    public final int task;
    public final RefundFormActivity activity;

    public RefundFormTask(RefundFormActivity activity, int task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 1: {
                // three square image slots share the remaining row width
                activity.evidenceCardSize = (activity.llEviImgArea.getWidth() - activity.tvEviNum.getWidth() - ScreenUtils.dpToPx(52.0F)) / 3;
                ViewGroup.LayoutParams layoutParams = activity.cvEvidenceEmpty.getLayoutParams();
                layoutParams.width = layoutParams.height = activity.evidenceCardSize;
                activity.cvEvidenceEmpty.setLayoutParams(layoutParams);
                return;
            }
            case 2: {
                // Same square sizing as task 1, for the order detail row.
                activity.detailCardSize = (activity.llOrderDetailsBar.getWidth() - activity.tvOrderDetailsNum.getWidth() - ScreenUtils.dpToPx(52.0F)) / 3;
                ViewGroup.LayoutParams layoutParams = activity.cvDetailsEmpty.getLayoutParams();
                layoutParams.width = layoutParams.height = activity.detailCardSize;
                activity.cvDetailsEmpty.setLayoutParams(layoutParams);
                return;
            }
            case 0: {
                final Semaphore semaphore = activity.semaphore;
                // One-element array shared by every upload callback of this run, giving them a
                // common mutable int.
                final int[] counter = new int[1];
                activity.dealPics.clear();
                Iterator<Map.Entry<String, String>> it = activity.detailImgPaths.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    try {
                        // Blocks until a permit is free. This loop itself releases a permit only
                        // when it stops early, and if interrupted it still goes on to upload.
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A pending flag stops the remaining uploads and hands back the permit just
                    // taken.
                    if (activity.reasonsPending) {
                        semaphore.release();
                        break;
                    }
                    String compressPath = FeedbackUtils.compressImage(activity, next.getValue());
                    FeedbackUtils.getInstance();
                    Http.getInstance().requestImg(
                            FeedbackUtils.url("file/upload/v2"),
                            new File(compressPath),
                            new UploadImageCallback(new RefundRequestCallback(activity, counter, compressPath, 1)));
                }
                return;
            }
            case 3: {
                Intent intent = activity.getIntent();
                // A value of 0, which is also the default when the extra is absent, loads saved
                // history; 1 takes the refund passed in; any other value leaves refund as it was.
                activity.submitState = intent.getIntExtra("FROM_TYPE", 0);
                if (activity.submitState == 0) {
                    activity.prefs = activity.getSharedPreferences("SP_NAME", 0);
                    if (activity.prefs.getBoolean("REFUND_HISTORY", false) && !TextUtils.isEmpty(activity.savePath)) {
                        try {
                            activity.refund = (WechatRefund) JsonUtil.fromJsonClass(t0_2.y(activity.savePath + "/adrefund/wxrefund.json"), WechatRefund.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (activity.submitState == 1) {
                    activity.refund = (WechatRefund) intent.getSerializableExtra("WX_REFUND");
                }
                activity.runOnUi(new w_2(this, 24));
                return;
            }
            case 4: {
                // refund must be non-null here. With submitState 0 the paths are used as stored;
                // otherwise they go through buildImagePath first.
                for (String str : activity.refund.otherPics) {
                    if (activity.submitState == 0) {
                        RefundFormActivity.addEvidenceCard(activity, str);
                    } else {
                        RefundFormActivity.addEvidenceCard(activity, RefundFormActivity.buildImagePath(activity, str));
                    }
                }
                return;
            }
            default: {
                List<String> list = activity.refund.dealPics;
                for (String str : list) {
                    if (activity.submitState == 0) {
                        RefundFormActivity.addDetailCard(activity, str);
                    } else {
                        RefundFormActivity.addDetailCard(activity, RefundFormActivity.buildImagePath(activity, str));
                    }
                }
                return;
            }
        }
    }
}
