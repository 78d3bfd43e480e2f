package com.prilaren.feedback.http.response;

import com.prilaren.feedback.refund.model.WechatRefundProgressDto;

import java.util.List;

/**
 * The user's refunds, each with its progress entries.
 */
public class ListRefundProgressResponse {
    public List<WechatRefundProgressDto> refundProgress;
}
