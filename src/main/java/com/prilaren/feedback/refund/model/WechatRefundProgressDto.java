package com.prilaren.feedback.refund.model;

import java.util.List;

/**
 * A refund with its progress entries, newest first.
 */
public class WechatRefundProgressDto {
    public WechatRefund refund;
    public List<WechatRefundProgress> refundProgressList;
}
