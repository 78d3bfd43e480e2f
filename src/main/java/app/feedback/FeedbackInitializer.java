/*
 * One-time setup of the feedback module with a uuid, which goes to the shared config and, as a
 * fallback uuid, to FeedbackUtils.
 */
package app.feedback;

import feedback.refund.FeedbackUtils;

public final class FeedbackInitializer {
    public static BuildVariant version = BuildVariant.VERSION_GP;
    public boolean initialized = false;

    /**
     * Synchronized so concurrent first calls initialize only once; any later call, even with a
     * different uuid, is ignored.
     */
    public synchronized void initialize(String uuid) {
        if (initialized) {
            return;
        }
        initialized = true;
        FeedbackHolder.config.init(uuid);
        FeedbackUtils.getInstance().fallbackUuid = uuid;
    }
}
