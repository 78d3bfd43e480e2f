/*
 * Chat record that LitePal persists and Jackson fills from JSON. Factories build user text,
 * auto-reply text, ask and option messages. The server id and the save come later, for example
 * from send callbacks that call setMsgId and then save. typeValue is the stored form of the
 * message type. The classification methods combine stored flags, the extend map and the sender and
 * user ids.
 */
package com.prilaren.feedback.message;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilaren.feedback.http.response.AppQuestion;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/** 聊天记录bean表 */
public class Message extends DataSupport {
    /**
     * addKeywordFlag sets this key to 1, and isAutoReply then treats the message as a keyword
     * reply rather than an auto reply.
     */
    @Column(ignore = true)
    public static final String KEY_KEYWORD_FLAG = "kwReplyFlag";
    @Column(ignore = true)
    public static final int EXTEND_MAP_YES_VALUE = 1;
    /**
     * autoFlag为此值时表示自动回复消息
     */
    @Column(ignore = true)
    public static final int AUTO_MESSAGE_FLAG = 1;
    @Column(ignore = true)
    public static final int NORMAL_MESSAGE = 0;
    /**
     * Compared with 1 by isTalkBoutEnd; any other value means the bout is still open.
     */
    private int boutEnd;
    private long msgId;
    private String msgContent;
    //此消息距离1970年的毫秒数
    private long sendTime;
    /**
     * Compared with uid by isAutoReply and isUserMessage: a positive uid equal to senderId marks
     * the user's own message.
     */
    private long senderId;
    private long uid;
    private boolean showed;
    /**
     * When set to AUTO_MESSAGE_FLAG, isAutoReply returns true at once, but only while extendMap is
     * null.
     */
    @Deprecated
    private int autoFlag = NORMAL_MESSAGE;
    /**
     * Neither stored by LitePal nor read from JSON, so only an in-memory value set by
     * createAutoReplyTextMessage differs from the REPLY_DEF default.
     */
    @JsonIgnore
    @Column(ignore = true)
    public ReplyFlag msgTypeFlag = ReplyFlag.REPLY_DEF;
    /**
     * Kept in step with typeValue by setType and the factories. getType and isAskType read
     * typeValue.
     */
    private MessageType type;

    /**
     * getType decodes this value, so it must change whenever type does; setType and the factories
     * do both.
     */
    private int typeValue;
    private int hasMail;
    //问题的qid
    private long qid = -1;
    private List<AppQuestion> questions;
    //拓展数据
    private Map<String,Integer> extendMap;
    private boolean withRefund;
    //是否是用户消息;如非明确标记，需要判断senderId与uid是否相同确定
    private boolean userMessage;

    /**
     * Shorthand for a default-flagged auto reply with no refund.
     */
    @JsonIgnore
    public static Message createAutoReplyTextMessage(String content){
        return createAutoReplyTextMessage(content, ReplyFlag.REPLY_DEF, false);
    }
    /**
     * Sets type and typeValue together and stamps sendTime from the clock. msgId stays 0 until a
     * send callback stores the server id.
     */
    @JsonIgnore
    public static Message createAutoReplyTextMessage(String content, @NonNull ReplyFlag replyType, boolean withRefund){
        Message message = new Message();
        MessageType type = MessageType.TEXT;
        message.type = type;
        message.msgTypeFlag = replyType;
        message.typeValue = type.typeValue;
        message.msgContent = content;
        message.withRefund = withRefund;
        message.setSendTimeCurMs();
        return message;
    }

    /**
     * userMessage set to true makes isUserMessage hold even before uid and senderId are known.
     */
    @JsonIgnore
    public static Message createUserTextMessage(String content){
        Message message = new Message();
        MessageType type = MessageType.TEXT;
        message.type = type;
        message.typeValue = type.typeValue;
        message.msgContent = content;
        message.userMessage = true;
        //message其它属性 默认即可
        message.setSendTimeCurMs();
        return message;
    }

    /**
     * Unlike the text factories, this sets no send time, so sendTime stays 0 unless set later.
     */
    @JsonIgnore
    public static Message createAskMessage(){
        Message message = new Message();
        MessageType type = MessageType.ASK;
        message.type = type;
        message.typeValue = type.typeValue;
        message.msgContent = "";
        return message;
    }
    /**
     * Only the type and the questions are set; msgContent stays null and sendTime stays 0.
     */
    @JsonIgnore
    public static Message createOptionMessage(List<AppQuestion> questions){
        Message message = new Message();
        MessageType type = MessageType.OPTION;
        message.type = type;
        message.typeValue = type.typeValue;
        message.questions = questions;
        return message;
    }

    /**
     * The map is created on first use. A second call just rewrites the same entry with 1.
     */
    @JsonIgnore
    public void addKeywordFlag() {
        if (extendMap == null){
            extendMap = new HashMap<>(2);
        }
        extendMap.put(KEY_KEYWORD_FLAG, EXTEND_MAP_YES_VALUE);
    }

    public int getAutoFlag() {
        return autoFlag;
    }

    public int getBoutEnd() {
        return boutEnd;
    }

    public String getContent() {
        return msgContent;
    }

    public Map getExtendMap() {
        return extendMap;
    }

    /**
     * Formats with the device's default locale and time zone; a sendTime of 0 shows the 1970
     * epoch.
     */
    public String getFormatTime(){
        return DateFormat.getDateTimeInstance().format(new Date(sendTime));
    }

    public int getHasMail() {
        return hasMail;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getQid() {
        return qid;
    }

    public List<AppQuestion> getQuestions() {
        return questions;
    }

    /**
     * With the default qid of -1 this yields "qid--1".
     */
    public String getRequestQidString() {
        return "qid-" + qid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getSenderId() {
        return senderId;
    }
    /**
     * Reads typeValue rather than the type field, so the result is right for instances filled by
     * Jackson or LitePal that never set type.
     */
    @JsonIgnore
    public MessageType getType() {
        return MessageType.typeForInt(typeValue);
    }

    public long getUid() {
        return uid;
    }
    @JsonIgnore
    public boolean isAskType() {
        // Derived from typeValue through getType, so it also works on objects filled by Jackson
        // or LitePal.
        return getType() == MessageType.ASK;
    }

    /**
     * Checks run in order. autoFlag 1 with no map returns true at once. Otherwise a
     * question-reply, keyword-reply or kwReplyFlag entry equal to 1 rules the message out, and so
     * does a positive senderId that differs from uid. What remains counts as auto only when
     * msgTypeFlag is REPLY_DEF. For example, autoFlag 0, no map and senderId 0 leaves the answer
     * to msgTypeFlag alone.
     */
    @JsonIgnore
    public boolean isAutoReply() {
        //带有问题回复、关键词回复标记，或由其他发送者发出的消息，不是自动回复
        if (autoFlag == AUTO_MESSAGE_FLAG && extendMap == null){
            return true;
        }
        if (extendMap != null){
            Integer qMessage = extendMap.get(ReplyFlag.REPLY_QUES.name());
            if (qMessage !=null && qMessage == EXTEND_MAP_YES_VALUE){
                return false;
            }
            Integer kwMessage = extendMap.get(ReplyFlag.REPLY_KW.name());
            if (kwMessage !=null && kwMessage == EXTEND_MAP_YES_VALUE){
                return false;
            }
            kwMessage = extendMap.get(KEY_KEYWORD_FLAG);
            if (kwMessage !=null && kwMessage == EXTEND_MAP_YES_VALUE){
                return false;
            }
        }
        if (senderId > 0 && senderId != uid) {
            return false;
        }
        return msgTypeFlag == ReplyFlag.REPLY_DEF;
    }

    public boolean isShowed() {
        return showed;
    }

    @JsonIgnore
    public boolean isTalkBoutEnd() {
        return boutEnd == 1;
    }

    /**
     * The uid>0 test stops two unset ids, both 0, from counting as the user's own message.
     */
    @JsonIgnore
    public boolean isUserMessage() {
        return userMessage || (uid>0 && uid == senderId);
    }

    public boolean isWithRefund() {
        return withRefund;
    }

    public void setAutoFlag(int autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setBoutEnd(int boutEnd) {
        this.boutEnd = boutEnd;
    }

    public void setContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setExtendMap(Map extendMap) {
        this.extendMap = extendMap;
    }

    public void setHasMail(int hasMail) {
        this.hasMail = hasMail;
    }
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setQuestions(List<AppQuestion> questions) {
        this.questions = questions;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Epoch milliseconds from the wall clock, the same unit getFormatTime expects.
     */
    public void setSendTimeCurMs() {
        sendTime = System.currentTimeMillis();
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
    /**
     * typeValueByType encodes the enum, so the value LitePal stores stays in step with the
     * in-memory type.
     */
    @JsonIgnore
    public void setType(MessageType type) {
        this.typeValue = MessageType.typeValueByType(type);
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
    @JsonIgnore
    public void setUserMessage(boolean userMessage) {
        this.userMessage = userMessage;
    }

    public void setWithRefund(boolean withRefund) {
        this.withRefund = withRefund;
    }
}
