package com.prilaren.feedback.message;

//名称用作extendMap的键
public enum ReplyFlag {
    REPLY_QUES,//问题回复
    REPLY_KW,//关键字回复
    /**
     * Default for Message.msgTypeFlag. Only this flag lets isAutoReply return true at its last
     * step.
     */
    REPLY_DEF//默认回复
}
