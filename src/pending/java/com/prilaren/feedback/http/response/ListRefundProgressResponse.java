package com.prilaren.feedback.http.response;

import com.prilaren.feedback.refund.model.WechatRefundProgressDto;

import java.util.List;

/** The answer to the refund-progress list request: the user's refund requests and their steps. */
public class ListRefundProgressResponse {

    public List<WechatRefundProgressDto> refundProgress;
}
