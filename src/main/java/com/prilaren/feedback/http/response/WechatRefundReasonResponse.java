/*
 * Holds the list of refund reasons; each entry carries only its short text, which is set by the
 * one-argument constructor or left null by the empty one.
 */
package com.prilaren.feedback.http.response;

import java.util.List;

/**
 * The refund reasons offered on the refund form.
 */
public class WechatRefundReasonResponse {
    public List<WechatRefundReasonConfig> reasons;

    public static class WechatRefundReasonConfig {
        public String shortText;

        public WechatRefundReasonConfig() {
        }

        public WechatRefundReasonConfig(String shortText) {
            this.shortText = shortText;
        }
    }
}
