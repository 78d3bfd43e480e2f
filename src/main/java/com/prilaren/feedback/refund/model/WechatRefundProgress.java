package com.prilaren.feedback.refund.model;

/**
 * One step of a refund: status 0 waiting, 1 refunded, anything else refused.
 */
public class WechatRefundProgress {
    public Integer progressStatus;
    public String shortText;
    public long gmtCreate;
}
