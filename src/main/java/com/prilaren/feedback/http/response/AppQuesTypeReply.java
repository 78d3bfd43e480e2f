/*
 * Holds one reply for a question type, with a China-build text and a default-locale text in two
 * languages, and picks which one to show. getReplayContent is marked @JsonIgnore, which excludes
 * it from Jackson's property handling.
 */
package com.prilaren.feedback.http.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Locale;

import app.feedback.BuildVariant;

public class AppQuesTypeReply {

    private Long appId;
    private Long qtrId;
    private Long quesId;
    private String cnReply;
    private String gpReply;
    private String gpReplyCn;
    /**
     * Starts as an empty RefundExtend rather than null, although setExtendObj can still store
     * null.
     */
    private RefundExtend extendObj = new RefundExtend();

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getQtrId() {
        return qtrId;
    }

    public void setQtrId(Long qtrId) {
        this.qtrId = qtrId;
    }

    public Long getQuesId() {
        return quesId;
    }

    public void setQuesId(Long quesId) {
        this.quesId = quesId;
    }

    public String getCnReply() {
        return cnReply;
    }

    public void setCnReply(String cnReply) {
        this.cnReply = cnReply;
    }

    public String getGpReply() {
        return gpReply;
    }

    public void setGpReply(String gpReply) {
        this.gpReply = gpReply;
    }

    public String getGpReplyCn() {
        return gpReplyCn;
    }

    public void setGpReplyCn(String gpReplyCn) {
        this.gpReplyCn = gpReplyCn;
    }

    public RefundExtend getExtendObj() {
        return extendObj;
    }

    public void setExtendObj(RefundExtend extendObj) {
        this.extendObj = extendObj;
    }

    @JsonIgnore
    public String getReplayContent(BuildVariant versionDecide) {
        if (versionDecide == BuildVariant.VERSION_CN) {
            return cnReply;
        } else {
            if (Locale.getDefault().getLanguage().equals("zh")) {
                return gpReplyCn;
            } else {
                return gpReply;
            }
        }
    }

}
