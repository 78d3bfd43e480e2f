/*
 * RequestCallback holding the refund form activity, an array of media ids, a name and an action
 * code, all fixed at construction; the array reference is stored as given.
 */
package app.feedback;

import com.prilaren.feedback.RefundFormActivity;

import feedback.refund.RequestCallback;

public final class RefundRequestCallback implements RequestCallback {
    public final int action;
    public final int[] mediaIds;
    public final String name;
    public final RefundFormActivity activity;

    public RefundRequestCallback(RefundFormActivity activity, int[] mediaIds, String name, int action) {
        this.action = action;
        this.activity = activity;
        this.mediaIds = mediaIds;
        this.name = name;
    }
}
